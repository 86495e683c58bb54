/*
 * Holds driver preferences as boolean getter and setter pairs for voice commands, vibration,
 * floating widget, origin display and widget side, with changes readable as UserSettings from a
 * ReceiveChannel.
 */
package app.data.repository;

import kotlinx.coroutines.channels.ReceiveChannel;

import taxi.tap30.driver.core.entity.UserSettings;

public interface UserSettingsStore {

    boolean isMaleVoiceCommand();

    void setMaleVoiceCommand(boolean value);

    boolean isEnableVibrate();

    void setEnableVibrate(boolean value);

    boolean isVoiceCommandEnable();

    void setVoiceCommandEnable(boolean value);

    boolean isFloatingWidgetEnabled();

    void setFloatingWidgetEnabled(boolean value);

    boolean isShowingOriginInRideProposal();

    void setShowingOriginInRideProposal(boolean value);

    ReceiveChannel<UserSettings> getUserSettingsUpdates();

    /**
     * True until the floating widget's side is first stored.
     */
    boolean isOnLeftSideFirstTime();

    /**
     * The side has two reads, isOnLeftSide and isOnLeftSideFirstTime, but one setter.
     */
    void setOnLeftSide(boolean value);

    boolean isOnLeftSide();

}
