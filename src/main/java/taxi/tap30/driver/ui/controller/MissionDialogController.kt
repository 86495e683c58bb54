/*
 * Shows a mission's title and description from the arguments bundle and styles the screen button
 * as a confirm button. create packs the two strings under their keys, and onViewCreated reads them
 * back under the same keys.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.View
import app.ui.bindings.ConfirmButtonHost
import app.ui.bindings.ConfirmButtonStyler
import builder.ButtonBuilder
import taxi.tap30.driver.R

/**
 * A mission offered to the driver: its title and description; the confirm-styled approve button
 * takes note of it and closes.
 */
class MissionDialogController(args: Bundle) : ScreenController(args) {

    override val layoutId = R.layout.controller_list_screen

    override fun onViewCreated(view: View) {
        text(R.id.screen_title, args.getString(TITLE))
        text(R.id.screen_text, args.getString(DESCRIPTION))
        // The button view is fetched through text with null. It is then wrapped in a ButtonBuilder
        // for the confirm styler.
        val approve = text(R.id.screen_button, null)
        ConfirmButtonStyler(ConfirmButtonHost(view.context)).invoke(ButtonBuilder(approve))
    }

    /**
     * Reached through the view binding's click listener. Approving does nothing here but close the
     * screen.
     */
    fun onApproveButtonClicked() {
        close()
    }

    companion object {
        private const val TITLE = "title"
        private const val DESCRIPTION = "description"

        fun create(title: String, description: String) = MissionDialogController(Bundle().apply {
            putString(TITLE, title)
            putString(DESCRIPTION, description)
        })
    }
}
