package intents

import android.content.Intent
import android.net.Uri
import app.datetime.UriIntents

/** An intent that opens the given address, with the given flags. */
fun getIntent(uri: Uri, flags: Int): Intent = UriIntents.openUriIntent(uri).addFlags(flags)
