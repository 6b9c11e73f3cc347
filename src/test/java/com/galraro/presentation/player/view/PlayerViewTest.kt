package com.galraro.presentation.player.view

import backend.start
import backend.serve
import backend.grantRights
import backend.signIn
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.galsalin.AppConfig
import backend.BackendApplication
import backend.retrofit
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.tpauthentication.TpAuthenticationRepository
import com.galraro.data.user.model.LoginType
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.sync.SyncServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import app.bottomsheet.BottomSheetOptionsAdapter
import app.bottomsheet.BottomSheetProductPicker
import app.bottomsheet.PlayerControlsDialog
import app.model.OptionType
import app.bottomsheet.OptionListDialog
import app.model.SleepTimerOption
import backend.nextStarted
import org.robolectric.shadows.ShadowSystemClock
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The player sheet: a track tapped on the album screen plays in the music service, the mini player shows it and
 * its play/pause and skip buttons change what it shows; the full player lists the queue and shows the lyrics.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class, shadows = [SessionRelay::class, SessionRelay.Controller::class])
class PlayerViewTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication
    private lateinit var music: ServiceController<MusicPlayerServiceImpl>
    private lateinit var activity: AlbumActivity

    @After
    fun stop() = app.server.stop()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun texts(v: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) into += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), into)
        return into
    }

    private fun <T : View> find(type: Class<T>, v: View = activity.window.decorView): T? {
        if (type.isInstance(v)) return type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(type, v.getChildAt(i))?.let { return it }
        return null
    }

    /** Taps a button that sends the music service a command, and delivers it as Android does. */
    private fun tap(button: View) {
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        while (true) music.withIntent(shadowOf(app).nextStartedService ?: break).startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun icon(button: ImageView) = shadowOf(button.drawable).createdFromResId

    /** The demo user, signed in through the app's repositories, taps the first track on the album screen. */
    private fun playFromAlbum(position: Int = 0) {
        // The rights the backend grants the account (the test's own call: the demo user is not a subscriber).
        app.grantRights("AlbumShuffle")
        val component = (app as TunedApplication).applicationComponent
        SessionRelay.follow(component.mediaSession.controller.mediaController as android.media.session.MediaController)
        app.signIn("demo", "demo")
        app.start()

        // As Android does when the screens bind the app's services: each starts and hands its binder.
        app.serve(SyncServiceImpl::class.java)
        activity = Robolectric.buildActivity(AlbumActivity::class.java, Intent().putExtra("album_id", 11)).setup().get()
        // The music service is bound only on the tap; Robolectric takes its binder beforehand.
        val player = Intent(app, MusicPlayerServiceImpl::class.java)
        music = Robolectric.buildService(MusicPlayerServiceImpl::class.java, player).create()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(player, player.component, music.get().onBind(player))

        val list = activity.binding.trackList
        idleUntil { list.adapter!!.itemCount >= 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun miniPlayerShowsTheTappedTrackAndFollowsItsButtons() {
        playFromAlbum()
        idleUntil { find(CollapsedPlayerContentView::class.java)?.let { "Morning Call" in texts(it) } == true }
        val mini = find(CollapsedPlayerContentView::class.java)!!
        assertEquals(listOf("Morning Call", "Nova Lane"), texts(mini).filter { it.isNotEmpty() })

        // The tapped track plays: the button offers pause.
        val play = mini.findViewById<ImageView>(R.id.play_button)!!
        idleUntil { icon(play) == R.drawable.pause_icon_alt_41dp }
        assertEquals(R.drawable.pause_icon_alt_41dp, icon(play))
        tap(play)
        assertEquals(R.drawable.play_icon_alt_41dp, icon(play))
        tap(mini.findViewById<View>(R.id.skip_button)!!)
        assertEquals(listOf("Open Road", "Nova Lane"), texts(mini).filter { it.isNotEmpty() })
        tap(play)
        assertEquals(R.drawable.pause_icon_alt_41dp, icon(play))
    }

    /** Lays a list out on a phone-sized screen and reads its texts, as the user sees them. */
    private fun shown(list: androidx.recyclerview.widget.RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return texts(list).filter { it.isNotEmpty() }
    }

    /** The demo user plays the album's first track and opens the player sheet to its full player. */
    private fun openFullPlayer(position: Int = 0): ExpandedPlayerContentView {
        playFromAlbum(position)
        idleUntil { find(CollapsedPlayerContentView::class.java) != null }
        find(PlayerView::class.java)!!.performClick()
        idleUntil { find(ExpandedPlayerContentView::class.java) != null }
        return find(ExpandedPlayerContentView::class.java)!!
    }

    @Test
    fun fullPlayerListsTheQueue() {
        val queue = openFullPlayer().binding.queueList
        val listed = { (queue.adapter as app.player.callbacks.ProductCarouselAdapter).products.map { it.getProductTitle(app) } }
        idleUntil { listed().isNotEmpty() }
        assertEquals(listOf("Morning Call", "Open Road"), listed())
        queue.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
        queue.layout(0, 0, 1080, 1080)
        assertEquals(2, queue.childCount)
    }

    @Test
    fun fullPlayerShowsTheLyricsOrTheAppsMessage() {
        val full = openFullPlayer()
        val lyrics = full.binding.lyricsRecyclerView
        full.binding.secondTabContainer.performClick()
        idleUntil { (lyrics.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Wake up, the morning is calling", "Open the window, let the light in"), shown(lyrics))

        // The next track is marked as having lyrics, but the backend has none for it.
        tap(full.binding.nextButton)
        idleUntil { full.binding.lyricsMessageText.isShown }
        assertEquals(app.getString(R.string.lyrics_load_failed), full.binding.lyricsMessageText.text.toString())
    }

    @Test
    fun queueSheetRemovesATrack() {
        val full = openFullPlayer()
        // The full player's queue button opens the queue sheet, which lists the album's tracks.
        idleUntil { full.binding.moreButton.hasOnClickListeners() }
        full.binding.moreButton.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is PlayerControlsDialog }
        val rows = (ShadowDialog.getLatestDialog() as PlayerControlsDialog).binding.rvQueue
        idleUntil { shown(rows).contains("Open Road") }
        assertEquals(listOf("Morning Call", "Open Road"), shown(rows).filter { it == "Morning Call" || it == "Open Road" })
        // Each row shows its track's duration (the stand-in's tracks last a second).
        assertEquals(2, shown(rows).count { it == "0:00:01" })

        // The second row's more button offers "Remove from queue".
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.firstImage).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is BottomSheetProductPicker }
        val options = (ShadowDialog.getLatestDialog() as BottomSheetProductPicker).binding.optionsList
        val items = options.adapter as BottomSheetOptionsAdapter
        backend.idleUntil({ options }) { OptionType.REMOVE_FROM_QUEUE in items.items }
        org.junit.Assert.assertTrue(items.items.toString(), OptionType.REMOVE_FROM_QUEUE in items.items)
        shown(options)
        options.findViewHolderForAdapterPosition(items.items.indexOf(OptionType.REMOVE_FROM_QUEUE))!!.itemView.performClick()
        idleUntil { music.get().dispatcher().queue!!.tracks.size == 1 }
        assertEquals(listOf(31), music.get().dispatcher().queue!!.tracks.map { it.id })
        idleUntil { !shown(rows).contains("Open Road") }
        assertEquals(false, shown(rows).contains("Open Road"))
    }

    /** Opens the player settings from the full player's Settings button. */
    private fun openSettings(full: ExpandedPlayerContentView): org.robolectric.android.controller.ActivityController<PlayerSettingActivity> {
        full.binding.menuButton.performClick()
        return Robolectric.buildActivity(PlayerSettingActivity::class.java, app.nextStarted()).setup()
    }

    @Test
    @Config(instrumentedPackages = ["app.task", "app.player.callbacks", "com.galraro.presentation.player.view"])
    fun sleepTimerStopsPlaybackAndVolumeLimitIsApplied() {
        // The album's last track plays; its player settings set a 5-minute sleep timer and a volume limit of 40 %.
        val full = openFullPlayer(1)
        val playing = { music.get().dispatcher().playRequested }
        idleUntil { playing() }
        // Opening the full player keeps the track that plays (its artwork carousel settles on it).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Open Road", music.get().metadata?.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_TITLE))
        val settings = openSettings(full)
        settings.get().binding.btnSleepTimer.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is OptionListDialog }
        val timers = (ShadowDialog.getLatestDialog() as OptionListDialog).binding.recyclerView
        shown(timers)
        timers.findViewHolderForAdapterPosition(SleepTimerOption.entries.indexOf(SleepTimerOption.MIN5))!!.itemView.performClick()
        settings.get().binding.sdbBalance.progress = 40
        shadowOf(Looper.getMainLooper()).idle()
        while (true) music.withIntent(shadowOf(app).nextStartedService ?: break).startCommand(0, 1)
        assertEquals(0.4f, music.get().volume, 0.001f)

        // Reopened, the settings show the timer counting down and the limit.
        settings.pause().stop().destroy()
        val again = openSettings(full).get()
        assertEquals(true, Regex("0[34]:[0-5][0-9]").matches(again.binding.titleSleepTimer.text))
        assertEquals(40, again.binding.sdbBalance.progress)

        // Playback goes on until the timer nears its end; then the sound fades out and stops.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(250))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(true, playing())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); !playing() }
        assertEquals(false, playing())
    }
}
