/*
 * Runs the app's interceptors in a real OkHttpClient whose last interceptor records the request
 * and answers 200 without any network. The header test fills the encrypted preferences that the
 * interceptors read. The other tests make the last interceptor throw, to see how RetryInterceptor
 * and UserHeaderInterceptor pass failures on.
 */
package app.network

import app.secureprefs.EncryptedPreferences
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

/** The app's request interceptors: user headers from the stored user and settings, cancelled calls as a 420. */
@RunWith(RobolectricTestRunner::class)
class UserHeaderInterceptorTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Holds the request as it reached the last interceptor, after the earlier interceptors have
     * added their headers.
     */
    private var sent: Request? = null

    /**
     * Interceptors run in the order they are added, so end always sees what the others built, or
     * throws in place of a reply.
     */
    private fun client(vararg interceptors: Interceptor, end: Interceptor = Interceptor { chain ->
        sent = chain.request()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build()
    }) = OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) }; addInterceptor(end) }.build()

    private fun call(client: OkHttpClient) = client.newCall(Request.Builder().url("http://localhost/").build()).execute()

    @Test
    fun headersComeFromTheStoredUserAndLanguage() {
        // The three instances differ only in their second argument. Together they produce the
        // Country, ContentLanguage and Language headers checked below.
        val interceptors = arrayOf(UserHeaderInterceptor(context, 0), UserHeaderInterceptor(context, 1), UserHeaderInterceptor(context, 2))
        call(client(*interceptors))
        // With no stored user yet, no Country header is sent.
        assertNull(sent!!.header("Country"))

        val users = EncryptedPreferences(context, "${context.packageName}_user_preferences")
        users.putEncrypted("current_user", """{"UserId":1,"Country":"GB","ContentLanguages":[{"Code":"en","LocalDisplayName":"English"},{"Code":"ms","LocalDisplayName":"Melayu"}]}""")
        EncryptedPreferences(context, "${context.packageName}_application").putEncrypted("language", "fr")
        call(client(*interceptors))
        // The stored content languages are joined with commas in their stored order: en then ms
        // gives en,ms.
        assertEquals("en,ms", sent!!.header("ContentLanguage"))
        assertEquals("GB", sent!!.header("Country"))
        assertEquals("fr", sent!!.header("Language"))
    }

    @Test
    fun aCancelledCallBecomesA420AndOtherFailuresPass() {
        // An IOException whose message is Canceled comes back as a 420 response instead of a
        // failure.
        val response = call(client(RetryInterceptor(0), end = Interceptor { throw IOException("Canceled") }))
        assertEquals(420, response.code)
        try {
            // Any other IOException reaches the caller unchanged, with its message intact.
            call(client(RetryInterceptor(0), end = Interceptor { throw IOException("reset") }))
            throw AssertionError("no failure")
        } catch (e: IOException) {
            assertEquals("reset", e.message)
        }
    }

    @Test
    fun aNetworkFailureBehindTheHeadersIsNotSentAgain() {
        var sends = 0
        try {
            call(client(UserHeaderInterceptor(context, 2), end = Interceptor { sends++; throw IOException("reset") }))
            throw AssertionError("no failure")
        } catch (e: IOException) {
            assertEquals("reset", e.message)
        }
        // A single send shows that the failure was passed on rather than retried.
        assertEquals(1, sends)
    }
}
