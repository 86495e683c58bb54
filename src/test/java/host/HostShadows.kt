package host

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The GIF library decodes in a native library the JVM host cannot load: loading is skipped and
 * the decoder reports a one-frame 1x1 image (every other native call answers its default).
 */
@Implements(className = "pl.droidsonroids.gif.LibraryLoader", isInAndroidSdk = false)
class ShadowGifLibraryLoader {
    companion object {
        @JvmStatic
        @Implementation
        fun loadLibrary() {
        }
    }
}

@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
class ShadowGifInfoHandle {
    companion object {
        @JvmStatic
        @Implementation
        fun getWidth(gifFileInPtr: Long): Int = 1

        @JvmStatic
        @Implementation
        fun getHeight(gifFileInPtr: Long): Int = 1

        @JvmStatic
        @Implementation
        fun getNumberOfFrames(gifFileInPtr: Long): Int = 1
    }
}

/**
 * Play services are not installed on the host: the availability check answers [result].
 */
@Implements(value = GoogleApiAvailability::class, isInAndroidSdk = false)
class ShadowGoogleApiAvailability {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = result

    companion object {
        @JvmStatic
        var result: Int = ConnectionResult.SUCCESS
    }
}
