/*
 * Shows what the media session is playing in a non-cancelable dialog: a square frame holding
 * either a video surface fed by the bound music service or a banner image, plus the publisher
 * image and name. onCreate takes its collaborators from the application component, renders the
 * current metadata through updateMedia and then watches playback state changes. For video, the
 * service is bound once, and on connection a TextureView is built whose SurfaceTexture becomes a
 * Surface given to the player. State changes after the first one switch back to static images and
 * schedule a close, and dismiss detaches the surface, drops the callback and unbinds.
 */
package ads

import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.MediaSessionCompat
import android.util.TypedValue
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.ImageView
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.station.model.Stakkar
import com.galraro.service.music.MusicPlayerServiceImpl
import databinding.HeaderBinding
import app.helpers.bindService
import android.net.Uri
import app.helpers.openUri
import app.helpers.hide
import app.helpers.localise
import app.helpers.show
import app.helpers.showIf
import app.helpers.screenHeight
import app.helpers.screenWidth
import app.image.ThumborImageManager
import app.player.callbacks.PlaybackCallbackAdapter
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.playback.PlayerBinder
import app.helpers.onClick

class NowPlayingDialog(context: Context) : BaseAdDialog(context) {
    /**
     * Filled from the application component in onCreate; any use before that throws.
     */
    private lateinit var imageManager: ThumborImageManager
    private lateinit var mediaSession: MediaSessionCompat
    lateinit var playbackController: AnalyticsTracker

    /**
     * Set when the binding connects and cleared on disconnect or dismiss; while it is null,
     * surfaces are stored but not given to a player.
     */
    var musicService: MusicPlayerServiceImpl? = null
    /**
     * Non-null once initService has asked to bind, which stops later video updates from binding
     * again and tells dismiss to unbind.
     */
    var serviceConnection: ServiceConnection? = null

    private var mediaCallback: PlaybackCallbackAdapter? = null
    private var videoTexture: TextureView? = null
    private var surface: Surface? = null

    /**
     * Holds the delayed dismiss that resetViews posts on the frame.
     */
    private var hideRunnable: Runnable? = null

    /**
     * Assigned only in updateMedia; the click handlers and resetViews read it, so they rely on
     * updateMedia having run.
     */
    lateinit var stakkar: Stakkar

    /** Whether closing the dialog tells the music service to go on (StakkarActionCoroutine kind 1); nothing in this tree sets it. */
    var notifyServiceOnClose = false

    /**
     * Lazy, so inflation waits for the dialog's window, which window!! needs.
     */
    val binding by lazy { HeaderBinding.inflate(window!!.layoutInflater) }

    /**
     * The last playback state code seen; it is -1 until onCreate copies the controller's current
     * state.
     */
    private var lastPlaybackState = -1

    /**
     * Stays true until the first state change after creation, so the callback skips resetting on
     * that change.
     */
    private var firstRun = true

    /**
     * Returns to static imagery: detaches and releases the video surface, hides the video, shows
     * subtitleVideo (whose click dismisses), shows the banner if a localised one exists or the
     * subtitle otherwise, and posts a dismiss 60 000 ms later.
     */
    private fun resetViews() {
        musicService?.run {
            currentPlayer.setVideoSurface(null)
        }
        surface?.release()

        videoTexture?.hide()

        binding.subtitleVideo.show()

        val banner = stakkar.bannerImage?.let { context.localise(it) }
        val hasBanner = banner != null
        binding.subtitle.showIf(!hasBanner)
        binding.banner.showIf(hasBanner)

        hideRunnable = Runnable { dismiss() }
        binding.frame.postDelayed(hideRunnable, 60000)

        firstRun = false
    }

    /** The side of the largest square the screen holds, which the media frame takes as its height. */
    private fun maxSize(): Int = minOf(context.screenWidth(), context.screenHeight())

    /**
     * Wraps the texture in a new Surface, kept so it can be released later, and gives it to the
     * player only if the service is already connected.
     */
    @SuppressLint("Recycle")
    fun attachSurface(surfaceTexture: SurfaceTexture) {
        surface = Surface(surfaceTexture)
        musicService?.run {
            currentPlayer.setVideoSurface(surface)
        }
    }

