package backend

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import com.galraro.R
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The application context with the app's base URL setting (config_base_url) pointed at this running stand-in. */
fun BackendServer.appContext(): Context {
    val app = RuntimeEnvironment.getApplication()
    @Suppress("DEPRECATION")
    val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
        override fun getString(id: Int): String = if (id == R.string.config_base_url) baseUrl() else super.getString(id)
    }
    return object : ContextWrapper(app) {
        override fun getResources(): Resources = resources
    }
}

/** A Retrofit on the stand-in, built as the app's HttpClientProvider builds it (Gson, RxJava 2). */
fun BackendServer.retrofit(): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl())
    .addConverterFactory(GsonConverterFactory.create())
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .build()
