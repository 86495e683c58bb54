/*
 * Holds the home screen's notice cards and binds them to two row layouts. A general card serves
 * Standard and TutorialVideo items, and a background-check card has pay, details and loading
 * views. addNotifack keeps at most one item per type, and removeNotifack deletes by position. An
 * update carrying a BackgroundCheck.Payload changes only the payment controls of a
 * background-check row; any other update rebinds the whole row.
 */
package adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import persian.toPersianDigits
import taxi.tap30.driver.R
import taxi.tap30.driver.viewmodel.NotifackViewModel

/**
 * The notices on home, one of each type.
 */
class NotifackAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val items = mutableListOf<NotifackViewModel>()

  /**
   * A read-only view of the same list, not a copy, so it reflects later adds and removes.
   */
  val notifacks: List<NotifackViewModel> get() = items

  /**
   * Adds [notifack]; one of the same type already there stays unless [enforce], which puts the new
   * one in its place.
   */
  fun addNotifack(notifack: NotifackViewModel, enforce: Boolean) {
    // Items match on their type property, not on equality. A second notice of a type already
    // listed is dropped without any notify, or with enforce it replaces the first at the same
    // position.
    val index = items.indexOfFirst { it.type == notifack.type }
    when {
      index == -1 -> {
        items += notifack
        notifyItemInserted(items.size - 1)
      }
      enforce -> {
        items[index] = notifack
        notifyItemChanged(index)
      }
    }
  }

  /**
   * index must be a current position, from 0 up to the item count minus one; removeAt throws
   * otherwise.
   */
  fun removeNotifack(index: Int) {
    items.removeAt(index)
    notifyItemRemoved(index)
  }

  override fun getItemCount(): Int = items.size

  /**
   * Only background-check items get the second view type; Standard and TutorialVideo share the
   * general layout.
   */
  override fun getItemViewType(position: Int): Int =
    if (items[position] is NotifackViewModel.BackgroundCheckNotifackViewModel) TYPE_BACKGROUND_CHECK else TYPE_STANDARD

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return if (viewType == TYPE_BACKGROUND_CHECK) BackgroundCheck(inflater.inflate(R.layout.item_notifack_background_check, parent, false))
    else Standard(inflater.inflate(R.layout.item_notifack, parent, false))
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // TutorialVideo has no title, so the title view is hidden. Its icon is a drawable resource
    // looked up here with the adapter's context, and its size is fixed at 24 dp.
    when (val item = items[position]) {
      is NotifackViewModel.Standard -> (holder as Standard).bind(
        item.title, item.message, item.action, item.icon, item.iconSize, item.onActionClickListener, item.onCloseClickListener
      )
      is NotifackViewModel.TutorialVideo -> (holder as Standard).bind(
        null, item.message, item.action, ContextCompat.getDrawable(context, item.icon), 24f, item.onActionClickListener, item.onCloseClickListener
      )
      is NotifackViewModel.BackgroundCheckNotifackViewModel -> (holder as BackgroundCheck).bind(item)
    }
  }

  /** A [BackgroundCheck.Payload] rebinds only the payment state. */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
    // Only the last payload counts. With no payloads, a payload of another class, or a holder that
    // is not a background-check card, the full bind runs instead.
    val payload = payloads.lastOrNull() as? BackgroundCheck.Payload
    if (payload != null && holder is BackgroundCheck) holder.bindPayment(payload) else onBindViewHolder(holder, position)
  }

  class Standard(view: View) : RecyclerView.ViewHolder(view) {
    private val icon: ImageView = view.findViewById(R.id.notifack_icon)!!
    private val title: TextView = view.findViewById(R.id.notifack_title)!!
    private val message: TextView = view.findViewById(R.id.notifack_message)!!
    private val action: Button = view.findViewById(R.id.notifack_action)!!
    private val close: View = view.findViewById(R.id.notifack_close)!!

    fun bind(title: String?, message: String?, action: String, icon: android.graphics.drawable.Drawable?, iconSize: Float,
             onAction: () -> Unit, onClose: (() -> Unit)?) {
      showText(this.title, title)
      showText(this.message, message)
      this.action.text = action
      this.action.setOnClickListener { onAction() }
      this.icon.visibility = if (icon == null) View.GONE else View.VISIBLE
      this.icon.setImageDrawable(icon)
      // Converts iconSize from dp to pixels with the screen density and truncates: 24 dp at
      // density 2.75 gives 66 px, while 18 dp at 1.33 gives 23.94 and so 23 px.
      val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSize, itemView.resources.displayMetrics).toInt()
      this.icon.layoutParams = this.icon.layoutParams.apply { width = size; height = size }
      // A null onClose hides the close button, and the safe call in its listener then does
      // nothing.
      close.visibility = if (onClose == null) View.GONE else View.VISIBLE
      close.setOnClickListener { onClose?.invoke() }
    }
  }

  class BackgroundCheck(view: View) : RecyclerView.ViewHolder(view) {
    private val title: TextView = view.findViewById(R.id.notifack_title)!!
    private val message: TextView = view.findViewById(R.id.notifack_message)!!
    private val pay: Button = view.findViewById(R.id.notifack_pay)!!
    private val details: Button = view.findViewById(R.id.notifack_details)!!
    private val loading: ProgressBar = view.findViewById(R.id.notifack_loading)!!
    private val close: View = view.findViewById(R.id.notifack_close)!!

    fun bind(item: NotifackViewModel.BackgroundCheckNotifackViewModel) {
      val info = item.driverBackgroundInfo
      title.text = info.title
      message.text = info.description
      // No toll: nothing to pay.
      pay.visibility = if (info.tollPrice == null) View.GONE else View.VISIBLE
      pay.text = info.tollPrice?.let { itemView.context.getString(R.string.background_check_pay, it.toPersianDigits()) }
      pay.setOnClickListener { item.onPayButtonClickListener() }
      details.setOnClickListener { item.onDetailsButtonClickListener() }
      close.setOnClickListener { item.onCloseClickListener() }
      // A full bind hides the spinner; only bindPayment ever shows it.
      loading.visibility = View.GONE
    }

    fun bindPayment(payload: Payload) {
      // While paymentLoading is true, the spinner shows and the pay button is disabled.
      // loadingComplete hides the pay button; when it is false, the button's visibility stays as
      // it was.
      loading.visibility = if (payload.paymentLoading) View.VISIBLE else View.GONE
      pay.isEnabled = !payload.paymentLoading
      if (payload.loadingComplete) pay.visibility = View.GONE
    }

    /** A change of the payment state only. */
    data class Payload(val paymentLoading: Boolean = false, val loadingComplete: Boolean = false)
  }

  companion object {
    const val TYPE_STANDARD = 0
    const val TYPE_BACKGROUND_CHECK = 1

    /**
     * A null text hides the view, so a card without a title or message takes no space.
     */
    private fun showText(view: TextView, text: String?) {
      view.visibility = if (text == null) View.GONE else View.VISIBLE
      view.text = text
    }
  }
}
