package account

/** The driver's account on the device. */
interface UserAccountManager {

    /** Adds the account of the phone number the driver logged in with (once per number). */
    fun addAccount(phoneNumber: String)
}
