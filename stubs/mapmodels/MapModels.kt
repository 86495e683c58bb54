// Stand-in for the map library's models: heatmap tile ids and bounds, and the result of a mock-location run.
package mapmodels

import com.google.android.gms.maps.model.LatLng

/** One colour group of heatmap tiles (the server's demand level). */
data class TileId(val id: String)

data class TileBounds(val bottomLeftLatLng: LatLng, val topRightLatLng: LatLng)

/** How a mock-location run ended: the last position it reported and how many fixes it sent. */
data class MockResult(val lastLocation: LatLng?, val sentFixes: Int)
