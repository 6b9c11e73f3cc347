package presenter

import app.analytics.AnalyticsTracker
import app.galsalin.AppConfig
import app.lifecycle.Presenter
import com.galraro.data.user.SessionManager2
import com.galraro.presentation.player.view.PlayerSettingActivity
import io.reactivex.Single
import player.settings.PlayerSettings

/**
 * The player settings screen's presenter. The player's stored settings and the analytics come from
 * the session; [syncService] is the engine the screen asks whether it is running before it offers
 * the equaliser and the sleep timer.
 */
class PlayerPresenter(val syncService: Any?, val config: AppConfig, val session: SessionManager2) : Presenter {
    lateinit var view: PlayerSettingActivity

    /** The user being loaded for the audio quality row; cleared when the load ends. */
    var userSource: Single<*>? = null

    val settings: PlayerSettings get() = session.playerSettings

    val analytics: AnalyticsTracker get() = session.analyticsTracker

    // The presenter under the names the screen's listeners read the stored settings through.
    val interactor: PlayerPresenter get() = this
    val settingsRepository: PlayerPresenter get() = this
    val settingRepository: PlayerPresenter get() = this
    val dataSource: PlayerSettings get() = settings
    val repository: PlayerPresenter get() = this

    /** The signed-in user as stored (the dranera switch reads the audio quality it had from it). */
    fun fetch(): Single<com.galraro.data.user.model.User> = app.dispatch3.UserFetcher.fetchUser(session.userStore)

    /** The audio settings' dependencies, whose local settings keep the quality saved before dranera. */
    lateinit var facade: app.sync2.SettingsFacade

    /**
     * The chosen streaming quality: shown at once and saved to the user's profile (only the audio
     * quality is sent). The profile keeps one quality, so [isCellular] does not set a separate one.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setQuality(audioQuality: com.galraro.data.setting.model.AudioQuality, isCellular: Boolean) {
        player.presenter.AudioQualityCallback(this, 0)(audioQuality)
        val update = app.dispatch3.UserFetcher.fetchWithFlags(session.userStore, null, null, null, null, null, null,
            null, audioQuality, null, null, null, null, null, 8063)
        val source = app.helpers.ViewUtils.cached(app.helpers.ViewUtils.applySchedulers(update))
        userSource = source
        userDisposable = app.helpers.ViewUtils.subscribe(source, player.presenter.AudioQualityCallback(this, 1),
            player.presenter.AudioQualityCallback(this, 2))
    }

    /** The subscription to [userSource], dropped on pause. */
    var userDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * The audio quality row shows the quality the stored user has (AudioQualityCallback 1, which ends the load; 2 on
     * a failure); an update still running when the screen was paused is subscribed again.
     */
    override fun onResume() {
        @Suppress("UNCHECKED_CAST")
        val source = (userSource ?: app.helpers.ViewUtils.applySchedulers(fetch()).also { userSource = it }) as Single<Any>
        userDisposable = app.helpers.ViewUtils.subscribe(source, player.presenter.AudioQualityCallback(this, 1),
            player.presenter.AudioQualityCallback(this, 2))
    }

    override fun onPause() {
        userDisposable?.dispose()
    }
}
