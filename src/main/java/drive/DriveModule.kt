package drive

import app.di.ComponentProvider
import app.drive.inride.CancelRideUseCase
import app.drive.inride.DriveViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import taxi.tap30.driver.core.entity.Drive

/**
 * Koin definitions of the in-ride feature: the screen's view model, made for the drive it is given.
 */
val driveModule = module {
    /** The ride repository comes from the application component; the rating screen uses it too. */
    single { (androidContext() as ComponentProvider).provideComponent().rideRepository() }

    viewModel { (drive: Drive) ->
        DriveViewModel(
            drive, get(), get(), get(), get(), get(), get(), androidContext(),
            CancelRideUseCase(get(), get(), drive.id)
        )
    }
}
