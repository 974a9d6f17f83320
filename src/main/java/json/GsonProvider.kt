package json

import com.google.gson.Gson

/** The app's one Gson instance, for request fields sent as JSON text. */
object GsonProvider {
    private val instance: Gson by lazy { Gson() }

    fun get(): Gson = instance

    fun getGson(): Gson = instance
}
