package app.datetime

import android.content.Intent
import android.net.Uri

/**
 * Intents that open a link in whatever app handles it (browser, store).
 */
object UriIntents {

    fun openUriIntent(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri)
}
