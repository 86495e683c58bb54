package host

import android.content.Context
import android.graphics.Bitmap
import java.awt.image.BufferedImage
import java.io.FileDescriptor
import java.io.FileInputStream
import java.nio.channels.Channels
import javax.imageio.ImageIO
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The GIF library decodes in a native library the JVM host cannot load: loading is skipped and
 * the JDK's ImageIO decodes the GIF instead, its size, frame count and first frame standing for the
 * decoder's (every other native call answers its default).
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
    /** A decoded GIF: its first frame and how many frames it has. */
    private class Gif(val frame: BufferedImage, val frames: Int)

    companion object {
        /** The open GIFs by the handle the library keeps (1 and up; 0 is none). */
        private val gifs = mutableListOf<Gif>()

        /** A resource GIF (GifDrawable(Resources, id)) is read from [offset] of the APK's descriptor. */
        @JvmStatic
        @Implementation
        fun openFileDescriptor(fd: FileDescriptor, offset: Long, closeOriginalDescriptor: Boolean): Long {
            val channel = FileInputStream(fd).channel.position(offset)
            val reader = ImageIO.getImageReadersByFormatName("gif").next()
            reader.input = ImageIO.createImageInputStream(Channels.newInputStream(channel))
            val gif = Gif(reader.read(0), reader.getNumImages(true))
            return synchronized(gifs) { gifs += gif; gifs.size.toLong() }
        }

        private fun gif(ptr: Long) = synchronized(gifs) { gifs.getOrNull(ptr.toInt() - 1) }

        @JvmStatic
        @Implementation
        fun getWidth(gifFileInPtr: Long): Int = gif(gifFileInPtr)?.frame?.width ?: 1

        @JvmStatic
        @Implementation
        fun getHeight(gifFileInPtr: Long): Int = gif(gifFileInPtr)?.frame?.height ?: 1

        @JvmStatic
        @Implementation
        fun getNumberOfFrames(gifFileInPtr: Long): Int = gif(gifFileInPtr)?.frames ?: 1

        /** Draws the first frame into the drawable's buffer; -1: no next frame to wait for. */
        @JvmStatic
        @Implementation
        fun renderFrame(gifFileInPtr: Long, bitmap: Bitmap): Long {
            val frame = gif(gifFileInPtr)?.frame ?: return -1
            val pixels = frame.getRGB(0, 0, frame.width, frame.height, null, 0, frame.width)
            bitmap.setPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
            return -1
        }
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
