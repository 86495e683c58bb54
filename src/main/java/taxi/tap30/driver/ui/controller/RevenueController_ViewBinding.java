/*
 * Connects a RevenueController to the views of an already inflated layout and undoes that
 * connection later. The constructor looks up each view by id under the source view and stores it
 * in a field of the target. For tappable cards and items, it also attaches a click listener built
 * from this binding and the target. Those views are kept in this object's own fields as well, so
 * unbind can detach their listeners. The constructor runs once, then unbind may run only once; a
 * second call throws IllegalStateException.
 */
package taxi.tap30.driver.ui.controller;

import app.ui.bindings.RevenueBankingAccountClickListener;
import app.ui.bindings.RevenueDetailsClickListener;
import app.ui.bindings.RevenueIncreaseCreditClickListener;
import app.ui.bindings.RevenueMultiQuestClickListener;
import app.ui.bindings.RevenueQuestsClickListener;
import app.ui.bindings.RevenueSettingsClickListener;
import app.ui.bindings.RevenueSettlementClickListener;
import app.ui.bindings.RevenueSingleQuestClickListener;
import app.ui.bindings.RevenueTransactionsClickListener;

import butterknife.internal.Utils;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import taxi.tap30.driver.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.driver.feature.adventure.list.QuestCardView;
import taxi.tap30.driver.feature.adventure.list.QuestMissionView;
import taxi.tap30.driver.ui.widget.CardItemView;

