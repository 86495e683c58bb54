package images

import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * What an image view shows, set by a configuration lambda.
 */
class ImageConfig(private val imageView: ImageView) {

    fun setResourceId(@DrawableRes resourceId: Int) {
        imageView.setImageResource(resourceId)
    }
}
