// Stand-in for the map library's marker: an icon (or the map's dot) at one position.
package mapview

import android.graphics.drawable.Drawable
import com.google.android.gms.maps.model.LatLng

class Marker(val position: LatLng, val icon: Drawable?)
