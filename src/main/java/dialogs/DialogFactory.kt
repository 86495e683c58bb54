package dialogs

import taxi.tap30.driver.corelegacy.controller.DialogController

/**
 * Makes a DialogController from a builder that fills in what it shows.
 */
object DialogFactory {

    fun dialog(builder: (DialogController.Spec) -> Unit): DialogController =
        DialogController(DialogController.Spec().also(builder).toBundle())
}
