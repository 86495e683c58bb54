package presenters

import app.data.repository.AppUpdateRepository
import app.data.repository.AuthRepository
import app.data.repository.UserSessionRepository
import errors.ErrorParser
import executor.PostExecutionThread
import executor.UseCaseExecutor
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import splash.SplashView
import startup.GetInitialData
import taxi.tap30.driver.core.entity.SplashState
import taxi.tap30.driver.core.entity.Tac
import taxi.tap30.driver.core.entity.isComplete
import version.VersionChecker
import javax.inject.Inject

/**
 * Splash logic: loads the initial data, then goes through the update, terms and banned-app checks
 * in that order, each waiting for the driver where it needs to, and finally routes to login,
 * pre-ride, the ride in progress or its rating.
 */
class SplashPresenter @Inject constructor(
    private val getInitialData: GetInitialData,
    private val appUpdateRepository: AppUpdateRepository,
    private val authRepository: AuthRepository,
    private val userSessionRepository: UserSessionRepository,
    private val errorParser: ErrorParser,
    private val useCaseExecutor: UseCaseExecutor,
    private val postExecutionThread: PostExecutionThread
) {

    private var view: SplashView? = null

    private var state = SplashState.LOADING

    private var loaded: GetInitialData.Result? = null

    private val subscriptions = CompositeDisposable()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun onViewAttached(view: SplashView) {
        this.view = view
    }

    fun onViewDetached() {
        view = null
    }

    fun onDestroyed() {
        subscriptions.dispose()
        scope.cancel()
    }

    fun loadAppData() {
        subscriptions.clear()
        show(SplashState.LOADING)
        subscriptions.add(getInitialData.execute().subscribe({
            loaded = it
            checkUpdate(it)
        }, { showError(it) }))
    }

    fun googlePlayServicesUpdateRequired() {
        show(SplashState.NEED_GMS_UPDATE)
    }

    /**
     * The same button retries the loading, or opens the Play services store page ("install").
     */
    fun onRetryClicked() {
        if (state == SplashState.NEED_GMS_UPDATE) {
            view?.openUrlIntent(STORE_PAGE + GMS_PACKAGE)
        } else {
            loadAppData()
        }
    }

    fun onOptionalUpdateSkipped() {
        val result = loaded ?: return
        result.initialData.appVersionInfo?.let {
            appUpdateRepository.skipOptionalUpdate(it.packageName, System.currentTimeMillis())
        }
        checkTac(result)
    }

    /**
     * Sends the approval of [tac]; the dialog goes either way, a failure shows the error state.
     */
    fun approveTac(tac: Tac) {
        val result = loaded ?: return
        scope.launch {
            try {
                authRepository.approveTac(tac.version)
                view?.dismissTac()
                checkBlockedApps(result)
            } catch (e: Exception) {
                view?.dismissTac()
                showError(e)
            }
        }
    }

    /**
     * Checks again: the message comes back while a banned app is still installed.
     */
    fun onBannedMessageAcknowledged() {
        loaded?.let { checkBlockedApps(it) }
    }

    private fun checkUpdate(result: GetInitialData.Result) {
        val info = result.initialData.appVersionInfo
        when {
            info != null && result.update == VersionChecker.Update.FORCED ->
                show(SplashState.NEED_FORCE_UPDATE.apply { updateMessage = info.updateMessage; faqUrl = info.faqUrl })
            info != null && result.update == VersionChecker.Update.OPTIONAL &&
                    !appUpdateRepository.isOptionalUpdateSkipped(info.packageName) ->
                show(SplashState.HAS_OPTIONAL_UPDATE.apply { updateMessage = info.updateMessage; faqUrl = info.faqUrl })
            else -> checkTac(result)
        }
    }

    private fun checkTac(result: GetInitialData.Result) {
        val tac = result.initialData.tac
        if (tac != null) {
            show(SplashState.TAC_APPROVAL_IS_NEEDED.apply { this.tac = tac })
        } else {
            checkBlockedApps(result)
        }
    }

    private fun checkBlockedApps(result: GetInitialData.Result) {
        val blockedApps = result.initialData.blockedApps ?: return route(result)
        subscriptions.add(appUpdateRepository.checkAppsExist(blockedApps)
            .subscribeOn(useCaseExecutor.scheduler)
            .observeOn(postExecutionThread.scheduler)
            .subscribe({ found ->
                if (found.first) view?.showBannedAppMessage(found.second) else route(result)
            }, { showError(it) }))
    }

    private fun route(result: GetInitialData.Result) {
        show(SplashState.LOADED)
        val drive = result.initialData.activeDrive
        val view = view ?: return
        when {
            userSessionRepository.loadUser() == null -> view.navigateToLogoutScreen()
            drive == null -> view.navigateToPreRideScope()
            drive.isComplete() -> view.navigateToEndOfTripPage(drive)
            else -> view.navigateToInRide(drive)
        }
    }

    private fun showError(throwable: Throwable) {
        show(SplashState.ERROR)
        view?.updateErrorMessage(errorParser.parse(throwable))
    }

    private fun show(newState: SplashState) {
        state = newState
        view?.updateState(newState)
    }

    private companion object {
        const val STORE_PAGE = "https://play.google.com/store/apps/details?id="
        const val GMS_PACKAGE = "com.google.android.gms"
    }
}
