package screens

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import feedback.FaqActivity
import feedback.FaqNavigatorImpl
import feedback.FaqTopic
import host.AppHost
import host.ShadowGifInfoHandle
import host.ShadowGifLibraryLoader
import host.ShadowGoogleApiAvailability
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import revenue.showRoot
import revenue.top
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.DriverRating
import taxi.tap30.driver.core.entity.FaqCategory
import taxi.tap30.driver.core.entity.FaqRating
import taxi.tap30.driver.core.entity.LoyaltyLevel
import taxi.tap30.driver.core.entity.User
import taxi.tap30.driver.ui.controller.CreditController
import taxi.tap30.driver.ui.controller.LoginController
import taxi.tap30.driver.ui.controller.LoyaltyController
import taxi.tap30.driver.ui.controller.LoyaltyLevelController
import taxi.tap30.driver.ui.controller.NewTicketController
import taxi.tap30.driver.ui.controller.NoticeDialogController
import taxi.tap30.driver.ui.controller.NpsController
import taxi.tap30.driver.ui.controller.ProfileController
import taxi.tap30.driver.ui.controller.ProfileInfoController
import taxi.tap30.driver.ui.controller.RideAcceptanceFailureController
import taxi.tap30.driver.ui.controller.VerificationCodeController

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["pl.droidsonroids.gif", "com.google.android.gms.common"],
    shadows = [ShadowGifLibraryLoader::class, ShadowGifInfoHandle::class, ShadowGoogleApiAvailability::class])
class ScreensTest {

    private val host = AppHost().start()

    private val state = host.backend.state

    @After
    fun stop() = host.stop()

    private fun Router.find(id: Int): View = top.view!!.findViewById(id)!!

    private fun Router.text(id: Int) = (find(id) as TextView).text.toString()

    private fun Router.input(id: Int, text: String) = (find(id) as EditText).setText(text)

    private fun Router.click(id: Int) {
        find(id).performClick()
        host.runUntil { true }
    }

    private fun click(activity: Activity, text: String) {
        fun search(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { search(view.getChildAt(it)) }
            else -> null
        }
        search(activity.window.decorView)!!.performClick()
        host.runUntil { true }
    }

    @Test
    fun loginConfirmsTheCodeAndSavesTheUser() {
        val router = host.showRoot(LoginController())
        router.input(R.id.screen_input, "09121234567")
        router.click(R.id.screen_button)
        assertTrue(host.runUntil { router.top is VerificationCodeController })
        router.input(R.id.screen_input, state.verificationCodes.getValue("09121234567"))
        router.click(R.id.screen_button)
        assertTrue(host.runUntil { host.component.userSessionRepository().getUser()?.phoneNumber == "09121234567" })
    }

    @Test
    fun wrongCodeKeepsTheDriverOnTheCodeScreen() {
        val router = host.showRoot(VerificationCodeController.create("09121234567"))
        state.verificationCodes["09121234567"] = "12345"
        router.input(R.id.screen_input, "54321")
        router.click(R.id.screen_button)
        host.runUntil(1_000) { false }
        assertTrue(router.top is VerificationCodeController)
        assertNull(host.component.userSessionRepository().getUser())
    }

    @Test
    fun logoutForgetsTheUserAndOpensLogin() {
        val sessions = host.component.userSessionRepository()
        sessions.saveUser(User(1, "09120000000", null)).blockingAwait()
        val router = host.showRoot(ProfileController())
        router.click(R.id.screen_button)
        assertTrue(host.runUntil { router.top is LoginController })
        assertNull(sessions.getUser())
    }

    @Test
    fun npsAndPersonalInfoComeFromTheServer() {
        state.driverRating = DriverRating(4.5f, 12)
        val router = host.showRoot(NpsController())
        assertTrue(host.runUntil { router.find(R.id.screen_text).isShown && "12" in router.text(R.id.screen_text) })
        router.pushController(RouterTransaction.with(ProfileInfoController()))
        assertTrue(host.runUntil { router.top is ProfileInfoController && "Karimi" in router.text(R.id.screen_text) })
    }

    @Test
    fun loyaltyShowsTheStatusThenTheLevels() {
        state.loyaltyDescription = "Join to earn points"
        state.loyaltyLevels += LoyaltyLevel("Gold", 100, listOf("Free wash"))
        val router = host.showRoot(LoyaltyController())
        assertTrue(host.runUntil { router.text(R.id.screen_text) == "Join to earn points" })
        router.click(R.id.screen_button)
        assertTrue(host.runUntil { router.top is LoyaltyLevelController && host.texts().any { it.startsWith("Gold") } })
    }

    @Test
    fun creditAmountChipFillsTheFieldAndPayStartsAPayment() {
        val router = host.showRoot(CreditController())
        val credit = router.top as CreditController
        click(host.activity.get(), "50000")
        assertEquals("50000", credit.creditEditText.text.toString())
        credit.creditButton.performClick()
        assertTrue(host.runUntil { credit.creditButton.isEnabled && state.payments.isNotEmpty() })
        assertEquals(50000L, state.payments[0].amount)
        assertEquals(Intent.ACTION_VIEW, shadowOf(host.activity.get()).nextStartedActivity.action)
    }

    @Test
    fun faqFromTheInRideNavigatorRatesAnAnswer() {
        state.faqCategories["IN_RIDE"] = listOf(FaqCategory.Section("s1", "Payments",
            listOf(FaqCategory.Question("q1", "Where is my money?", "In your credit."))))
        val activity = host.launch()
        FaqNavigatorImpl().openFaq(activity, FaqTopic.IN_RIDE)
        val faq = Robolectric.buildActivity(FaqActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertTrue(host.runUntil { "Payments" in host.texts(faq) })
        click(faq, "Payments")
        assertTrue(host.runUntil { "Where is my money?" in host.texts(faq) })
        click(faq, "Where is my money?")
        assertTrue(host.runUntil { "In your credit." in host.texts(faq) })
        click(faq, faq.getString(R.string.faq_answer_screen_useful))
        assertTrue(host.runUntil { state.faqRatings["q1"] == FaqRating.USEFUL })
    }

    @Test
    fun newTicketIsSent() {
        val router = host.showRoot(NewTicketController())
        router.input(R.id.screen_input, "Fare")
        router.input(R.id.screen_second_input, "Wrong fare")
        router.click(R.id.screen_button)
        assertTrue(host.runUntil { state.tickets.isNotEmpty() })
        assertEquals("Wrong fare", state.tickets[0].messages[0].text)
    }

    @Test
    fun noticeDialogClosesOnBackgroundTap() {
        val router = host.showRoot(RideAcceptanceFailureController())
        router.pushController(RouterTransaction.with(NoticeDialogController.create(NoticeDialogController.Companion.Style.Success,
            R.drawable.ic_tick, "Done", "Sent", NoticeDialogController.Companion.Button("OK"))))
        host.runUntil { true }
        router.click(R.id.notice_background)
        assertTrue(host.runUntil { router.backstackSize == 1 })
    }
}
