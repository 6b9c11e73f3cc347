/*
 * Shows a bottom dialog that the user cannot cancel. It plays an ad before the next track and
 * previews that track, using the media session's current metadata. onCreate reads that metadata,
 * and only when it marks an ad does it fill the next-track views and start either an AdMob native
 * ad load or an IMA ads request with a companion slot sized by pickCompanionSize.
 * AdProgressListener, AdVideoPlayer and MediaSessionCallback are handed this dialog, whose mutable
 * fields hold track, position, duration and playback state. show registers the session callback,
 * while dismiss tears everything down only once playbackActive is false.
 */
package ads

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.service.music.MusicPlayerServiceImpl
import app.galsalin.AppConfig
import app.binding.AdBinding
import app.helpers.screenWidth
import extensions.finishHostActivity
import app.helpers.navigationBarHeight
import extensions.queueId
import extensions.releaseContent
import extensions.runWhenReady
import extensions.setupContent
import extensions.toMetadataCompat
import extensions.applyStatusBarPadding
import app.helpers.show
import app.image.ThumborImageManager
import extensions.setOnDebouncedClick
import java.util.regex.Pattern
import kotlin.math.abs
import app.helpers.findOrNull
import app.resources.ResourceUtils.dimenPx as dimenPixels
import app.analytics.AnalyticsTracker
import extensions.setPaddingBottom

/**
 * Dialog that plays an ad (IMA or AdMob native) and shows the upcoming track.
 */
class CompanionAdDialog(context: Context) : BaseAdDialog(R.style.DialogAnimationBottomUp, context, 1) {

	val binding by lazy { AdBinding.inflate(layoutInflater) }

	/**
	 * Main-thread handler used only for the five-second load timeout; dismiss clears all of its
	 * pending callbacks.
	 */
	val handler = Handler(Looper.getMainLooper())
	var adsRequested = false
	var loadStartMs = 0L

	/**
	 * The -1 defaults mean "not yet known". The timeout check relies on positionMs staying below
	 * 1000 until progress is reported.
	 */
	var trackIndex = -1
	var positionMs = -1L
	var durationMs = -1L
	var pendingIndex = -1

	/**
	 * While true, dismiss skips teardown and leaves the dialog open, so every close path must
	 * clear this first.
	 */
	var playbackActive = false
	lateinit var mediaSession: MediaSessionCompat
	lateinit var analytics: AnalyticsTracker
	lateinit var config: AppConfig
	var adsLoader: AdsLoader? = null
	var adsManager: AdsManager? = null
	var adMediaInfo: AdMediaInfo? = null
	var sessionCallback: MediaSessionCallback? = null

	// List of VideoAdPlayerCallback objects that you can use to register callbacks with the
	// SDK to be notified of video events.
	val pendingCallbacks = arrayListOf<VideoAdPlayer.VideoAdPlayerCallback>()
	lateinit var imageManager: ThumborImageManager

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		// Back press and outside taps cannot close the dialog. Only the close button, ad errors or
		// the timeout end it.
		setCancelable(false)

		val appComponent = (context.applicationContext as TunedApplication).createFactory().appComponent
		imageManager = appComponent.thumborImageManager
		mediaSession = appComponent.mediaSession
		analytics = appComponent.analyticsTracker
		config = appComponent.appConfig

		// Paired with releaseContent in dismiss, under the same immersiveMode check.
		if (config.immersiveMode) { window?.setupContent() }

		binding.layoutRoot.applyStatusBarPadding()
		binding.footer.setPaddingBottom(context.navigationBarHeight())
		// Forces the dialog root to span the full screen width instead of the default dialog
		// width.
		binding.layoutRoot.layoutParams.width = context.screenWidth()
		binding.layoutRoot.requestLayout()
		binding.closeAd.setOnDebouncedClick({
			stopPlaybackAndDismiss()
		})

