package app.sync2

import android.text.TextUtils
import android.webkit.WebView
import actions.ActionDispatcher
import app.album.presenter.AlbumPresenter
import app.common.NumberDefaults
import app.compat.KeyHasher
import app.support.UtilityHub
import app.library.queries.RealmCache as ContentRepositoryImpl
import auth.status.LoginStatus as LoginResult
import auth.status.SubscriptionState as LoginStatus
import app.mvp.BasePresenter
import app.presenters.ScreenPresenter
import app.profile.ProfilePresenter
import app.tasks.SyncResultHandler
import app.ui.FrameClickHandler
import app.dispatch3.UserFetcher
import app.util.Completables
import app.views.UiHelper
import com.galraro.data.album.model.Album
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.realm.model.roAudiobookChapterReadHistory
import com.galraro.data.realm.model.roAudiobookReadHistory
import com.galraro.data.realm.model.roProduct
import com.galraro.data.stream.model.MediaAsset
import com.galraro.data.track.model.Track
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User
import com.galraro.presentation.alarm.view.EditAlarmActivity
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.profile.view.ProfileActivity
import io.realm.RealmList
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

// CallbackDispatcher's branches for a library's own internals that no app code builds (held out of the build).
private class CallbackDispatcherLibrary(@JvmField val target: Any?, @JvmField val kind: Int) : o.i0_2, j4.Q_2, m1.n_2 {
    override fun b(s: String?, i: Int, e: IOException?, bs: ByteArray?, map: Map<String, List<String>>?) {
        (target as j4.n1_2).r(s, i, e, bs, map)
    }

    override fun a(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun createWebView(view: WebView?): WebViewProviderBoundaryInterface {
        return xe.b_2.c(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    fun isPendingLoad(): Boolean {
        val i0 = target as j4.i0_2
        // True only when b is empty and i.W(3) holds once d has been run on i; any other case
        // returns false.
        if (TextUtils.isEmpty(i0.b)) {
            val i = i0.i
            j4.i0_2.d(i)
            if (i.W(3)) {
                return true
            }
        }
        return false
    }

    companion object {
        // A single-character code is resolved to its status, anything else is UNINITIALIZED
        @JvmStatic
        fun fromCode(s: String?): CallbackDispatcher {
            // The length check protects s[0]: an empty or null code fails isEmpty, and a code
            // longer than one character falls back to UNINITIALIZED.
            return CallbackDispatcher(if (!TextUtils.isEmpty(s) && s!!.length <= 1) j4.r0_2.b(s[0]) else j4.p0.UNINITIALIZED, 23)
        }
    }
}
