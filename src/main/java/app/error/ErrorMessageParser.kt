/*
 * Converts a failure into a message for ErrorParser callers. When ErrorMappingKt.error maps the
 * throwable to an API error, its message is shown, or the default server error if that message is
 * empty. Otherwise timeouts, lost connection and any unrecognized throwable all get the connection
 * error, while a SecurityException is also reported to analytics and shown as an internal error.
 */
package app.error

import analytics.AnalyticsAgent
import android.content.Context
import api.errors.ErrorMappingKt
import errors.ErrorParser
import java.net.SocketTimeoutException
import network.NoConnectionException
import taxi.tap30.driver.R

class ErrorMessageParser(private val context: Context, private val analyticsAgent: AnalyticsAgent) :
        ErrorParser {

    override fun parse(throwable: Throwable): String {
        val apiError = ErrorMappingKt.error(throwable)
        return if (apiError != null) {
            apiError.message.takeIf { it != "" } ?: context.resources.getString(R.string.default_server_error)
        } else {
            when (throwable) {
                is SocketTimeoutException,
                is NoConnectionException -> context.resources.getString(R.string.default_connection_error)
                is SecurityException -> {
                    analyticsAgent.reportSecurityExceptionToFabric(throwable)
                    context.resources.getString(R.string.default_internal_error)
                }

                else -> context.resources.getString(R.string.default_connection_error)
            }
        }
    }

    companion object {
        val NEGATIVE_CREDIT_ERROR_CODE: String = "CANNOT_CHANGE_STATUS_TO_ONLINE_BECAUSE_OF_YOUR_NEGATIVE_CREDIT"
    }
}
