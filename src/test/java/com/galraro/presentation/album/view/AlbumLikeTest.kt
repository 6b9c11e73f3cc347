/*
 * Signs the demo user in, opens album 11, taps the collection menu item and waits for the
 * presenter to finish the request. It then opens the saved-albums product list with the library's
 * extras and waits for the album's title there. The server is stopped after the test.
 */
package com.galraro.presentation.album.view

import backend.start
import backend.serve
import backend.texts
import backend.idleUntil
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.device.info.DeviceInfo
import backend.BackendApplication
import backend.signIn
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.tpauthentication.TpAuthenticationRepository
import com.galraro.data.user.model.LoginType
import com.galraro.presentation.productlist.view.ProductListActivity
import com.galraro.service.sync.SyncServiceImpl
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The signed-in user likes an album on its screen and finds it among the library's saved albums. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class AlbumLikeTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun likedAlbumIsListedInTheLibrary() {
        app.signIn("demo", "demo")
        val graph = (app as TunedApplication).applicationComponent
        app.start()
        app.serve(SyncServiceImpl::class.java)

        val album = Robolectric.buildActivity(AlbumActivity::class.java, Intent().putExtra("album_id", 11)).setup().get()
        // The click waits for the presenter's album, so the collection item acts on a loaded
        // album.
        idleUntil({ album.window.decorView }) { album.presenter.album != null }
        shadowOf(album).clickMenuItem(R.id.menu_collection)
        // favouriteSource going back to null marks the request done; inCollectionState is compared
        // to true, so a null state fails too.
        idleUntil({ album.window.decorView }) { album.presenter.favouriteSource == null }
        assertTrue(album.inCollectionState == true)

        // The library's saved albums, opened with the extras the library builds for them.
        val saved = Intent(app, ProductListActivity::class.java)
            .putExtra("product_list_type", "FAV_ALBUMS").putExtra("activity_name", app.getString(R.string.album))
        // FAV_ALBUMS picks the saved-albums list and activity_name carries the album string; the
        // screen is built straight from this intent.
        val list = Robolectric.buildActivity(ProductListActivity::class.java, saved).setup().get()
        // texts gathers the text of every view under the decor view; the wait keeps the assertion
        // from running before the list loads.
        idleUntil({ list.window.decorView }) { "First Light" in texts(list.window.decorView) }
        // The collected texts are the failure message, so a miss shows everything the screen drew.
        assertTrue(texts(list.window.decorView).toString(), "First Light" in texts(list.window.decorView))
    }
}
