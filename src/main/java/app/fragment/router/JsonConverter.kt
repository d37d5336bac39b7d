/*
 * Wraps Gson parsing and serialization so that any exception prints its stack trace and gives null
 * instead of throwing, with a new Gson instance for each call.
 */
package app.fragment.router

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonConverter {

  fun <T> fromJson3(json: String, type: Type): T? {
    return try {
      Gson().fromJson(json, type)
    } catch (exception: Exception) {
      exception.printStackTrace()
      null
    }
  }

  fun toJson3(value: Any): String? {
    return try {
      Gson().toJson(value)
    } catch (exception: Exception) {
      exception.printStackTrace()
      null
    }
  }
}
