package scenes

import android.os.Bundle
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

/**
 * Screen change handler that carries the ids of the containers ([tags]) the change is meant for;
 * fades only when [animate].
 */
class TaggedPushOptions @JvmOverloads constructor(tags: List<Int> = emptyList(), animate: Boolean = true) :
  FadeChangeHandler(if (animate) DEFAULT_ANIMATION_DURATION else 0L, true) {

  var tags: List<Int> = tags
    private set

  override fun saveToBundle(bundle: Bundle) {
    super.saveToBundle(bundle)
    bundle.putIntegerArrayList(KEY_TAGS, ArrayList(tags))
  }

  override fun restoreFromBundle(bundle: Bundle) {
    super.restoreFromBundle(bundle)
    tags = bundle.getIntegerArrayList(KEY_TAGS).orEmpty()
  }

  companion object {
    private const val KEY_TAGS = "TaggedPushOptions.tags"
  }
}
