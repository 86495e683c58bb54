/*
 * Runs the driver app's splash screen as a Conductor controller. It checks Google Play services,
 * asks the presenter to load app data, and redraws the screen for each SplashState the presenter
 * pushes back. The presenter and other dependencies come from the SplashComponent injection, while
 * a loader delegate follows the view lifecycle through initialize, attachView, detachView and
 * destroy. Update dialogs, the terms dialog and the banned-app snackbar are held in fields or
 * subscriptions, so pause, destroy and dispose can close them. Navigation methods either replace
 * the back stack, push a screen or hand off to other activities.
 */
package taxi.tap30.driver.ui.controller

import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import routing.RouterDialogPushOptions

import message.MessageModel
import message.ResourceString

import com.bluelinelabs.conductor.RouterTransaction

import app.ui.bindings.DialogErrorLogger
import app.ui.bindings.ForceUpdateResultConsumer
import app.ui.bindings.OptionalUpdateResultConsumer
import app.ui.bindings.SplashPresenterLoaderDelegate
import app.ui.bindings.TacDialogBuilder
import app.ui.bindings.TacDialogEventConsumer

import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import splash.SplashView

import butterknife.BindView
import butterknife.OnClick

import base.BaseController

import com.bluelinelabs.conductor.Controller
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import dialogs.DialogFactory

import extensions.getString

import feedback.DriveNavigator
import feedback.DriveRatingNavigator

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import debug.ChangeServerViewModifier
import factories.PresenterFactory
import analytics.AnalyticsAgent

import app.datetime.UriIntents

import org.koin.core.get
import org.koin.core.inject

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

import builders.SplashComponentBuilder

import components.SplashComponent

import taxi.tap30.driver.R
import taxi.tap30.driver.RootActivity
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.SplashState
import taxi.tap30.driver.core.entity.Tac
import taxi.tap30.driver.core.ui.dialog.FullScreenDialogController
import taxi.tap30.driver.corelegacy.controller.DialogController
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder

import timber.log.Timber

import ui.launch.ActivityLaunchParams

import presenters.SplashPresenter

class SplashController : BaseController<SplashComponent>(), SplashView {
    override val layoutId = R.layout.view_splash

    /**
     * Nullable and public so it can be set from outside before the view is created, then passed
     * unchanged to the loader delegate in onCreateView.
     */
    var presenterFactory: PresenterFactory<SplashPresenter>? = null

    @Inject
    lateinit var presenter: SplashPresenter

    @Inject
    lateinit var analyticsAgent: AnalyticsAgent

    @Inject
    lateinit var talriTiaNavigator: DriveRatingNavigator

    @BindView(R.id.super_fast_driver)
    lateinit var gifImageView: GifImageView

    @BindView(R.id.view_splash_msg)
    lateinit var errorTextView: TextView

    @BindView(R.id.view_splash_retry)
    lateinit var retryTextView: TextView

    /**
     * Resolved lazily from Koin on first use, unlike the fields above, which are filled by
     * component injection.
     */
    val driveNavigator: DriveNavigator by inject()

    /**
     * Receives initialize, attachView, detachView and destroy in the same order as the controller
     * lifecycle calls below.
     */
    private val presenterLoaderDelegate: SplashPresenterLoaderDelegate = SplashPresenterLoaderDelegate()

    @Inject
    lateinit var changeServerViewModifier: ChangeServerViewModifier

    /**
     * A getter, so each read builds a new SplashComponentBuilder from the application context.
     */
    override val componentBuilder get() = SplashComponentBuilder(applicationContext)

    override fun injectDependencies(component: SplashComponent) {
        component.injectTo(this)
    }

