package extensions

import android.content.Context
import taxi.tap30.driver.R
import taxi.tap30.ui.snackbar.TopSnackBarBuilder

/**
 * The error look: error background and, when there is a context, "got it" as the close action.
 */
fun TopSnackBarBuilder.setUpErrorMode(context: Context?): TopSnackBarBuilder {
    setBackGroundResource(R.color.primary_error)
    context?.let { setActionText(it.getString(R.string.got_it)) }
    return this
}

/**
 * The success look: success background.
 */
fun TopSnackBarBuilder.setUpSuccessMode(): TopSnackBarBuilder = setBackGroundResource(R.color.snackbar_success)
