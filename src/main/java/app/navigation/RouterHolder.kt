/*
 * Pairs a Conductor Router with an optional tag that defaults to null.
 */
package app.navigation

import com.bluelinelabs.conductor.Router

open class RouterHolder(val router : Router, val tag : String? = null)
