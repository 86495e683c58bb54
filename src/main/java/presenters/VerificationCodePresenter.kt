package presenters

import app.data.repository.AuthRepository
import app.data.repository.DeviceInfoStore
import app.data.repository.UserSessionRepository
import app.ui.bindings.UserBlockErrorTask
import app.ui.bindings.UserBlockOwner
import domain.UserBlockResult
import errors.ErrorParser
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import taxi.tap30.driver.ui.controller.VerificationCodeController

/**
 * Confirms the code sent to [phoneNumber]: the user (and profile) are saved and the phone's account
 * added. A refused account (HTTP 403) is shown as blocked.
 */
class VerificationCodePresenter(
    private val phoneNumber: String,
    private val authRepository: AuthRepository,
    private val userSessionRepository: UserSessionRepository,
    private val deviceInfoStore: DeviceInfoStore,
    private val errorParser: ErrorParser
) : UserBlockOwner<VerificationCodeController>() {

    private val subscriptions = CompositeDisposable()

    fun onViewAttached(controller: VerificationCodeController) {
        view = controller
    }

    fun onViewDetached() {
        subscriptions.clear()
        view = null
    }

    fun confirm(code: String) {
        subscriptions.add(authRepository.confirm(phoneNumber, deviceInfoStore.getDeviceInfo(), code)
            .flatMapCompletable { data ->
                authRepository.addAccount(phoneNumber)
                userSessionRepository.saveUser(data.user)
                    .andThen(data.user.profile?.let { userSessionRepository.saveProfile(it) } ?: Completable.complete())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.onVerified() }, { error ->
                val message = errorParser.parse(error)
                if (error is HttpException && error.code() == 403) {
                    UserBlockErrorTask(this, UserBlockResult(UserBlockResult.UserBlock(message))).run()
                } else {
                    view?.showError(message)
                }
            }))
    }
}
