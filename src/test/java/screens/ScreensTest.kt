/*
 * Covers the smaller screens. Each test seeds the backend state, starts the app, reaches its
 * screen by tapping shown texts the way a driver would, and then checks the screen and what the
 * backend recorded. reach does the signed-in start and the taps, and enterCode goes through the
 * signed-out login. find searches only the top controller's view, and nextStarted takes the next
 * intent the activity started.
 */
package screens

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import backend.DriveRecord
import dto.DriveDto
import dto.RideDto
import extensions.toPersianOrdinal
import host.AppHost
import host.ShadowGifInfoHandle
import host.ShadowGifLibraryLoader
import host.ShadowGoogleApiAvailability
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import persian.toPersianDigits
import revenue.top
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.DriverRate
import taxi.tap30.driver.core.entity.DriverRating
import taxi.tap30.driver.core.entity.FaqCategory
import taxi.tap30.driver.core.entity.FaqRating
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.LoyaltyLevel
import taxi.tap30.driver.core.entity.PaymentMethod
import taxi.tap30.driver.core.entity.Place
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.SosData
import taxi.tap30.driver.ui.controller.CreditController
import taxi.tap30.driver.ui.controller.LoginController
import taxi.tap30.driver.ui.controller.PreRideController
import taxi.tap30.driver.ui.controller.VerificationCodeController

