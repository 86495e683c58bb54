package versioning

import account.UserAccountManager
import version.VersionManager

/** [VersionManager] over the device account. */
class VersionManagerImpl(private val userAccountManager: UserAccountManager) : VersionManager
