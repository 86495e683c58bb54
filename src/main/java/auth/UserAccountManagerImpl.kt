package auth

import account.UserAccountManager
import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context

/** [UserAccountManager] over the system AccountManager. */
class UserAccountManagerImpl(
    private val accountManager: AccountManager,
    private val context: Context
) : UserAccountManager {

    /** The account type is the app's package name; adding an existing account does nothing. */
    override fun addAccount(phoneNumber: String) {
        accountManager.addAccountExplicitly(Account(phoneNumber, context.packageName), null, null)
    }
}
