package card

import androidx.annotation.StringRes
import app.data.repository.TraversedDistanceRepository
import kotlinx.coroutines.launch
import taxi.tap30.driver.R
import viewmodel.BaseViewModel

/**
 * The preview card of the revenue screen: the distance the driver has driven, when the server has
 * the feature on. The state is null while there is nothing to show.
 */
class TraversedDistanceViewModel(private val traversedDistanceRepository: TraversedDistanceRepository) :
    BaseViewModel<TraversedDistanceViewModel.Preview?>(null) {

    sealed class Preview {
        /**
         * [distance] in kilometres.
         */
        data class TraversedDistance(
            @StringRes val previewTitle: Int,
            @StringRes val previewDescription: Int,
            val distance: Number
        ) : Preview()
    }

    init {
        launch { loadTraversedDistance() }
    }

    /**
     * A failed request leaves the card hidden; it is only a preview.
     */
    private suspend fun loadTraversedDistance() {
        val preview = try {
            if (traversedDistanceRepository.getConfig().isEnabled) {
                Preview.TraversedDistance(
                    R.string.traversed_distance_title,
                    R.string.traversed_distance_description,
                    traversedDistanceRepository.getTraversedDistance().distanceMeters / 1000
                )
            } else null
        } catch (error: Exception) {
            error.printStackTrace()
            null
        }
        applyState { preview }
    }
}