public final class RevenueController_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind checks it for null to reject a repeated
   * call.
   */
  public RevenueController target;

  /**
   * Each of these nine View fields keeps one clickable view found in the constructor, so unbind
   * can set its listener back to null; the target has no field for two of them (revenue details
   * and transactions).
   */
  public View view2131230896;

  public View view2131230897;

  public View view2131230885;

  public View view2131231441;

  public View view2131230935;

  public View view2131230884;

  public View view2131230882;

  public View view2131230883;

  public View view2131230886;

  /**
   * Every lookup below is a required one: ButterKnife throws an exception carrying the quoted
   * description if the id is absent from the source hierarchy or the view has another type, so a
   * layout change that drops or retypes a view fails here at bind time.
   */
  @UiThread
  public RevenueController_ViewBinding(final RevenueController target, View source) {
    this.target = target;

    // Reused for each clickable view, which must be held as a plain View before being cast and
    // stored.
    View view;
    target.increaseCreditTextView = Utils.findRequiredViewAsType(source, R.id.text_growCredit, "field 'increaseCreditTextView'", TextView.class);
    target.creditTextView = Utils.findRequiredViewAsType(source, R.id.text_revenueMainSummary, "field 'creditTextView'", TextView.class);
    target.creditCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.text_revenueCurrency, "field 'creditCurrencyTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progressBarRevenue, "field 'progressBar'", MaterialProgressBar.class);
    // The lookup and the cast are done as separate steps so the same View can be both stored in
    // the target field and given a listener; the description names the field and the handler
    // method together.
    view = Utils.findRequiredView(source, R.id.crd_increaseCredit, "field 'increaseCredit' and method 'onIncreaseCreditClicked'");
    target.increaseCredit = Utils.castView(view, R.id.crd_increaseCredit, "field 'increaseCredit'", CardView.class);
    view2131230896 = view;
    // The listener gets this binding and the target, so it can reach the controller's handler.
    view.setOnClickListener(new RevenueIncreaseCreditClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.crd_settlement, "field 'withdrawView' and method 'onWithdrawClicked'");
    target.withdrawView = Utils.castView(view, R.id.crd_settlement, "field 'withdrawView'", CardView.class);
    view2131230897 = view;
    view.setOnClickListener(new RevenueSettlementClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cid_settlementSettings, "field 'settlementCardItemView' and method 'onSettlementSettingsClicked'");
    target.settlementCardItemView = Utils.castView(view, R.id.cid_settlementSettings, "field 'settlementCardItemView'", CardItemView.class);
    view2131230885 = view;
    view.setOnClickListener(new RevenueSettingsClickListener(this, target));
    target.withdrawProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progressBarRevenueSettlement, "field 'withdrawProgressBar'", ProgressBar.class);
    target.withdrawTextView = Utils.findRequiredViewAsType(source, R.id.text_revenueSettlementSummary, "field 'withdrawTextView'", TextView.class);
    // singleQuestView and multiQuestView are both described with handler 'onQuestClicked', but
    // each gets its own listener class.
    view = Utils.findRequiredView(source, R.id.questView, "field 'singleQuestView' and method 'onQuestClicked'");
    target.singleQuestView = Utils.castView(view, R.id.questView, "field 'singleQuestView'", QuestCardView.class);
    view2131231441 = view;
    view.setOnClickListener(new RevenueSingleQuestClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.multiQuestView, "field 'multiQuestView' and method 'onQuestClicked'");
    target.multiQuestView = Utils.castView(view, R.id.multiQuestView, "field 'multiQuestView'", ConstraintLayout.class);
    view2131230935 = view;
    view.setOnClickListener(new RevenueMultiQuestClickListener(this, target));
    target.questMissionView = Utils.findRequiredViewAsType(source, R.id.missions_view, "field 'questMissionView'", QuestMissionView.class);
    view = Utils.findRequiredView(source, R.id.cid_missions, "field 'missionsCardItemView' and method 'onQuestsListClicked'");
    target.missionsCardItemView = Utils.castView(view, R.id.cid_missions, "field 'missionsCardItemView'", CardItemView.class);
    view2131230884 = view;
    view.setOnClickListener(new RevenueQuestsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cid_bankingAccount, "field 'bankingAccountCardItemView' and method 'onBankingAccountClicked'");
    target.bankingAccountCardItemView = Utils.castView(view, R.id.cid_bankingAccount, "field 'bankingAccountCardItemView'", CardItemView.class);
    view2131230882 = view;
    view.setOnClickListener(new RevenueBankingAccountClickListener(this, target));
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swlSwipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.revenueTraversedDistanceContainer = Utils.findRequiredViewAsType(source, R.id.crd_revenueTraversedDistance, "field 'revenueTraversedDistanceContainer'", CardView.class);
    target.revenueTraversedDistanceTitle = Utils.findRequiredViewAsType(source, R.id.text_revenueTraversedDistanceTitle, "field 'revenueTraversedDistanceTitle'", TextView.class);
    target.revenueTraversedDistanceValue = Utils.findRequiredViewAsType(source, R.id.text_revenueTraversedDistanceValue, "field 'revenueTraversedDistanceValue'", TextView.class);
    target.revenueTraversedDistanceDescription = Utils.findRequiredViewAsType(source, R.id.text_revenueTraversedDistanceDescription, "field 'revenueTraversedDistanceDescription'", TextView.class);
    // Only the listener is attached here; the found view is kept in this binding's field alone and
    // is not stored on the target.
    view = Utils.findRequiredView(source, R.id.cid_revenueDetails, "method 'onRevenueDetailsClicked'");
    view2131230883 = view;
    view.setOnClickListener(new RevenueDetailsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cid_transactions, "method 'onTransactionsSectionClicked'");
    view2131230886 = view;
    view.setOnClickListener(new RevenueTransactionsClickListener(this, target));
    // Puts three text views into one list. text_growCredit and text_revenueSettlementSummary are
    // the same views already stored in increaseCreditTextView and withdrawTextView, so two list
    // entries point to those same objects. listFilteringNull would drop null entries, but required
    // lookups throw instead of returning null, so the list holds three entries here.
    target.textsTextView = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.text_revenueSettlementTitle, "field 'textsTextView'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_growCredit, "field 'textsTextView'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_revenueSettlementSummary, "field 'textsTextView'", TextView.class));
    // Colors are read once from the source view's context at bind time; the target keeps plain int
    // values that do not follow later configuration or theme changes.
    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, R.color.red_dd2c2c);
    target.blueColor = ContextCompat.getColor(context, R.color.blue_2197f3);
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
    target.grayColor = ContextCompat.getColor(context, R.color.gray_9e9e9e);
  }

  @Override
  public void unbind() {
    RevenueController target = this.target;
    // target is null only after an earlier unbind, so this stops a second call from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding field is cleared first; the local copy is then used to null the target's view
    // references.
    this.target = null;

    // Only view references are released; the four color ints set in the constructor stay on the
    // target.
    target.increaseCreditTextView = null;
    target.creditTextView = null;
    target.creditCurrencyTextView = null;
    target.progressBar = null;
    target.increaseCredit = null;
    target.withdrawView = null;
    target.settlementCardItemView = null;
    target.withdrawProgressBar = null;
    target.withdrawTextView = null;
    target.singleQuestView = null;
    target.multiQuestView = null;
    target.questMissionView = null;
    target.missionsCardItemView = null;
    target.bankingAccountCardItemView = null;
    target.swipeRefreshLayout = null;
    target.revenueTraversedDistanceContainer = null;
    target.revenueTraversedDistanceTitle = null;
    target.revenueTraversedDistanceValue = null;
    target.revenueTraversedDistanceDescription = null;
    target.textsTextView = null;

    // Each listener is removed before the field is dropped, so the views no longer hold listener
    // objects that refer to this binding and the controller; this runs in the same order the
    // listeners were attached.
    view2131230896.setOnClickListener(null);
    view2131230896 = null;
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131231441.setOnClickListener(null);
    view2131231441 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131230883.setOnClickListener(null);
    view2131230883 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
  }
}