    /**
     * Adds a clickable, full-size TextureView to the frame. If its SurfaceTexture already exists,
     * the surface is attached at once; otherwise the listener attaches it when it becomes
     * available.
     */
    fun setupTextureView() {
        videoTexture = TextureView(context).apply {
            isClickable = true
        }
        // Empty handler so the video view consumes clicks
        videoTexture!!.onClick { }
        videoTexture!!.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.frame.addView(videoTexture)

        videoTexture!!.run {
            when (surfaceTexture) {
                null -> surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int
                    ) {
                        attachSurface(surface)
                    }

                    override fun onSurfaceTextureSizeChanged(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int
                    ) {
                    }

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                    }

                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                        return true
                    }
                }
                else -> attachSurface(surfaceTexture)
            }
        }
    }

    /**
     * Binds the music service only on first use; later calls find the connection already made and
     * go straight to building the texture view.
     */
    private fun initService() {
        if (serviceConnection == null) {
            serviceConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                    // The binder must be a PlayerBinder, or the cast throws. The texture view is
                    // built only after musicService is set, so attachSurface can reach the player.
                    musicService = (binder as PlayerBinder).service
                    setupTextureView()
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    musicService = null
                }
            }
            context.bindService(MusicPlayerServiceImpl::class, serviceConnection!!)
        } else {
            setupTextureView()
        }
    }

    /**
     * Rebuilds stakkar from the metadata and updates the frame for video or image. It then loads
     * the banner (or the publisher image in its place) at the square side less 16dp, for example
     * 1080 − 48 = 1032 px at density 3.0, and loads the publisher image into the icon.
     */
    private fun updateMedia(metadata: MediaMetadataCompat, state: PlaybackStateCompat) {
        stakkar = Stakkar.fromMediaMetadata(metadata)

        // Both start hidden, so only the branch below that applies turns one of them back on.
        binding.banner.hide()
        binding.subtitle.hide()

        // Check if we need a video or an image
        when (stakkar.type) {
            Stakkar.MediaType.VIDEO -> {
                when (videoTexture) {
                    // Without a texture, a buffering state only shows the spinner; any other state
                    // binds the service, which builds the texture once connected.
                    null -> when (state.state) {
                        PlaybackStateCompat.STATE_BUFFERING -> binding.buffering.show()
                        else -> initService()
                    }
                    else -> {
                        when (videoTexture!!.surfaceTexture) {
                            null -> videoTexture!!.surfaceTextureListener =
                                object : TextureView.SurfaceTextureListener {
                                    override fun onSurfaceTextureAvailable(
                                        surface: SurfaceTexture,
                                        width: Int,
                                        height: Int
                                    ) {
                                        attachSurface(surface)
                                    }

                                    override fun onSurfaceTextureSizeChanged(
                                        surface: SurfaceTexture,
                                        width: Int,
                                        height: Int
                                    ) {
                                    }

                                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                                    }

                                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                                        return true
                                    }
                                }
                            else -> attachSurface(videoTexture!!.surfaceTexture!!)
                        }
                        videoTexture!!.show()
                    }
                }
            }
            else -> {
                val banner = stakkar.bannerImage?.let { context.localise(it) }
                val hasBanner = banner != null
                binding.subtitle.showIf(!hasBanner)
                binding.banner.showIf(hasBanner)
            }
        }

        // Set images
        val maxWidth = maxSize() - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            context.resources.displayMetrics
        ).toInt()

        // Set the banner image
        val banner = stakkar.bannerImage?.let { context.localise(it) }
        if (banner != null) {
            imageManager.run {
                bindContext(context)
                setUrl(banner)
                buildThumborUrl(maxWidth)
                loadImage(binding.banner, null)
            }
        } else {
            // There is no banner image, load the publisher image
            imageManager.run {
                bindContext(context)
                setUrl(stakkar.publisherImage ?: "")
                buildThumborUrl(maxWidth)
                loadImage(binding.subtitle, null)
            }
        }

        // Set the publisher image and name
        imageManager.run {
            bindContext(context)
            setUrl(stakkar.publisherImage ?: "")
            buildThumborUrl(binding.image.width)
            loadImage(binding.image, null)
        }
        binding.title.text = stakkar.publisherName
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back presses and outside touches do not close it; closing goes through dismiss, as from
        // the subtitleVideo click or the timer posted in resetViews.
        setCancelable(false)

        // inject
        val component = (context.applicationContext as TunedApplication).createFactory().appComponent
        imageManager = requireNotNull(component.thumborImageManager)
        mediaSession = requireNotNull(component.mediaSession)
        playbackController = requireNotNull(component.analyticsTracker)

        // The frame height becomes the square side, for example 1080 px on a 1080×1920 screen.
        binding.frame.layoutParams.height = maxSize()

        binding.banner.onClick {
            stakkar.link?.let { context.openUri(Uri.parse(it)) }
        }
        findViewById<ImageView>(R.id.image)!!.onClick {
            stakkar.link?.let { context.openUri(Uri.parse(it)) }
        }
        binding.subtitleVideo.onClick { dismiss() }

        // Add listeners for player
        mediaSession.controller?.apply {
            // The controller must already hold a playback state and metadata, or the !! calls
            // throw here.
            val state = playbackState!!
            updateMedia(metadata!!, state)
            // Seeded with the current state, so the callback skips a repeated report of it.
            lastPlaybackState = state.state

            val callback = object : PlaybackCallbackAdapter() {
                override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                    // Only a change of state counts; repeated reports of the same state are ignored.
                    if (state != null && state.state != lastPlaybackState) {
                        lastPlaybackState = state.state
                        // For example, when the dialog is opened while playing, a later pause only
                        // clears firstRun, and the next different state, such as buffering, calls
                        // resetViews.
                        if (!firstRun) resetViews()
                        firstRun = false
                    }
                }
            }
            mediaCallback = callback

            mediaSession.controller.registerCallback(callback)
        }
    }

    /**
     * Detaches the player from the surface before releasing it, then stops the state callbacks and
     * unbinds. Nulling the connection lets a later initService bind again.
     */
    override fun dismiss() {
        musicService?.run {
            currentPlayer.setVideoSurface(null)
        }
        surface?.release()

        mediaCallback?.run {
            mediaSession.controller.unregisterCallback(this)
        }

        if (serviceConnection != null) {
            context.unbindService(serviceConnection!!)
        }
        musicService = null
        serviceConnection = null
        super.dismiss()
    }
}
