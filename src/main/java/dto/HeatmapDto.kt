package dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.driver.core.entity.Location

/** Data of GET v2/heatmap: coloured tiles around the asked location, grouped by tile id (demand level). */
data class HeatmapDto(@SerializedName("tiles") val tiles: Map<String, List<HeatmapTileDto>>)

data class HeatmapTileDto(
    @SerializedName("bottomLeft") val bottomLeft: Location,
    @SerializedName("topRight") val topRight: Location
)