/** The smaller screens, each reached from the app's start the way a driver reaches it. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["pl.droidsonroids.gif", "com.google.android.gms.common"],
    shadows = [ShadowGifLibraryLoader::class, ShadowGifInfoHandle::class, ShadowGoogleApiAvailability::class])
class ScreensTest {

    /**
     * JUnit builds a new instance for each test, so every test starts its own host, and stop ends
     * it.
     */
    private val host = AppHost().start()

    private val state = host.backend.state

    /**
     * The phone typed at login, which is also the key the backend stores its code under.
     */
    private val phone = "09121234567"

    @After
    fun stop() = host.stop()

    private fun s(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Both the top view and the match are asserted non-null, so a missing view fails at once.
     */
    private fun <T : View> find(id: Int): T = host.router.top.view!!.findViewById(id)!!

    private fun input(id: Int, text: String) = find<EditText>(id).setText(text)

    /** A signed-in start, then a tap on each text as it shows. */
    private fun reach(vararg texts: String) {
        host.launchSignedIn()
        // Each text is waited for with itself as the failure message, so a failed reach names the
        // text that never showed.
        texts.forEach { assertTrue(it, host.runUntilShown(it)); host.click(it) }
    }

    /**
     * Null when no further activity was started; each call takes one intent off the queue.
     */
    private fun nextStarted(): Intent? = shadowOf(host.activity.get()).nextStartedActivity

    /** Signed out: login, the code screen with [code] entered. */
    private fun enterCode(code: () -> String) {
        host.launch()
        assertTrue(host.runUntil { host.router.top is LoginController })
        input(R.id.screen_input, phone)
        host.click(s(R.string.login_screen_send))
        assertTrue(host.runUntil { host.router.top is VerificationCodeController })
        // The code comes through a lambda so it is read only after the send tap has made the
        // backend store a code for the phone; getValue throws while there is none.
        input(R.id.screen_input, code())
        host.click(s(R.string.confirm))
    }

    @Test
    fun loginWithTheCodeReachesPreRide() {
        enterCode { state.verificationCodes.getValue(phone) }
        assertTrue(host.runUntil { host.router.top is PreRideController })
        // A successful login saves the user with the typed phone.
        assertEquals(phone, host.component.userSessionRepository().getUser()?.phoneNumber)
    }

    @Test
    fun wrongCodeOrBlockedUserStaysOnTheCodeScreen() {
        enterCode { "00000" }
        // A condition that never holds keeps the app running for the whole span, so the wrong code
        // gets its answer before the check that the screen stayed.
        host.runUntil(1_000) { false }
        assertTrue(host.router.top is VerificationCodeController)
        // Blocking the phone makes even the right code fail, and the backend's message shows.
        state.blockedUsers[phone] = "Your account is blocked"
        input(R.id.screen_input, state.verificationCodes.getValue(phone))
        host.click(s(R.string.confirm))
        assertTrue(host.runUntilShown("Your account is blocked"))
        // The button is disabled and colored as disabled, and no user is saved.
        assertFalse(find<View>(R.id.screen_button).isEnabled)
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.screen_button_disabled), find<TextView>(R.id.screen_button).currentTextColor)
        assertNull(host.component.userSessionRepository().getUser())
    }

    @Test
    fun profileHeaderShowsInfoAndLogoutOpensLogin() {
        reach(s(R.string.pre_ride_profile), "09120000000")
        assertTrue(host.runUntil { host.texts().any { "Karimi" in it } })
        // Back leaves the profile details for the profile menu, where logout is.
        host.router.handleBack()
        host.click(s(R.string.profile_screen_logout))
        assertTrue(host.runUntil { host.router.top is LoginController })
        assertNull(host.component.userSessionRepository().getUser())
    }

    @Test
    fun npsShowsTheServersRating() {
        state.driverRating = DriverRating(4.5f, 12)
        reach(s(R.string.pre_ride_profile), s(R.string.nps_screen_title))
        // The rating 4.5 and the count 12 come straight from the backend's driver rating.
        assertTrue(host.runUntil { host.texts().any { "12" in it && "4.5" in it } })
    }

    @Test
    fun loyaltyShowsTheStatusThenTheLevels() {
        state.loyaltyDescription = "Join to earn points"
        state.loyaltyLevels += LoyaltyLevel("Gold", 100, listOf("Free wash"))
        reach(s(R.string.pre_ride_profile), s(R.string.loyalty_screen_title))
        assertTrue(host.runUntilShown("Join to earn points"))
        host.click(s(R.string.loyalty_level_screen_title))
        assertTrue(host.runUntil { host.texts().any { it.startsWith("Gold") } })
    }

    @Test
    fun referralShowsItsPictureAndTheDriversCode() {
        reach(s(R.string.pre_ride_profile), s(R.string.referral_screen_title))
        assertTrue(host.runUntil { host.texts().any { "DRV1001" in it && "50000" in it } })
        // The first child of the screen's root is its picture, which must have a drawable.
        assertNotNull(((host.router.top.view as ViewGroup).getChildAt(0) as ImageView).drawable)
    }

    @Test
    fun pastDriveShowsEachRidesNumberIdReceiptAndThePassengersAnswer() {
        finishedDrive()
        state.driverRates[7] = DriverRate.YES
        reach(s(R.string.pre_ride_profile), s(R.string.drive_history_screen_title),
            s(R.string.drive_history_screen_drive).format(1.toPersianDigits(false), 25000.toPersianDigits(true)))
        // The ride is numbered with a Persian ordinal.
        assertTrue(host.runUntil { s(R.string.drive_history_screen_ride).format(1.toPersianOrdinal()) in host.texts() })
        assertTrue(host.texts().containsAll(listOf(7.toPersianDigits(false), "Fare", s(R.string.drive_history_rating_title))))
        // The passenger's YES answer for ride 7 shows the happy icon.
        assertEquals(R.drawable.ic_happy, shadowOf(find<ImageView>(R.id.imageView_drivehistoryridedetail_rating).drawable).createdFromResId)
    }

    @Test
    fun sosShowsTheStartUpContactAndBackgroundTapCloses() {
        state.sosData = SosData("112", "Stay in the car")
        reach(s(R.string.pre_ride_sos))
        // The number and the message show as one text joined by a newline.
        assertTrue(host.runUntilShown("112\nStay in the car"))
        // A tap on the background closes it back to home.
        find<View>(R.id.screen_background).performClick()
        assertTrue(host.runUntil { host.router.top is PreRideController })
    }

    @Test
    fun supportAnswerIsRated() {
        state.faqCategories["PRE_RIDE"] = listOf(FaqCategory.Section("s1", "Payments",
            listOf(FaqCategory.Question("q1", "Where is my money?", "In your credit."))))
        // The path goes through the category, the question and then the useful answer, after which
        // the backend records USEFUL for q1.
        reach(s(R.string.pre_ride_support), "Payments", "Where is my money?", s(R.string.faq_answer_screen_useful))
        assertTrue(host.runUntil { state.faqRatings["q1"] == FaqRating.USEFUL })
        assertTrue(host.runUntilShown(s(R.string.faq_answer_screen_rated)))
    }

    @Test
    fun callSupportDials() {
        reach(s(R.string.pre_ride_support), s(R.string.faq_screen_call))
        // Calling support starts a dial intent rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, nextStarted()!!.action)
    }

    /** A past drive of one finished and rated ride, 7, from Azadi. */
    private fun finishedDrive() {
        val ride = RideDto(7, RideStatus.FINISHED, Place(Location(35.70, 51.40), "Azadi"), emptyList(), null, PaymentMethod.CASH, 25000)
        // Drive date 0 and a receipt of 25000 for ride 7; rating 1 marks the ride as rated.
        state.drives += DriveRecord(DriveDto("1", ServiceCategoryType.NORMAL, listOf(ride), null, null), 0, mapOf(7 to 25000L))
        state.rideRatings[7] = 1
    }

    @Test
    fun newTicketIsSentAboutTheChosenRide() {
        finishedDrive()
        reach(s(R.string.pre_ride_support), s(R.string.new_ticket_screen_title), s(R.string.new_ticket_screen_choose_ride),
            s(R.string.new_ticket_screen_ride).format(7, "Azadi"))
        input(R.id.screen_input, "Fare")
        input(R.id.screen_second_input, "Wrong fare")
        host.click(s(R.string.new_ticket_screen_send))
        assertTrue(host.runUntil { state.tickets.isNotEmpty() })
        // The ticket is tied to the chosen ride, and its first message is the second field's text.
        assertEquals(7, state.tickets[0].rideId)
        assertEquals("Wrong fare", state.tickets[0].messages[0].text)
    }

    @Test
    fun tutorialCourseOpensAVideoAndMarksItSeen() {
        reach(s(R.string.advanced_inbox_see_unread_massages), "Getting started", "Going online")
        // Opening the video starts a view intent, and the backend records video 1 as seen.
        assertEquals(Intent.ACTION_VIEW, nextStarted()!!.action)
        assertTrue(host.runUntil { "1" in state.seenVideoIds })
    }

    @Test
    fun creditAmountChipFillsTheFieldAndPayStartsAPayment() {
        reach(s(R.string.pre_ride_revenue))
        assertTrue(host.runUntil { host.activity.get().findViewById<View>(R.id.crd_increaseCredit)?.isShown == true })
        host.activity.get().findViewById<View>(R.id.crd_increaseCredit)!!.performClick()
        // The amount chip fills the field with its own amount.
        host.click("50000")
        val credit = host.router.top as CreditController
        assertEquals("50000", credit.creditEditText.text.toString())
        credit.creditButton.performClick()
        // The button comes back enabled once the payment request has finished; by then the backend
        // holds a payment of 50000 and a view intent has been started.
        assertTrue(host.runUntil { credit.creditButton.isEnabled && state.payments.isNotEmpty() })
        assertEquals(50000L, state.payments[0].amount)
        assertEquals(Intent.ACTION_VIEW, nextStarted()!!.action)
    }
}
