/*
 * Keeps the developer settings in a preference and pushes each change through a BehaviorSubject.
 * Observers therefore get the current settings at once, then every setting later passed to
 * setUserDeveloperSettings.
 */
package data

import app.data.repository.DeveloperSettingsStore
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import prefs.GsonPreference
import taxi.tap30.driver.core.entity.DeveloperSettingsInfo
import taxi.tap30.driver.core.entity.DriverLocation

/** [DeveloperSettingsStore] in the app's preferences; mock location is off until set. */
class DeveloperSettingsStoreImpl(gson: Gson) : DeveloperSettingsStore {

    private var stored: DeveloperSettingsInfo? by GsonPreference(gson, "developer_settings", null, DeveloperSettingsInfo::class.java)

    /**
     * The subject is lazy: it is created at first use and seeded with the settings of that moment.
     * So if setUserDeveloperSettings is the first use, the subject is seeded with the value just
     * stored and then receives that same value again.
     */
    private val updates by lazy { BehaviorSubject.createDefault(userDeveloperSettingsInfo) }

    override fun setUserDeveloperSettings(developerSettings: DeveloperSettingsInfo) {
        stored = developerSettings
        updates.onNext(developerSettings)
    }

    /**
     * Copies the current settings with only mockLocation changed and goes through
     * setUserDeveloperSettings, so the preference and the stream both update.
     */
    override fun setUserMockLocation(mockLocation: DriverLocation?) =
        setUserDeveloperSettings(userDeveloperSettingsInfo.copy(mockLocation = mockLocation))

    override fun getUserDeveloperSettingsInfo(): DeveloperSettingsInfo = stored ?: DeveloperSettingsInfo(false, null)

    override fun observeUserDeveloperSettings(): Observable<DeveloperSettingsInfo> = updates

    override fun hasMockLocationAccess(): Boolean = userDeveloperSettingsInfo.hasMockLocationAccess

    /** Mock location is allowed and a location is set. */
    override fun isMockLocationConfigured(): Boolean = hasMockLocationAccess() && userDeveloperSettingsInfo.mockLocation != null
}