    /**
     * The view handed back is whatever changeServerViewModifier.modify returns for the inflated
     * layout, not always the raw inflated view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup) =
            super.onCreateView(inflater, container).run {
                changeServerViewModifier.modify(this)
            }.also {
                // Inside also, this is still the controller, so the delegate gets the controller
                // and the factory, not the view.
                presenterLoaderDelegate.initialize(this, presenterFactory)
            }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenterLoaderDelegate.attachView(this)
        // Without this return, checkGooglePlayServices would call into an uninjected presenter.
        // The view is already attached to the delegate at this point, so only the Play services
        // check and data loading are skipped. The injected analyticsAgent is missing too, so the
        // report takes the agent from Koin.
        if (!::presenter.isInitialized) {
            get<AnalyticsAgent>().reportPresenterNotInitializedInOnAttachToFabric("presenter_not_initialized", SplashController::class.java.name, isDestroyed)
            return
        }
        checkGooglePlayServices()
    }

    override fun onDestroy() {
        // The delegate is torn down before the base class destroys, then any visible snackbar is
        // closed.
        presenterLoaderDelegate.destroy(this)
        super.onDestroy()
        snackBar?.dismiss()
    }

    override fun onDetach(view: View) {
        // Detaches from the delegate first, before the base class runs its own detach.
        presenterLoaderDelegate.detachView()
        super.onDetach(view)
    }

    override fun onViewCreated(view: View) {
        // In the GIF library, a loop count of 0 means loop forever, so the animation keeps running
        // until a state calls playGifOnce.
        super.onViewCreated(view)
        (gifImageView.drawable as GifDrawable).loopCount = 0
    }

    /**
     * Returning false leaves back handling to the router or activity instead of consuming it here.
     */
    override fun handleBack(): Boolean {
        return false
    }

    @OnClick(R.id.view_splash_retry)
    fun onRetryClicked() {
        // The same button serves as retry and as install in the Play services state, and the
        // presenter decides which one applies.
        presenter.onRetryClicked()
    }

    override fun showBannedAppMessage(error: String) {
        // Closes any earlier snackbar so only one banned message is shown at a time.
        snackBar?.dismiss()

        snackBar = TopSnackBarBuilder(activity!!, error)
                .setOnCloseClickListener {
                    // Closing the snackbar is what tells the presenter that the user has seen the
                    // ban.
                    presenter.onBannedMessageAcknowledged()
                }
                .setBackGroundResource(R.color.primary_error)
                .setActionText(getString(R.string.got_it)!!)
                .build().also {
                    it.show()
                }
    }

    override fun updateState(newState: SplashState) {

        // views are not bound yet
        if (!::errorTextView.isInitialized) return

        // Every state except LOADING lets the GIF finish its current loop and stop. Only LOADING
        // restarts it and loops it forever.
        when (newState) {
            SplashState.LOADING -> {
                errorTextView.visibility = View.GONE
                retryTextView.visibility = View.GONE
                resetGifAnimation()
            }
            SplashState.LOADED -> {
                errorTextView.visibility = View.GONE
                retryTextView.visibility = View.GONE
                playGifOnce()
            }
            SplashState.ERROR -> {
                playGifOnce()
                errorTextView.visibility = View.VISIBLE
                // The text is cleared here, and updateErrorMessage is the method that fills in the
                // real message.
                errorTextView.text = ""
                retryTextView.visibility = View.VISIBLE
                retryTextView.text = getString(R.string.retry)
            }
            SplashState.NEED_FORCE_UPDATE -> {
                playGifOnce()
                // Both update states pass through showUpdateDialog, which branches on the state
                // again to choose the dialog.
                showUpdateDialog(newState)
            }
            SplashState.HAS_OPTIONAL_UPDATE -> {
                playGifOnce()
                showUpdateDialog(newState)
            }
            SplashState.NEED_GMS_UPDATE -> {
                playGifOnce()

                errorTextView.visibility = View.VISIBLE
                errorTextView.text = getString(R.string.noGmsError)
                retryTextView.visibility = View.VISIBLE
                retryTextView.text = getString(R.string.install)
            }

            SplashState.TAC_APPROVAL_IS_NEEDED -> {
                playGifOnce()
                // If the state carries no terms, nothing is shown and the GIF simply stops.
                newState.tac?.let { showTacDialog(it) }
            }
        }
    }

