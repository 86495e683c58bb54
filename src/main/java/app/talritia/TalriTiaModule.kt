package app.talritia

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import taxi.tap30.driver.feature.drive.rating.RateDriveActivity

/**
 * Koin definitions of the ride rating: the screen's view model, fed the drive from the screen's
 * intent.
 */
val talriTiaModule = module {
  viewModel { (activity: RateDriveActivity) ->
    TalriTiaViewModel(EndOfTripDataProvider(activity), get(), get(), get())
  }
}
