package app.talritia

import app.data.repository.RideRepository
import app.data.repository.TutorialRepository
import androidx.lifecycle.MutableLiveData
import errors.ErrorParser
import hint.TutorialHint
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.RideStatus
import viewmodel.BaseViewModel

/**
 * Rating of a finished drive's rides. The drive comes from [endOfTripData] once, at creation.
 */
internal class TalriTiaViewModel(
  endOfTripData: () -> Drive,
  private val rideRepository: RideRepository,
  val errorParser: ErrorParser,
  val tutorialRepository: TutorialRepository
) : BaseViewModel<TalriTiaViewModel.TalriTiaViewState>(TalriTiaViewState(endOfTripData())) {

  /** The message of the last failed rating; null once a rating goes through. */
  val errors = MutableLiveData<String>()

  /** Whether the rating hint is shown; it is marked seen when shown. */
  val ratingHintVisible = tutorialRepository.canShowHint(TutorialHint.Category.RateRide)

  init {
    if (ratingHintVisible) launch { markHintViewed(TutorialHint.Category.RateRide) }
  }

  fun bgDispatcher(): CoroutineDispatcher = Dispatchers.IO

  /**
   * Sends each chosen rate, skipping rides whose rating is sending or already taken.
   */
  fun rate(rates: Map<RideId, Rate>) {
    rates.forEach { (rideId, rate) ->
      val current = currentState.ratings[rideId]
      if (current !is InProgress && current !is Rated) launch { sendRate(rideId, rate, "") }
    }
  }

  /**
   * The repository takes the ride's rate as a number (1 good, 0 bad) and no comment, so [comment]
   * does not reach the server.
   */
  suspend fun sendRateRequest(rideId: RideId, rate: Rate, comment: String): Result<Rated> = runCatching {
    rideRepository.rateRide(rideId.id, when (rate) {
      Rate.GOOD -> 1
      Rate.BAD -> 0
    })
    Rated(rideId, rate)
  }

  /**
   * The drive being rated and the rating state of each of its rides that the driver rated.
   */
  internal data class TalriTiaViewState(
    val drive: Drive,
    val ratings: Map<RideId, RideRating> = emptyMap()
  ) {
    /** True once every finished ride of the drive is rated (a cancelled ride takes no rating). */
    fun isDone() = drive.rides.filter { it.status == RideStatus.FINISHED }.all { ratings[it.id] is Rated }
  }
}
