/*
 * Builds the display model of a quest card from an adventure. It holds the reward title, the quest
 * title, a status text, an icon background and a color, and the quest's status picks the last
 * three. The status text comes from string resources, filled with Jalali-formatted dates, a time
 * or a day count depending on the status.
 */
package app.quest;

import android.content.Context;

import app.datetime.DateFormattingKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import questcard.QuestViewModel;

import taxi.tap30.driver.R;
import taxi.tap30.driver.core.entity.Adventure;
import taxi.tap30.driver.core.entity.QuestStatus;

public final class QuestMappingKt {

    public static final QuestViewModel toQuestViewModel(Adventure adventure, Context context) {

		String statusText;
		
		int iconBackground, color;
		
        Intrinsics.checkParameterIsNotNull(adventure, "$this$toQuestViewModel");
        Intrinsics.checkParameterIsNotNull(context, "context");
		
		QuestStatus status = adventure.getQuest().getStatus();
		// A null status throws NullPointerException. A status outside the four handled cases
		// reaches the default branch and throws NoWhenBranchMatchedException.
		switch (status) {
          case TODO:
            // The text for a quest not yet started takes the start and end dates, each formatted
            // as a Jalali day and month.
            statusText = context.getString(2131755399, new Object[]{DateFormattingKt.toJalaliDayMonthExpression(adventure.getQuest().getStartDate(), context), DateFormattingKt.toJalaliDayMonthExpression(adventure.getQuest().getEndDate(), context)});
            Intrinsics.checkExpressionValueIsNotNull(statusText, "context.getString(\n     \u2026on(context)\n            )");
            iconBackground = 2131165461;
            color = 2131034450;
            break;
          case IN_PROGRESS:
            // A quest that starts and ends on the same day shows its end time instead of a day
            // count.
            if (DateFormattingKt.isInASameDay(adventure.getQuest().getEndDate(), adventure.getQuest().getStartDate())) {
              statusText = context.getString(2131755402, new Object[]{DateFormattingKt.toJalaliTimeExpression(adventure.getQuest().getEndDate())});
              Intrinsics.checkExpressionValueIsNotNull(statusText, "context.getString(\n     \u2026ssion()\n                )");
            } else {
              // When daysFromNow gives null, the status text is empty.
              Integer daysLeft = DateFormattingKt.daysFromNow(adventure.getQuest().getEndDate());
              if (daysLeft != null) {
                int days = daysLeft;
                // Zero days left has its own string; any other count fills the format, for example
                // 3 days left passes 3.
                if (days == 0) {
                  statusText = context.getString(2131755393);
                } else {
                  statusText = context.getString(2131755392, new Object[]{Integer.valueOf(days)});
                }
                if (statusText == null) {
                  statusText = "";
                }
              } else {
                statusText = "";
              }
            }
            iconBackground = 2131165458;
            color = 2131034219;
            break;
          case EXPIRED:
            statusText = context.getString(R.string.quest_expired_status);
            Intrinsics.checkExpressionValueIsNotNull(statusText, "context.getString(R.string.quest_expired_status)");
            iconBackground = 2131165456;
            color = 2131034377;
            break;
          case DONE:
            statusText = context.getString(R.string.quest_done_status);
            Intrinsics.checkExpressionValueIsNotNull(statusText, "context.getString(R.string.quest_done_status)");
            iconBackground = 2131165455;
            color = 2131034268;
            break;
          default:
            throw new NoWhenBranchMatchedException();
        }
        // The reward title goes first, then the quest title; the resource ids picked above are
        // passed as plain ints.
        return new QuestViewModel(adventure.getReward().getTitle(), adventure.getQuest().getTitle(), statusText, iconBackground, color);
    }
}
