package taxi.tap30.driver.ui.controller

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.CondensedMessage
import taxi.tap30.driver.core.entity.MessageCategory

/**
 * The driver's inbox, opened from home's inbox notice: its messages newest first, page after page,
 * the unread titles in bold. Opening one shows it above the list, and the server marks it read.
 */
class InboxController : ScreenController() {

  override val layoutId = R.layout.controller_list_screen

  private val messages get() = component.messageRepository()

  /** The inbox's messages stand under one category, named as the server names it. */
  private val category get() = MessageCategory(CATEGORY_ID, string(R.string.inbox_title))

  /** The messages listed so far. */
  private val listed = ArrayList<CondensedMessage>()

  override fun onViewCreated(view: View) {
    button(R.id.screen_back, string(R.string.home_screen_back)) { close() }
    text(R.id.screen_title, string(R.string.inbox_title))
    button(R.id.screen_button, string(R.string.inbox_older)) { showNextPage() }
    listed.clear()
    showNextPage()
  }

  /** Adds the page after the last message listed; an empty page ends the list and the button goes. */
  private fun showNextPage() {
    load(messages.getMessageList(category, listed.lastOrNull()?.id.orEmpty())) { page ->
      listed += page
      showMessages()
      if (page.isEmpty()) screenView.findViewById<View>(R.id.screen_button)!!.visibility = View.GONE
    }
  }

  private fun showMessages() = list(listed, ::label) { open(it) }

  private fun label(message: CondensedMessage) = SpannableString("${message.title}\n${message.summary}").apply {
    if (!message.isRead) setSpan(StyleSpan(Typeface.BOLD), 0, message.title.length, 0)
  }

  /** Once the message is shown the server has it read, and so does its row. */
  private fun open(message: CondensedMessage) {
    load(messages.getMessageDetails(message.id, category)) {
      text(R.id.screen_text, "${it.title}\n${it.body}")
      listed.replaceAll { listedMessage -> if (listedMessage.id == message.id) listedMessage.copy(isRead = true) else listedMessage }
      showMessages()
    }
  }

  companion object {
    const val CATEGORY_ID = "news"
  }
}
