/*
 * Checks and updates Google Play services on a background thread, then on the main thread either
 * starts the splash loading flow or shows a Play services error. doInBackground turns the update
 * attempt into an integer code, and onPostExecute branches on that code, with 0 meaning success.
 * On success, one Single is built: either an immediate NO_NETWORK result, or a zip of seven
 * sources (version, translations, app images, content languages, thumbor URL, terms and zip
 * status), each mapped through ZipMappers. That Single is stored on the presenter as loginSource,
 * and only then is subscribeToStartup called.
 */
package app.splash

import io.reactivex.Single
import app.actions.SplashActionHandler
import ad.e_2
import ad.h_2
import ad.j
import android.app.AlertDialog
import android.os.AsyncTask
import app.dispatch4.TaggedHandler as ImageCacheWriter
import app.ui.callbacks.CallbackDispatcher
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.galraro.data.appimage.model.AppImage
import com.galraro.data.user.UserRepository
import com.galraro.data.util.ZipStatus
import com.galraro.presentation.initialisation.view.SplashActivity
import app.dispatch2.DispatchingCallback
import app.sync2.AppVersionChecker
import app.helpers.ViewUtils as AppExtensions
import app.dispatch5.TaskDispatcher as ResultMapper
import app.device.info.DeviceInfo as NetworkMonitor
import app.onboarding.FlowStatus
import app.onboarding.SplashResult
import app.onboarding.ZipMappers
import app.image.CallSingle as CallSource
import app.image.ThumborImageManager
import app.image.CurrentNameConsumer as ThumborUrlConsumer

/**
 * activity is the context given to the Play services update and to the resolution-intent lookup,
 * while dialogActivity supplies the presenter and hosts and holds any dialog shown.
 */
