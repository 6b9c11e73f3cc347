package app.profile

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.galsalin.AppConfig
import app.disposal.DisposalHelper
import app.facade.SettingsFacade
import app.handlers.IndexedFunction
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import app.local.CacheTask
import app.mainthread.UiSchedulers
import app.mappers.IndexedMapper
import app.myprofile.ui.AudioSettingsView
import app.observers.ObserverHandle
import app.operators.ScheduledSingle
import app.operators.TransformedSingle
import app.schedulers.WorkerSchedulers
import app.sources.CallableSource

class SettingsPresenter(
    val settingsFacade: SettingsFacade,
    val config: AppConfig,
    val analytics: AnalyticsTracker
) : Presenter {
    lateinit var view: AudioSettingsView

    @JvmField
    var boundView: AudioSettingsView? = null

    @JvmField
    var settingsSubscription: ScheduledSingle? = null

    @JvmField
    var settingsDisposable: ObserverHandle? = null

    @JvmField
    var profileSubscription: ScheduledSingle? = null

    @JvmField
    var profileDisposable: ObserverHandle? = null

    override fun onStart() {
    }

    fun settingsView(): SettingsView = view

    override fun onCreate(bundle: Bundle?) {
    }

    fun subscribeToStreamingSettings() {
        val localStore = settingsFacade.localStore
        val task = CacheTask(localStore, 1)
        val source = CallableSource(task, 2).subscribeOn(WorkerSchedulers.BACKGROUND)
        val scheduler = UiSchedulers.main()
        val observed = ScheduledSingle(source, scheduler, 0)
        val mapper = IndexedFunction(this, 25)
        ViewUtils.subscribe(TransformedSingle(observed, mapper, 1), SettingsConsumer(this, 1))
    }

    fun subscribeToRegistration() {
        val localStore = settingsFacade.localStore
        val task = CacheTask(localStore, 0)
        val source = CallableSource(task, 2).subscribeOn(WorkerSchedulers.BACKGROUND)
        val scheduler = UiSchedulers.main()
        val observed = ScheduledSingle(source, scheduler, 0)
        val mapper = IndexedMapper(this, 29)
        ViewUtils.subscribe(TransformedSingle(observed, mapper, 1), SettingsConsumer(this, 0))
    }

    /**
     * Only the subscriptions made on resume are disposed; fields stay set, so a later resume
     * replaces them with new ones.
     */
    override fun onPause() {
        // Copies to locals so each nullable field is checked and disposed as the same value.
        val settingsDisposable = this.settingsDisposable
        if (settingsDisposable != null) {
            DisposalHelper.dispose(settingsDisposable)
        }
        val profileDisposable = this.profileDisposable
        if (profileDisposable != null) {
            DisposalHelper.dispose(profileDisposable)
        }
    }

    override fun onResume() {
        val settingsView = settingsView()
        // The toggle is set from the stored setting before the async loads start, so it shows the
        // right state at once.
        val allowed = settingsFacade.streamingSetting.isEnabled()
        (settingsView as AudioSettingsView).setMobileStreamingAllowed(allowed)
        subscribeToStreamingSettings()
        subscribeToRegistration()
        val subscription = profileSubscription
        // With no pending profile subscription the old handle is cleared to null.
        profileDisposable = if (subscription != null) {
            ViewUtils.subscribe(subscription, SettingsConsumer(this, 2), SettingsConsumer(this, 3))
        } else {
            null
        }
    }
}
