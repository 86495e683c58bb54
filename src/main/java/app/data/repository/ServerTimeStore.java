/*
 * Keeps the difference between server and device time and a widget-permission flag as plain
 * properties.
 */
package app.data.repository;

public interface ServerTimeStore {
    void saveDiffServerTime(Long serverTime);

    boolean getShouldShowWidgetPermission();

    void setShouldShowWidgetPermission(boolean shouldShow);

    long getDiffServerTime();

    long syncServerTimeWithDevice(long serverTimestamp);
}
