package api.errors

import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal class GsonHolder {

  companion object {
    /**
     * Created once on class load and shared.
     */
    val GSON: Gson = GsonBuilder().create()
  }

}
