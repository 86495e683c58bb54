package status

import android.net.ConnectivityManager

/** Whether the device has a connected network. */
enum class InternetStatus {
    CONNECTED, DISCONNECTED;

    companion object {
        /** Reads the current state of the active network. */
        fun of(connectivityManager: ConnectivityManager): InternetStatus =
            if (connectivityManager.activeNetworkInfo?.isConnected == true) CONNECTED else DISCONNECTED
    }
}