    override fun navigateToLogoutScreen() {
        forcePushController(
                LoginController(),
                HorizontalChangeHandler(),
                HorizontalChangeHandler())
    }

    override fun navigateToPreRideScope() {
        // setRoot replaces the whole back stack, so the splash cannot be reached again with back.
        setRootController(PreRideController.createPreRideController())
    }

    override fun navigateToInRide(drive: Drive) {
        driveNavigator.openInRide(ActivityLaunchParams(activity!!, true), drive)
    }

    override fun navigateToEndOfTripPage(drive: Drive) {
        val activity = activity as? RootActivity
        // Works only when the host is a RootActivity. It opens the rating screen and then calls
        // that activity's close, and it does nothing under any other activity.
        activity?.apply {
            talriTiaNavigator.openDriveRating(this, drive)
            close()
        }
    }

    override fun openUrlIntent(url: String) {
        val urlIntent = UriIntents.openUriIntent(Uri.parse(url))

        // Checks for a handler first, because startActivity with no matching app would throw. A
        // toast is shown instead.
        if (urlIntent.resolveActivity(activity!!.packageManager) != null) {
            startActivity(urlIntent)
        } else {
            Toast.makeText(activity!!, activity!!.getString(R.string.errorCouldNotFindAnyApplication), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The dialog and its event subscription are kept apart so dismissTac can close the dialog and
     * stop listening to it.
     */
    private var tacDialog: DialogController? = null
    private var tacEventSubscription: Disposable? = null
    /**
     * Held so a newer banned message, onDestroy or dispose can dismiss the snackbar still on
     * screen.
     */
    private var snackBar: TopSnackBar? = null

    private fun showUpdateDialog(state: SplashState) {

        when (state) {
            SplashState.NEED_FORCE_UPDATE -> {
                val dialog = FullScreenDialogController.create(
                        model = MessageModel(ResourceString.FORCE_UPDATE_MESSAGE),
                        backgroundColor = -0xc74784,
                        image = R.drawable.ic_update_medium,
                        title = getString(R.string.introduce_update_dialog_title)!!,
                        text = state.updateMessage,
                        positiveText = getString(R.string.update)!!,
                        nativeTacButton = state.faqUrl?.let { getString(R.string.show_native_full_screen_terms_and_conditions) }
                )

                // Dialog results go to a consumer that receives this controller and the state.
                // Errors are only logged, and addSubscription hands the subscription to the base
                // controller.
                addSubscription(dialog.observeResult().subscribe(ForceUpdateResultConsumer(this, state), DialogErrorLogger.INSTANCE))

                pushController(dialog, RouterDialogPushOptions(false), RouterDialogPushOptions(false))
            }
            SplashState.HAS_OPTIONAL_UPDATE -> {
                // Same layout as the force update dialog, but it has a negative button, so the
                // user can decline.
                val dialog = FullScreenDialogController.create(
                        model = MessageModel(ResourceString.OPTIONAL_UPDATE_MESSAGE),
                        backgroundColor = -0xc74784,
                        image = R.drawable.ic_update_medium,
                        title = getString(R.string.update_available)!!,
                        text = state.updateMessage,
                        positiveText = getString(R.string.optional_update_confirm)!!,
                        negativeText = getString(R.string.no_thanks)!!,
                        nativeTacButton = state.faqUrl?.let { getString(R.string.show_native_full_screen_terms_and_conditions) },
                        false
                )
                addSubscription(dialog.observeResult().subscribe(OptionalUpdateResultConsumer(this, state), DialogErrorLogger.INSTANCE))
                pushController(dialog, RouterDialogPushOptions(false), RouterDialogPushOptions(false))
            }
            else -> {}
        }
    }

    override fun updateErrorMessage(errorMessage: String?) {
        // A null message falls back to the generic something-went-wrong text.
        errorTextView.text = errorMessage ?: getString(R.string.something_went_wrong)
    }

    private fun setRootController(controller: Controller) {
        router.setRoot(RouterTransaction.with(controller))
    }

    fun skipOptionalUpdate() {
        presenter.onOptionalUpdateSkipped()
    }

    private fun resetGifAnimation() {
        (gifImageView.drawable as GifDrawable).loopCount = 0
        (gifImageView.drawable as GifDrawable).reset()
    }

    private fun playGifOnce() {
        (gifImageView.drawable as GifDrawable).loopCount = 1
    }

    private fun showTacDialog(tac: Tac) {
        // Replaces any earlier reference without closing it first, so the last dialog shown is the
        // one dismissTac can reach.
        tacDialog = DialogFactory.dialog(TacDialogBuilder(this, tac))

        tacDialog?.let { dialog ->

            tacEventSubscription = dialog
                    .observeEvents().subscribe(
                            TacDialogEventConsumer(this, tac), DialogErrorLogger.INSTANCE)


            // Push and pop both use non-animated dialog changes, like the update dialogs.
            val transaction = RouterTransaction.with(dialog)
                    .popChangeHandler(RouterDialogPushOptions(animate = false))
                    .pushChangeHandler(RouterDialogPushOptions(animate = false))

            router?.pushController(transaction)


        }

    }

    override fun onActivityPaused(activity: Activity) {
        // Leaving the app closes the terms dialog and drops its subscription before the base class
        // handles the pause.
        dismissTac()
        super.onActivityPaused(activity)
    }

    override fun dismissTac() {
        tacDialog?.dismiss()
        tacDialog = null
        tacEventSubscription?.dispose()
    }

    override fun dispose() {
        snackBar?.dismiss()
        super.dispose()
    }

    private fun checkGooglePlayServices() {

        val googleApi = GoogleApiAvailability.getInstance()
        // Passes the nullable activity straight to the availability check, and the result picks a
        // branch below.
        val gmsState = googleApi.isGooglePlayServicesAvailable(activity)
        val gmsVersion = try {
            // The version sent to analytics is -1 when the activity, package manager or package
            // info is null, and -2 when the Play services package is not installed.
            activity?.packageManager?.getPackageInfo("com.google.android.gms", 0)?.versionCode
                    ?: -1
        } catch (e: PackageManager.NameNotFoundException) {
            -2
        }
        analyticsAgent.reportGooglePlayServicesStateToFabric("google_play_services_state", gmsState, gmsVersion)
        when (gmsState) {
            // Timber.e returns Unit, so also is only there to chain the presenter call after the
            // log. Missing, invalid and outdated services all ask the presenter for an update.
            ConnectionResult.SERVICE_INVALID -> Timber.e("Current version of Google-play-services is invalid, we should get the latest version from our servers...").also { presenter.googlePlayServicesUpdateRequired() }

            ConnectionResult.SUCCESS -> Timber.d("Minimum required version of Google-play-services is available...")

            ConnectionResult.SERVICE_MISSING -> Timber.e("Google-play-services is not available, we should get it from our servers...").also { presenter.googlePlayServicesUpdateRequired() }

            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> Timber.e("Google-play-services version is old, we should get the latest version from our servers...").also { presenter.googlePlayServicesUpdateRequired() }

            // Disabled and updating services are only logged. They do not request an update, and
            // they do not load data.
            ConnectionResult.SERVICE_DISABLED -> Timber.e("Google-play-services is disabled...")

            ConnectionResult.SERVICE_UPDATING -> Timber.d("Google-play services is updating right now...")

        }

        // App data loads only when Play services are fully available. In every other state the
        // splash waits for the presenter or a retry.
        if (gmsState == ConnectionResult.SUCCESS) {
            presenter.loadAppData()
        }


    }
}
