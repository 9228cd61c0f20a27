package unnamed

import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import okhttp3.Request

/** Sends a request as given (no signature) and reads the reply as a JSON object. */
class JsonHttpClient(private val client: OkHttpClient) {
    fun execute(request: Request): Outcome<JsonObject> = executeHttp(request, client) { readApiResult(it) }
}
