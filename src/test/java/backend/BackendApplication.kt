package backend

import android.content.res.Resources
import com.galraro.R
import com.galraro.application.TestTunedApplication

/**
 * The test application (TestTunedApplication, the app's own start) with a backend stand-in of its own on a free
 * port, and the app's base URL and image service settings (config_base_url, config_thumbor_endpoint) answering that
 * stand-in, so the app's component graph reaches it. A test class names it in @Config(application = ...) and stops [server] after each test.
 * The port is a free one unless a subclass asks for another (the start runner, StartApp).
 */
open class BackendApplication(port: Int = 0) : TestTunedApplication() {
    val server: BackendServer = BackendServer.start(port)

    private val redirected by lazy {
        val base = super.getResources()
        @Suppress("DEPRECATION")
        object : Resources(base.assets, base.displayMetrics, base.configuration) {
            override fun getString(id: Int): String = when (id) {
                R.string.config_base_url -> server.baseUrl()
                R.string.config_thumbor_endpoint -> server.baseUrl() + "images/"
                else -> super.getString(id)
            }
        }
    }

    override fun getResources(): Resources = redirected
}
