package app.sync2

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import app.galsalin.AdexConfiguration
import app.dranera.PlaybackController
import realm.RealmQueryFilters
import app.launcher.Logger2
import app.launcher.OverlayIntentLauncher
import app.dispatch2.DispatchingCallback
import app.dispatch3.UserFetcher
import app.family.ProfileImageMapper
import app.helpers.ViewUtils
import app.helpers.DialogAction
import app.library.queries.ListMergeFunction
import app.profile.DispatchAdapter
import app.rx.RxDefaults
import app.ui.ContextActions
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.DeviceNotAvailableException
import com.galraro.data.device.model.Device
import com.galraro.data.fenririx.model.FenriRix
import com.galraro.data.live.LiveService
import com.galraro.data.player.StreamLocationNonFatalException
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.data.user.model.User
import com.galraro.data.user.model.UserImageType
import com.galraro.data.util.ZipStatus
import com.galraro.data.version.VersionListener
import com.galraro.data.version.model.VersionInfo
import retrofit2.HttpException
import storage.PrefsStorage
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.Properties

// MultiStepHandler's branches for a library's own internals that no app code builds (held out of the build).
private class MultiStepHandlerLibrary : Subtitle {
    @JvmField val kind: Int
    @JvmField val primary: Any?
    @JvmField val secondary: Any?

    /**
     * Storage pairs always use kind 26, which none of the kind switches handle explicitly.
     */
    constructor(defaultKeyValueStorage: PrefsStorage, usercentricsKeyValueStorage: PrefsStorage) {
        kind = 26
        primary = defaultKeyValueStorage
        secondary = usercentricsKeyValueStorage
    }

    /**
     * Maps a time to an index in the sorted times array; a result past the end becomes -1 to mean
     * that no later entry exists.
     */
    override fun getNextEventTimeIndex(l: Long): Int {
        val times = secondary as LongArray
        val index = Util.binarySearchCeil(times, l, false, false)
        return if (index >= times.size) -1 else index
    }

    fun onDestroyActionMode(mode: m.a_2) {
        val wrapper = primary as com.google.firebase.messaging.q_2
        val wrappedMode = wrapper.f(mode)
        (wrapper.b as ActionMode.Callback).onDestroyActionMode(wrappedMode)
        val delegate = secondary as i.B_2
        // Callbacks already queued on the decor view are cancelled before the mode is torn down.
        if (delegate.D != null) {
            delegate.s.decorView.removeCallbacks(delegate.E)
        }
        if (delegate.C != null) {
            // Any running animation is cancelled, then the view fades to alpha 0 and the cleanup
            // runs on its completion.
            delegate.F?.b()
            val animator = c0.U_2.a(delegate.C)
            animator.a(0.0f)
            delegate.F = animator
            animator.d(i.s_2(this, 2))
        }
        delegate.B = null
        c0.F_2.c(delegate.H)
        delegate.J()
    }

    override fun getEventTime(i1: Int): Long {
        // Both checks keep the index within 0 until size, in that order, before the array is read.
        Assertions.checkArgument(i1 >= 0)
        val times = secondary as LongArray
        Assertions.checkArgument(i1 < times.size)
        return times[i1]
    }

    @Suppress("UNCHECKED_CAST")
    fun onPrepareActionMode(mode: m.a_2, menu: n.m_2): Boolean {
        c0.F_2.c((secondary as i.B_2).H)
        val wrapper = primary as com.google.firebase.messaging.q_2
        val wrappedMode = wrapper.f(mode)
        val menus = wrapper.e as D.m_2<Any?, Any?>
        // A wrapped menu is created once per menu and then cached, so later prepares reuse the
        // same wrapper.
        var wrappedMenu = menus.getOrDefault(menu, null) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = n.C_2(wrapper.c as Context, menu)
            menus.put(menu, wrappedMenu)
        }
        return (wrapper.b as ActionMode.Callback).onPrepareActionMode(wrappedMode, wrappedMenu)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getCues(l: Long): List<Cue> {
        // When there is no matching index, or the entry found is the sentinel cue, an empty list
        // is returned.
        val index = Util.binarySearchFloor(secondary as LongArray, l, true, false)
        if (index != -1) {
            val cue = (primary as Array<Cue>)[index]
            if (cue !== Cue.EMPTY) {
                return Collections.singletonList(cue)
            }
        }
        return Collections.emptyList()
    }

    override fun getEventTimeCount(): Int = (secondary as LongArray).size
}
