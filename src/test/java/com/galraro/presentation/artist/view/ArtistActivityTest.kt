/*
 * Opens ArtistActivity in Robolectric, by an artist_id extra or by a deep link, and checks what it
 * shows. It covers the name and favourite state, and the toast and repository state after tapping
 * the favourite item. It also checks the icon after the menu is rebuilt, the overview's top tracks
 * and the report dialog's outcome. Each test starts or signs in the app and serves the download
 * service first, and the server is stopped after each test.
 */
package com.galraro.presentation.artist.view

import backend.start
import backend.serve
import backend.idleUntil
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import backend.BackendApplication
import com.galraro.R
import com.galraro.service.sync.SyncServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import backend.signIn
import backend.find
import backend.nextStarted
import backend.texts
import android.net.Uri
import app.artist.ArtistOverviewView
import app.helpers.handleDeepLink
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse

/** The artist screen, opened by id as a search result opens it: the artist's name, its follow action, and its report; opened by its link, its songs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ArtistActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun artistShowsItsNameAndFollows() {
        app.start() // a new device's first start: the device's own user
        // As Android does when the overview binds the app's download service: the service starts and hands its binder.
        app.serve(SyncServiceImpl::class.java)
        val activity = Robolectric.buildActivity(ArtistActivity::class.java, Intent().putExtra("artist_id", 1)).setup().get()
        // favorite stays null until the follow state loads, so the wait covers both the name and
        // that state before either is checked.
        idleUntil { activity.binding.collapsedTitle.text.isNotEmpty() && activity.favorite != null }
        assertEquals("Nova Lane", activity.binding.collapsedTitle.text.toString())
        assertEquals(false, activity.favorite)

        shadowOf(activity).clickMenuItem(R.id.menu_favorite)
        // followSource becoming null marks the follow request done; the toast and the repository
        // are read only after that.
        idleUntil { activity.presenter.followSource == null }
        assertEquals(true, activity.favorite)
        assertEquals(activity.getString(R.string.follow_toast_format, activity.getString(R.string.lib_collection)),
            ShadowToast.getTextOfLatestToast())
        // Asks the artist repository itself, so the follow is checked beyond the screen's own
        // flag.
        assertEquals(true, activity.presenter.facade.artistRepository.isFollowingArtist(1).blockingGet())
    }

    @Test
    fun aFollowedArtistKeepsItsFavouriteIconWhenTheMenuIsRebuilt() {
        app.start()
        app.serve(SyncServiceImpl::class.java)
        val activity = Robolectric.buildActivity(ArtistActivity::class.java, Intent().putExtra("artist_id", 1)).setup().get()
        idleUntil { activity.favorite != null }
        shadowOf(activity).clickMenuItem(R.id.menu_favorite)
        idleUntil { activity.presenter.followSource == null }
        // The menu is built again, as the pager does when a page attaches.
        activity.invalidateOptionsMenu()
        shadowOf(Looper.getMainLooper()).idle()
        val icon = activity.binding.toolbar.menu.findItem(R.id.menu_favorite).icon
        assertEquals(R.drawable.ic_favorite, icon?.let { shadowOf(it).createdFromResId })
    }

    @Test
    fun aLinkOpensTheArtistWithItsSongs() {
        app.signIn("demo", "demo")
        app.serve(SyncServiceImpl::class.java)
        // handleDeepLink only starts an activity; its intent is taken from nextStarted and built
        // into the artist screen below.
        app.handleDeepLink(Uri.parse("/artists/1"))
        val activity = Robolectric.buildActivity(ArtistActivity::class.java, app.nextStarted()).setup().get()
        val songs = listOf("Morning Call", "Open Road")
        // Empty until an ArtistOverviewView is in the window, so the wait can poll it before the
        // page is attached.
        fun shown() = find(activity.window.decorView, ArtistOverviewView::class.java)?.let { texts(it.binding.topTracksList) }.orEmpty()
        idleUntil({ activity.window.decorView }) { shown().containsAll(songs) }
        assertTrue(shown().toString(), shown().containsAll(songs))
    }

    @Test
    fun reportAsksWhyAndStaysOnTheArtist() {
        app.signIn("demo", "demo")
        app.serve(SyncServiceImpl::class.java)
        val activity = Robolectric.buildActivity(ArtistActivity::class.java, Intent().putExtra("artist_id", 1)).setup().get()
        shadowOf(activity).clickMenuItem(R.id.menu_report)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks the first reason in the dialog's list; the toast then reports the send and the
        // artist screen stays open.
        dialog.listView.performItemClick(null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