		// If there is no controller or no metadata, no ad or views are set up, but the analytics
		// events below are still logged.
		mediaSession.controller?.let { controller ->
			controller.metadata.toMetadataCompat()?.let { metadata ->
				trackIndex = metadata.queueId
				// Duration is in milliseconds and the countdown shows whole seconds by integer
				// division, e.g. 30500 gives "30".
				durationMs = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)

				val vastXml = metadata.getString("ad_vast_xml")
				// An ad is shown when inline VAST XML exists, the IMA tag setting is on, or the
				// AdMob flag equals 1. Otherwise the dialog stays empty.
				if (vastXml != null || config.useImaAdTag || metadata.getLong("is_admob_ad") == 1L) {
					binding.title.text = metadata.getString("next_track_title")
					binding.artist.text = metadata.getString("next_track_artist")
					binding.countdown.text = (durationMs / 1000).toString()
					binding.countdown.show()
					binding.closeAd.show()
					metadata.getString("next_track_image")?.let { url ->
						val imageSize = dimenPixels(R.dimen.track_item_large, context)
						imageManager.bindContext(context)
						imageManager.setUrl(url)
						imageManager.buildThumborUrl(imageSize)
						imageManager.loadWithPlaceholder(binding.image)
					}

					// The AdMob flag is checked first, so it wins even when VAST XML is also
					// present.
					if (metadata.getLong("is_admob_ad") == 1L) {
						// Native ad from AdMob.
						val videoOptions = VideoOptions.Builder()
							.setCustomControlsRequested(false)
							.setClickToExpandRequested(true)
							.build()

						val adLoader = AdLoader.Builder(context, "")
							.forNativeAd(AdProgressListener(this))
							.withAdListener(object : AdListener() {
								override fun onAdFailedToLoad(adError: LoadAdError) {
									stopPlaybackAndDismiss()
								}
							})
							.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
							.build()

						val adRequest = AdRequest.Builder()
							.build()

						adLoader.loadAd(adRequest)

					} else {

						// Create an instance of the SDK.
						val sdkInstance = ImaSdkFactory.getInstance()

						// Create the ad display container.
						val container: AdDisplayContainer =
							ImaSdkFactory.createAdDisplayContainer(binding.adContainer, AdVideoPlayer(this))

						// With the IMA tag setting, candidate sizes come from the stream resource
						// string. Otherwise they are parsed from the inline VAST XML.
						val companionSize = if (config.useImaAdTag) {
							val stream = context.getString(R.string.ads_ima_stream)
							val companionSizes = stream.split(*charArrayOf())
								.find { part -> part.contains("") }
								?.substringAfterLast('=')
								?.split("")
								?.map { size ->
									val sizes = size.split(*charArrayOf())
									(sizes[0].toIntOrNull() ?: 0) to (sizes[1].toIntOrNull() ?: 0)
								}.orEmpty()

							pickCompanionSize(companionSizes)
						} else {
							// Matches only Companion tags whose first attributes are width then
							// height in exactly this form. For example, <Companion width="300"
							// height="250"> yields (300, 250).
							val pattern = Regex("<Companion width=\"\\d+\" height=\"\\d+\">")

							val companionSizes = pattern.findAll(vastXml.orEmpty())
								.toList()
								.map { match ->
									val pattern = Pattern.compile("width=\"\\d+\"")
									// Keeps only the digits of the width attribute inside the
									// matched tag. A missing or unparsable value becomes 0, which
									// pickCompanionSize later filters out.
									val width = pattern.matcher(match.value)
										.findOrNull(0, match.value)
										?.value
										?.filter(Char::isDigit)
										?.toIntOrNull() ?: 0
									val pattern2 = Pattern.compile("height=\"\\d+\"")
									val height = pattern2.matcher(match.value)
										.findOrNull(0, match.value)
										?.value
										?.filter(Char::isDigit)
										?.toIntOrNull() ?: 0

									width to height
								}

							pickCompanionSize(companionSizes)
						}

						val companionAd = sdkInstance.createCompanionAdSlot()
						companionAd.setContainer(binding.companion)
						// The size may be the (-2, -2) fallback when no usable companion size was
						// found.
						companionAd.setSize(companionSize.first, companionSize.second)

						container.setCompanionSlots(listOf(companionAd))

						val imaSdkSettings = sdkInstance.createImaSdkSettings().apply {
							isDebugMode = false
						}

						// Create an AdsLoader.
						adsLoader = sdkInstance.createAdsLoader(context, imaSdkSettings, container)
						// Any IMA load error stops playback and closes the dialog instead of
						// leaving it waiting.
						adsLoader?.addAdErrorListener { stopPlaybackAndDismiss() }
						adsLoader?.addAdsLoadedListener(AdsLoadedHandler(this))

						// Create the AdsRequest used to request ads via the AdsLoader.
						val request = sdkInstance.createAdsRequest().apply {

							// Specify the ad parameters for the ad request

							if (config.useImaAdTag.not() && vastXml != null) {
								// Either specify an ad XML response by setting the request.setAdsResponse() parameter to
								// perform the ad request without an ad tag URL
								adTagUrl = ""
								// Inline VAST is used only when the IMA tag setting is off.
								// Otherwise the request fetches from the stream URL below.
								adsResponse = vastXml
							} else {
								// Or specify an ad tag URL by setting the request.setAdTagUrl() parameter to fetch ads
								// from your ad server
								adTagUrl = context.getString(R.string.ads_ima_stream)
							}

							// Provide a video progress updater so the SDK can respond to changes in the state of the
							// video ad.
							contentProgressProvider = AdProgressListener(this@CompanionAdDialog)
						}

						// Request ads from the AdsLoader.
						adsLoader?.requestAds(request)

						// Watchdog: after 5 s, if playback never became active and position is
						// still under one second, the ad is treated as failed and the dialog
						// closes.
						handler.postDelayed({
							if (playbackActive.not() && positionMs < 1000L) {
								stopPlaybackAndDismiss()
							}
						}, 5000L)
					}
				}
			}
		}

		// Logged on every onCreate, whether or not an ad was actually set up.
		AnalyticsTracker.logFirebaseEventNoParams(analytics.firebaseAnalytics, "ad_impression")
		if (!analytics.config.useAdsEventName) {
			analytics.logAppsFlyerEvent(analytics.context, "ad_view", emptyMap())
		}
	}

	override fun dismiss() {
		if (config.immersiveMode) { window?.releaseContent(showSystemBars = true) }

		// Teardown happens only when playback is inactive. Otherwise the dialog stays shown and
		// only the immersive release above has run.
		if (playbackActive.not()) {
			handler.removeCallbacksAndMessages(null)
			sessionCallback?.let { callback -> mediaSession.controller.unregisterCallback(callback) }
			adsLoader?.release()
			// If the framework's dismiss throws IllegalArgumentException, the host activity is
			// finished instead.
			try {
				super.dismiss()
			} catch (_: IllegalArgumentException) { binding.closeAd.finishHostActivity(null) }
		}
	}

	/**
	 * Asks the music service to stop, then clears playbackActive before dismiss. In the reverse
	 * order dismiss would skip its teardown.
	 */
	fun stopPlaybackAndDismiss() {
		context.runWhenReady(MusicPlayerServiceImpl::class, {
			transportControls?.stop()
		})

		playbackActive = false
		dismiss()
	}

	/**
	 * The callback is created after the dialog is shown and kept in sessionCallback so dismiss can
	 * unregister the same instance.
	 */
	override fun show() {
		super.show()
		sessionCallback = MediaSessionCallback(this)
		mediaSession.controller.registerCallback(sessionCallback!!)
	}

	companion object {

		/**
		 * Same steps as stopPlaybackAndDismiss, applied to the given dialog from outside the
		 * instance.
		 */
		fun closeAdAndStopPlayback(activeDialog: CompanionAdDialog) {
			activeDialog.context.runWhenReady(MusicPlayerServiceImpl::class, {
				transportControls?.stop()
			})

			activeDialog.playbackActive = false
			activeDialog.dismiss()
		}

		/**
		 * Prefers a standard companion size, otherwise the non-zero size closest to square,
		 * falling back to (-2, -2).
		 */
		fun pickCompanionSize(companionSizes: List<Pair<Int, Int>>): Pair<Int, Int> {
			// Worked example: for [(728, 90), (160, 600)] none is preferred, the ratios are about
			// 8.09 and 3.75, so (160, 600) wins. An empty list or one with only zero dimensions
			// returns (-2, -2).
			return companionSizes.find { size -> size == (320 to 480) } // portrait
				?: companionSizes.find { size -> size == (300 to 300) } // square
				?: companionSizes.find { size -> size == (300 to 250) } // landscape
				?: companionSizes.filter { size ->
					size.first != 0 && size.second != 0
				}.minByOrNull { size ->
					val ratio = if (size.first > size.second) {
						// The larger side is divided by the smaller, so the ratio is always at
						// least 1 whatever the orientation.
						size.first.toFloat() / size.second.toFloat()
					} else {
						size.second.toFloat() / size.first.toFloat()
					}

					// Distance from a perfect square, where 1 means equal sides. A smaller value
					// ranks first.
					abs(ratio - 1)
				} ?: (-2 to -2)
		}
	}
}
