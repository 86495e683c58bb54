// Stand-in for the map library's marker: one icon drawn at each of its positions on the map it is attached to.
package com.zalrerex.cartographer.internal

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.map.MapController
import com.google.android.gms.maps.model.LatLng

class Marker(context: Context, @DrawableRes iconRes: Int) {

    /** Null draws the map's dot. */
    val icon: Drawable? = if (iconRes != 0) ContextCompat.getDrawable(context, iconRes) else null

    var positions: List<LatLng> = emptyList()
        private set

    var map: MapController? = null

    fun setMarkers(latLngs: List<LatLng>) {
        positions = latLngs
        map?.invalidate()
    }

    fun remove() {
        map?.removeMarker(this)
    }
}
