package com.galraro.service.auto.misc

import app.galsalin.AppConfig
import backend.BackendApplication
import backend.connectNetwork
import backend.idleUntil
import com.galraro.data.artist.model.Artist
import com.galraro.data.product.model.toMediaBrowserCompat
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.FileInputStream
import java.net.URL
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/**
 * The stand-in's artist as Android Auto browses it (Product.toMediaBrowserCompat): its icon is a content URI carrying the image
 * token, and AndroidAutoLocalUriContentProvider serves that URI (on a binder thread, as a browser asks) with the
 * artist's image, fetched through the app's image service (ThumborImageManager) from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class AndroidAutoLocalUriContentProviderTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun anArtistsIconIsServedByItsToken() {
        app.connectNetwork()
        val artist = app.applicationComponent.gson.fromJson(URL(app.server.baseUrl() + "artists/2").readText(), Artist::class.java)
        val icon = artist.toMediaBrowserCompat(app, AppConfig(app), null, null, null, false).description.iconUri!!

        val served = FutureTask { FileInputStream(app.contentResolver.openFileDescriptor(icon, "r")!!.fileDescriptor).readBytes() }
        Thread(served).start()
        idleUntil(20_000) { served.isDone }

        assertArrayEquals(URL(app.server.baseUrl() + "media/cover.png").readBytes(), served.get(1, TimeUnit.SECONDS))
    }
}
