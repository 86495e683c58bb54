package notifack

/**
 * Kinds of notice on home; the list holds at most one of each.
 */
enum class NotifackType {
  ADVANCED_INBOX_UNREAD_MESSAGE,
  TUTORIAL_UNSEEN_VIDEO,
  LOYALTY,
  BACKGROUND_CHECK
}
