package extensions

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import map.MapFragment
import persian.toPersianDigits
import taxi.tap30.driver.core.entity.MapStyle

/**
 * The map as the driver sees it during a drive: in the app's day or night style.
 */
fun MapFragment.setupDriverMap(context: Context, mapStyle: MapStyle) {
    setMapStyle(context, mapStyle)
}

/**
 * A vertical list showing [adapter].
 */
fun RecyclerView.setUpAsLinear(adapter: RecyclerView.Adapter<*>) {
    layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
}

private val PERSIAN_ORDINALS = listOf("اول", "دوم", "سوم", "چهارم", "پنجم", "ششم", "هفتم", "هشتم", "نهم", "دهم")

/**
 * The ordinal in words, e.g. 2 → "دوم"; past ten the Persian digits with the ordinal ending.
 */
fun Int.toPersianOrdinal(): String =
    PERSIAN_ORDINALS.getOrNull(this - 1) ?: (toString().toPersianDigits() + "م")
