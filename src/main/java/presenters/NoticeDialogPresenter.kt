package presenters

import taxi.tap30.driver.ui.controller.NoticeDialogController

/**
 * Closes the notice dialog it is attached to when asked (button or background tap).
 */
class NoticeDialogPresenter {

    private var view: NoticeDialogController? = null

    fun onViewAttached(view: NoticeDialogController) {
        this.view = view
    }

    fun onViewDetached() {
        view = null
    }

    fun onCloseClicked() {
        view?.close()
    }
}
