package message

import androidx.annotation.StringRes
import java.io.Serializable
import taxi.tap30.driver.R

/**
 * Which message a dialog shows; its text stands in when the server sends none.
 */
data class MessageModel(val resourceString: ResourceString) : Serializable

enum class ResourceString(@StringRes val resId: Int) {
    FORCE_UPDATE_MESSAGE(R.string.force_update_message),
    OPTIONAL_UPDATE_MESSAGE(R.string.optional_update_message)
}
