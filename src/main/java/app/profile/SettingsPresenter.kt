/*
 * Presents the audio settings screen and manages its Rx subscriptions across the lifecycle.
 * onResume pushes the mobile streaming setting to the view, then starts two cache reads that run
 * on the IO scheduler and deliver on the main thread, and resubscribes the stored profile request
 * if there is one. onPause disposes those three subscriptions, while onStart and onCreate do
 * nothing. The view field must be set before onResume, because settingsView() reads it.
 */
package app.profile

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.galsalin.AppConfig
import app.sync2.SettingsFacade
import app.handlers.IndexedFunction
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import app.local.CacheTask
import io.reactivex.android.schedulers.AndroidSchedulers
import app.mappers.IndexedMapper
import app.myprofile.ui.AudioSettingsView
import app.profile.PresenterCallback as SettingsConsumer
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SettingsPresenter(
    @JvmField
    val settingsFacade: SettingsFacade,
    val config: AppConfig,
    @JvmField
    val analytics: AnalyticsTracker
) : Presenter {
    /**
     * Lateinit: reading it through settingsView() before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: AudioSettingsView

    @JvmField
    var boundView: AudioSettingsView? = null

    /** The screen that opens the settings' sub-screens: the bound settings view. */
    val router: AudioSettingsView get() = boundView!!

    @JvmField
    var settingsSubscription: Single<*>? = null

    @JvmField
    var settingsDisposable: Disposable? = null

    @JvmField
    var profileSubscription: Single<*>? = null

    @JvmField
    var profileDisposable: Disposable? = null

    /** The audio quality update in flight (a new one starts only when this is null) and its subscription. */
    @JvmField
    var qualityRequest: Single<*>? = null

    @JvmField
    var qualityDisposable: Disposable? = null

    private var registrationDisposable: Disposable? = null

    override fun onStart() {
    }

    fun settingsView(): SettingsView = view

    override fun onCreate(bundle: Bundle?) {
    }

    fun subscribeToStreamingSettings() {
        val localStore = settingsFacade.localStore
        val task = CacheTask(localStore, 1)
        val source = Single.fromCallable(task).subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        val observed = source.observeOn(scheduler)
        val mapper = IndexedFunction(this, 25)
        // The cache read with task index 1 is mapped by IndexedFunction 25 and delivered to
        // callback kind 1; each call replaces the stored disposable, and onPause disposes it.
        settingsDisposable = ViewUtils.subscribe(observed.map(mapper), SettingsConsumer(this, 1))
    }

    fun subscribeToRegistration() {
        val localStore = settingsFacade.localStore
        val task = CacheTask(localStore, 0)
        val source = Single.fromCallable(task).subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        val observed = source.observeOn(scheduler)
        val mapper = IndexedMapper(this, 29)
        // Same pipeline as the streaming read, but with cache task 0, IndexedMapper 29 and
        // callback kind 0.
        registrationDisposable = ViewUtils.subscribe(observed.map(mapper), SettingsConsumer(this, 0))
    }

    override fun onPause() {
        // Only these three subscriptions are disposed here; the fields keep the disposed objects
        // until the next onResume replaces them.
        val settingsDisposable = this.settingsDisposable
        if (settingsDisposable != null) {
            settingsDisposable.dispose()
        }
        val profileDisposable = this.profileDisposable
        if (profileDisposable != null) {
            profileDisposable.dispose()
        }
        val registrationDisposable = this.registrationDisposable
        if (registrationDisposable != null) {
            registrationDisposable.dispose()
        }
    }

    override fun onResume() {
        val settingsView = settingsView()
        // The streaming toggle is set on the view before either cache read is started.
        val allowed = settingsFacade.streamingSetting.isEnabled()
        (settingsView as AudioSettingsView).setMobileStreamingAllowed(allowed)
        subscribeToStreamingSettings()
        subscribeToRegistration()
        val subscription = profileSubscription
        profileDisposable = if (subscription != null) {
            // Callback kinds 2 and 3 are passed as the two handlers; when no request is stored,
            // the field is set to null.
            ViewUtils.subscribe(subscription, SettingsConsumer(this, 2), SettingsConsumer(this, 3))
        } else {
            null
        }
    }
}
