/*
 * Keeps the user's toggle settings as booleans in the app's shared preferences. Every setter
 * writes its key and then offers a fresh UserSettings snapshot, built from all five getters, to a
 * conflated channel. Subscribers get the latest snapshot first and then later changes. The
 * floating widget's side is stored separately and never sent to that channel.
 */
package data

import app.data.repository.UserSettingsStore
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import prefs.Preferences
import taxi.tap30.driver.core.entity.UserSettings

/** [UserSettingsStore] in the app's shared preferences; each change is sent to the updates channel. */
class UserSettingsStoreImpl : UserSettingsStore {

    /**
     * Getter, so each access goes through Preferences.sharedPreferences again.
     */
    private val preferences get() = Preferences.sharedPreferences

    /**
     * Lazy: built from stored values on first subscription or first write.
     */
    private val updates by lazy { ConflatedBroadcastChannel(currentSettings()) }

    /**
     * Arguments are positional and must follow the order of the UserSettings constructor.
     */
    private fun currentSettings() = UserSettings(
        isMaleVoiceCommand, isEnableVibrate, isVoiceCommandEnable, isFloatingWidgetEnabled, isShowingOriginInRideProposal
    )

    private fun read(key: String, default: Boolean) = preferences.getBoolean(key, default)

    /**
     * apply updates the in-memory preferences at once, so the snapshot below already holds the new
     * value.
     */
    private fun write(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
        updates.offer(currentSettings())
    }

    /**
     * Male voice defaults to off, and the other toggles default to on.
     */
    override fun isMaleVoiceCommand() = read(MALE_VOICE_COMMAND, false)

    override fun setMaleVoiceCommand(value: Boolean) = write(MALE_VOICE_COMMAND, value)

    override fun isEnableVibrate() = read(ENABLE_VIBRATE, true)

    override fun setEnableVibrate(value: Boolean) = write(ENABLE_VIBRATE, value)

    override fun isVoiceCommandEnable() = read(VOICE_COMMAND_ENABLE, true)

    override fun setVoiceCommandEnable(value: Boolean) = write(VOICE_COMMAND_ENABLE, value)

    override fun isFloatingWidgetEnabled() = read(FLOATING_WIDGET_ENABLED, true)

    override fun setFloatingWidgetEnabled(value: Boolean) = write(FLOATING_WIDGET_ENABLED, value)

    override fun isShowingOriginInRideProposal() = read(SHOWING_ORIGIN_IN_RIDE_PROPOSAL, true)

    override fun setShowingOriginInRideProposal(value: Boolean) = write(SHOWING_ORIGIN_IN_RIDE_PROPOSAL, value)

    /**
     * Each call opens its own subscription, which gets the current snapshot first.
     */
    override fun getUserSettingsUpdates(): ReceiveChannel<UserSettings> = updates.openSubscription()

    /**
     * True until setOnLeftSide has stored the key once, whatever value it stored.
     */
    override fun isOnLeftSideFirstTime() = !preferences.contains(ON_LEFT_SIDE)

    /**
     * Writes directly instead of through write, so no snapshot is offered.
     */
    override fun setOnLeftSide(value: Boolean) {
        preferences.edit().putBoolean(ON_LEFT_SIDE, value).apply()
    }

    /**
     * Reads true while the side was never set.
     */
    override fun isOnLeftSide() = read(ON_LEFT_SIDE, true)

    private companion object {
        const val MALE_VOICE_COMMAND = "male_voice_command"
        const val ENABLE_VIBRATE = "enable_vibrate"
        const val VOICE_COMMAND_ENABLE = "voice_command_enable"
        const val FLOATING_WIDGET_ENABLED = "floating_widget_enabled"
        const val SHOWING_ORIGIN_IN_RIDE_PROPOSAL = "showing_origin_in_ride_proposal"
        // The stored key carries a floating_widget prefix that the constant's name lacks.
        const val ON_LEFT_SIDE = "floating_widget_on_left_side"
    }
}
