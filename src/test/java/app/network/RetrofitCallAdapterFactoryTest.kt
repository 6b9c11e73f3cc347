/*
 * Builds a Retrofit instance with RetrofitCallAdapterFactory registered ahead of Gson and asks it
 * for a LocalisedString body converter. An empty body must convert to null, while a JSON body
 * still reaches Gson and parses.
 */
package app.network

import com.galraro.data.util.LocalisedString
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's converter stack (this factory before Gson, as HttpClientProvider adds them): an empty body is null. */
class RetrofitCallAdapterFactoryTest {
    @Test
    fun emptyBodiesAreNullAndOthersGoToGson() {
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/")
            .addConverterFactory(RetrofitCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // Retrofit asks the converter factories in the order they were added and uses the first
        // converter returned.
        val converter = retrofit.responseBodyConverter<Any>(LocalisedString::class.java, arrayOf())
        assertNull(converter.convert("".toResponseBody()))
        assertEquals("Hello", (converter.convert("""{"Language":"en","Value":"Hello"}""".toResponseBody()) as LocalisedString).value)
    }
}