class SplashLoadTask(
    @JvmField val activity: SplashActivity,
    @JvmField val dialogActivity: SplashActivity
) :
    AsyncTask<Void, Void, Int>() {

    /**
     * Returns 0 only when updatePlayServices finishes without throwing, otherwise the code carried
     * by the caught exception, which onPostExecute hands to the availability dialogs; other
     * exception types are not caught here.
     */
    final override fun doInBackground(vararg voids: Void): Int {
        try {
            PlayServicesUpdater.updatePlayServices(activity)
        } catch (e: GooglePlayServicesRepairableException) {
            return e.connectionStatusCode
        } catch (e: GooglePlayServicesNotAvailableException) {
            return e.errorCode
        }

        return 0
    }

    /**
     * Runs on the main thread with the code from doInBackground.
     */
    final override fun onPostExecute(result: Int) {
        val splashActivity = dialogActivity
        // Result is 0 if play services found and updated
        if (result == 0) {
            // Start splash flow
            val presenter = splashActivity.presenter
            val checker = presenter.splashFacade
            // Being offline alone does not stop the flow: a cached user still sends it down the
            // full loading path.
            val connected = (checker.deviceRepository as NetworkMonitor).hasNetworkConnection()
            val userStore = checker.userRepository
            val loadSingle: Single<*>
            if (!connected && (userStore as UserRepository).cachedUser == null) {
                loadSingle = Single.just(SplashResult(FlowStatus.NO_NETWORK, null))
            } else {
                // The version stream is mapped first through AppVersionChecker, built with the
                // facade, and then through updateStatusMapper, so the zip receives the mapped
                // status rather than the raw version.
                val settingsSource = checker.versionRepository.getVersionObservable()
                    .map(AppVersionChecker(checker, 0))
                    .map(ZipMappers.updateStatusMapper)
                val settingsFallback = e_2(settingsSource, CallbackDispatcher(13), null, 1)
                // The fetched texts are kept (app.delegate.ResultMapper kind 25) for the screens' translations.
                val translations = checker.translationRepository
                // singleOrError fails the Single if the translations observable completes with no
                // item or emits more than one.
                val featuresSource = h_2(translations.getTranslations().singleOrError(), app.delegate.ResultMapper(translations, 25), 2).map(ZipMappers.translationMapper)
                val featuresFallback = e_2(featuresSource, CallbackDispatcher(14), null, 1)

                // Last update time of the app images, stored as a string preference
                val profilePresenter = checker.profilePresenter
                val defaultImagesUpdated: Any = 0L
                val imagesType = Long::class
                val imagesPreferences = profilePresenter.preferences
                // imagesType is fixed at Long::class, so the Long branch is the one taken: the
                // stored string is parsed with toLong, and a null read stays null.
                val storedImagesUpdated: Any? = when (imagesType) {
                    String::class -> imagesPreferences.getString("app_images_last_updated") as Long?
                    Boolean::class -> imagesPreferences.getString("app_images_last_updated")?.toBoolean() as Long?
                    Short::class -> imagesPreferences.getString("app_images_last_updated")?.toShort() as Long?
                    Int::class -> imagesPreferences.getString("app_images_last_updated")?.toInt() as Long?
                    Long::class -> imagesPreferences.getString("app_images_last_updated")?.toLong()
                    Double::class -> imagesPreferences.getString("app_images_last_updated")?.toDouble() as Long?
                    Float::class -> imagesPreferences.getString("app_images_last_updated")?.toFloat() as Long?
                    else -> imagesPreferences.getString("app_images_last_updated")?.let {
                        imagesPreferences.gson.fromJson(it, Long::class.javaObjectType)
                    }
                }
                // A missing value becomes 0L, which puts the last update at epoch 0, so the
                // one-day check below fails and the images are fetched remotely.
                val imagesUpdated = ((storedImagesUpdated ?: defaultImagesUpdated) as Number).toLong()

                // Cached app images are reused for a day
                val cachedImages = profilePresenter.cachedImages
                // Both conditions are needed; for example, an update 3 hours ago gives 10,800,000
                // ms, under 86,400,000, so a non-null cached list is reused, while 25 hours ago,
                // or a null cache, leads to a fetch.
                val appImagesSource = if (System.currentTimeMillis() - imagesUpdated < 86400000L && cachedImages != null) {
                    Single.just(cachedImages)
                } else {
                    val remoteImages: Single<List<AppImage>> =
                        profilePresenter.api.fetchAppImages(profilePresenter.requestParams)
                    // Only the remote result is passed through h_2 together with the profile
                    // presenter; the cached list skips this step.
                    val cacheWriter = ImageCacheWriter(profilePresenter, 23)
                    h_2(remoteImages, cacheWriter, 2)
                }
                val appImagesMapped = appImagesSource.map(ZipMappers.appImageMapper)
                val appImagesFallback = e_2(appImagesMapped, CallbackDispatcher(15), null, 1)

                val userRepository = userStore as UserRepository
                val userSource = userRepository.getContentLanguages().map(ZipMappers.contentLanguageMapper)
                val userFallback = e_2(userSource, CallbackDispatcher(16), null, 1)

                // Last update time of the thumbor URL, stored as a string preference
                val thumborImageManager = checker.downloadManager
                val defaultThumborUpdated: Any = 0L
                val thumborType = Long::class
                val thumborPreferences = thumborImageManager.preferences
                // As with the images, the Long branch is the one taken and the stored string is
                // parsed with toLong.
                val storedThumborUpdated: Any? = when (thumborType) {
                    String::class -> thumborPreferences.readString("thumbor_url_last_update") as Long?
                    Boolean::class -> thumborPreferences.readString("thumbor_url_last_update")?.toBoolean() as Long?
                    Short::class -> thumborPreferences.readString("thumbor_url_last_update")?.toShort() as Long?
                    Int::class -> thumborPreferences.readString("thumbor_url_last_update")?.toInt() as Long?
                    Long::class -> thumborPreferences.readString("thumbor_url_last_update")?.toLong()
                    Double::class -> thumborPreferences.readString("thumbor_url_last_update")?.toDouble() as Long?
                    Float::class -> thumborPreferences.readString("thumbor_url_last_update")?.toFloat() as Long?
                    else -> thumborPreferences.readString("thumbor_url_last_update")?.let {
                        thumborPreferences.gson.fromJson(it, Long::class.javaObjectType)
                    }
                }
                // A missing timestamp becomes 0L, which forces a fresh request for the thumbor
                // URL.
                val thumborUpdated = ((storedThumborUpdated ?: defaultThumborUpdated) as Number).toLong()

                // Cached thumbor URL is reused for a day
                val cachedThumborUrl = ThumborImageManager.thumborBaseUrl
                // The thumbor URL follows the same one-day rule as the app images, with
                // ThumborImageManager.thumborBaseUrl as the cache.
                val thumborUrlSource = if (System.currentTimeMillis() - thumborUpdated < 86400000L && cachedThumborUrl != null) {
                    Single.just(cachedThumborUrl)
                } else {
                    // Request.Builder defaults to GET, and the endpoint comes from the image
                    // manager's settings; the call is only created here and is run later by
                    // CallSource.
                    val requestBuilder = okhttp3.Request.Builder()
                    requestBuilder.url(thumborImageManager.settings.thumborEndpoint)
                    val request = requestBuilder.build()
                    val httpClient = thumborImageManager.httpClient
                    val call = httpClient.newCall(request)
                    val urlSource = CallSource(call, 0)
                        .map(DispatchingCallback(thumborImageManager, 2))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    h_2(urlSource, ThumborUrlConsumer, 2)
                }
                val thumborUrlMapped = thumborUrlSource.map(ZipMappers.thumborMapper)
                val thumborUrlFallback = e_2(thumborUrlMapped, CallbackDispatcher(17), null, 1)

                val userSettingsSource = userRepository.fetchTerms().map(ZipMappers.termsMapper)
                val userSettingsFallback = e_2(userSettingsSource, CallbackDispatcher(18), null, 1)

                // When zipStatusEnabled is false, no OTP provider request is made, and the zip
                // receives ZipStatus(null, null) directly, without the e_2 wrapping.
                val zipStatusSource = if (presenter.config.zipStatusEnabled) {
                    val zipStatusMapped = userRepository.otpProviderObservable.map(ZipMappers.otpProviderMapper)
                    e_2(zipStatusMapped, CallbackDispatcher(19), null, 1)
                } else {
                    Single.just(ZipStatus(null, null))
                }

                // Single.zip emits only once all seven sources have emitted, passing their values
                // to splashZipper in this argument order; an error reaching zip from any source
                // fails the whole result.
                val zipped = Single.zip(
                    settingsFallback,
                    featuresFallback,
                    appImagesFallback,
                    userFallback,
                    thumborUrlFallback,
                    userSettingsFallback,
                    zipStatusSource,
                    ZipMappers.splashZipper
                )
                val resultMapper = ResultMapper(presenter, 13)
                loadSingle = j(zipped, resultMapper, 0)
            }
            // loginSource has to be set before subscribeToStartup runs, so the startup
            // subscription sees this Single.
            presenter.loginSource = AppExtensions.prepareRequest(loadSingle)
            presenter.loginSubscription = presenter.subscribeToStartup()
            return
        }

        com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance().getErrorResolutionIntent(activity, result, "pi")
        val availability = com.google.android.gms.common.GoogleApiAvailability.getInstance()
        // Codes the user can resolve get the Play services dialog; any other code falls through to
        // the app's own error prompt.
        if (availability.isUserResolvableError(result)) {
            // getErrorDialog can return null, hence the check, and alertDialog is assigned even
            // when it is null.
            val dialog = availability.getErrorDialog(splashActivity, result, 12345) as AlertDialog?
            if (dialog != null) {
                dialog.setCancelable(true)
                dialog.show()
            }
            splashActivity.alertDialog = dialog
        } else {
            // The prompt is kept on the activity as errorDialog, and its action is built by
            // SplashActionHandler from the splash activity.
            splashActivity.errorDialog =
                AppExtensions.showErrorPrompt(splashActivity, SplashActionHandler(splashActivity, 5))
        }
    }
}
