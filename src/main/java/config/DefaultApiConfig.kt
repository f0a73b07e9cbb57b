package config

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import java.util.Date

/**
 * The JSON set-up shared by every Retrofit client of the API. Dates travel as epoch seconds, like
 * the Long date fields of the models.
 */
object DefaultApiConfig {
    fun gson(): Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, JsonDeserializer { json, _, _ ->
            if (json == null || json.isJsonNull) null else Date(json.asLong * 1000)
        })
        .registerTypeAdapter(Date::class.java, JsonSerializer<Date> { src, _, _ ->
            JsonPrimitive(src.time / 1000)
        })
        .create()
}
