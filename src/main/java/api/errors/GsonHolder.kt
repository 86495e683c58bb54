package api.errors

import com.google.gson.Gson
import json.ApiGsonBuilder

internal class GsonHolder {

  companion object {
    /**
     * Created once on class load and shared.
     */
    val GSON: Gson = ApiGsonBuilder().create()
  }

}
