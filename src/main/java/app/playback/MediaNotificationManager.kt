/*
 * Builds the playback notification from the media session's metadata and playback state, posts it
 * under one fixed id, and moves the service into or out of the foreground. Construction registers
 * a controller callback and at once posts a placeholder, which schedules updateNotification two
 * seconds later. updateNotification falls back to the placeholder while state or metadata is
 * missing, so the two methods alternate until both are available. Otherwise the buttons and
 * compact slots follow the content type, and artwork is fetched asynchronously, with
 * lastArtworkKey deciding which download may replace the icon. updateForeground posts every
 * notification and then leaves the foreground for paused, stopped, idle or failed states.
 */
package app.playback

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.MediaSessionCompat
import app.galsalin.AppConfig
import app.dranera.MediaContentType
import androidx.core.app.NotificationCompat
import app.helpers.ViewUtils
import app.image.ThumborImageManager
import app.player.callbacks.PlaybackCallbackAdapter
import app.style.MediaStyleBuilder
import app.resources.ResourceUtils
import com.galraro.R
import com.galraro.service.music.MusicPlayerServiceImpl

/**
 * Builds and posts the media notification with artwork and transport actions,
 * and keeps the service in the foreground while playback needs it.
 */
class MediaNotificationManager(
    val service: MusicPlayerServiceImpl,
    val mediaSession: MediaSessionCompat,
    val imageLoader: ThumborImageManager,
    val settings: AppConfig
) {
    /**
     * Current large icon. It is reset to the app icon when the artwork key changes and replaced
     * when the download for the newest key completes.
     */
    var artworkBitmap: Bitmap? = null
    /**
     * Key of the most recent artwork request. The download callback compares against it, so
     * results of older requests are dropped.
     */
    var lastArtworkKey: String? = null
    /**
     * Artwork key whose bitmap was actually loaded. It is set only inside the download callback,
     * so a pending or failed download leaves titleChanged true on the next update and the download
     * is requested again.
     */
    var lastDisplayedTitle: String? = null
    /**
     * Set true after each post and false again whenever updateForeground calls
     * stopForegroundNotification.
     */
    var isForeground = false
    var lastPlaybackState = -1
    var lastPosition = -1L

    init {
        val playbackCallback = PlaybackCallbackAdapter(this, 4)
        mediaSession.controller.registerCallback(playbackCallback)

        // Show a basic notification right away
        showPlaceholderNotification()
    }

    /**
     * Shows a placeholder notification, starts the service in the foreground
     * and refreshes the notification with real metadata after a short delay.
     */
    fun showPlaceholderNotification() {
        // The package name is passed as the notification channel id.
        val builder = NotificationCompat.Builder(service, service.packageName)
        builder.setContentTitle(service.getString(R.string.player_name))
        builder.setLargeIcon(
            BitmapFactory.decodeResource(
                service.resources, R.drawable.app_icons_for_notifications_51
            )
        )
        builder.setSmallIcon(R.drawable.ic_notify_big_logo)
        builder.setShowWhen(false)
        // These placeholder buttons have no intents, so they show but do nothing until
        // updateNotification replaces this notification.
        builder.addAction(NotificationCompat.Action(R.drawable.ic_notify_big_previous, "previous", null))
        builder.addAction(NotificationCompat.Action(R.drawable.ic_play, "play", null))
        builder.addAction(NotificationCompat.Action(R.drawable.ic_notify_big_next, "next", null))

        buildMediaStyle(mediaSession).also {
            // Compact indices refer to the actions in the order they were added: previous, play,
            // next.
            it.compactActions = intArrayOf(0, 1, 2)
        }.let { builder.setStyle(it) }

        val activityIntent = ViewUtils.createContentIntent(service)
        if (activityIntent != null) builder.setContentIntent(activityIntent)

        val notification = builder.build()

        try {
            // If starting the foreground throws, the same notification is still posted under the
            // same id through NotificationManager, without foreground status.
            service.startForeground(NOTIFICATION_ID, notification)
        } catch (e: Exception) {
            val nm = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.notify(NOTIFICATION_ID, notification)
        }

        // Update with real metadata after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            // If metadata is still missing, updateNotification calls showPlaceholderNotification
            // again, which schedules another update, so this repeats every 2 seconds until state
            // and metadata exist.
            updateNotification()
        }, 2000L)
    }

    /**
     * Updates the notification with the current metadata and playback state.
     */
    fun updateNotification() {
        val controller = mediaSession.controller
        val state = controller.getPlaybackState()
        val metadata = controller.getMetadata()

        // Missing state or empty metadata leads back to the placeholder. The metadata!! below
        // relies on isEmptyMetadata treating null metadata as empty.
        if (state == null || ViewUtils.isEmptyMetadata(metadata)) {
            showPlaceholderNotification()
            return
        }

        // The artwork URL serves as the key for the large icon, even though the variable is called
        // title.
        val title = ViewUtils.getArtworkUrl(metadata!!)
        val titleChanged = title != lastDisplayedTitle
        // A new key shows the app icon until its download finishes. An unchanged key keeps the
        // cached bitmap.
        if (titleChanged) {
            artworkBitmap = BitmapFactory.decodeResource(
                service.resources, R.drawable.app_icons_for_notifications_51
            )
        }

        val builder = NotificationCompat.Builder(service, service.packageName)

        // Content texts
        builder.setContentTitle(ViewUtils.getDisplayTitle(metadata))
        builder.setSubText(controller.getSubText())

        // Large icon and small icon
        builder.setLargeIcon(artworkBitmap)
        builder.setSmallIcon(R.drawable.ic_notify_big_logo)

        builder.setShowWhen(false)

        // Pending intent to open the app
        val activityIntent = ViewUtils.createContentIntent(service)
        if (activityIntent != null) builder.setContentIntent(activityIntent)

        // Blank descriptions are replaced by a label for the queue type
        val description = ViewUtils.getDescription(metadata)
        val isStaged = ViewUtils.isStaged(metadata)
        val isBundle = ViewUtils.isBundle(metadata)
        // A null description sets no content text. A blank one is replaced by a label: the browse
        // label for staged or bundle queues, otherwise the custom or recognised label chosen by
        // settings. For example, a blank description, neither staged nor bundle, with
        // useCustomQueueLabel false shows queue_type_recognised.
        if (description != null) {
            val source = if (description.isBlank()) {
                when {
                    isStaged || isBundle -> service.getString(R.string.queue_from_browse)
                    settings.useCustomQueueLabel -> service.getString(R.string.queue_type_custom)
                    else -> service.getString(R.string.queue_type_recognised)
                }
            } else description
            builder.setContentText(source)
        }

        // Configure actions based on content type and add MediaStyle
        when (ViewUtils.getContentType(metadata)) {
            // Stations and playlists show previous, play/pause and next. The AND-and-compare test
            // checks the single ACTION_SKIP_TO_PREVIOUS bit in state.actions. Without that bit,
            // the previous button is shown with no intent.
            MediaContentType.MIX_STATION,
            MediaContentType.STREAM_STATION,
            MediaContentType.DRANERA_PLAYLIST,
            MediaContentType.STATION -> {
                builder.addAction(
                    if ((state.actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) == PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) {
                        NotificationCompat.Action(2131231203, "previous", ViewUtils.createActionIntent(service, "action_previous"))
                    } else {
                        NotificationCompat.Action(R.drawable.ic_notify_big_previous, "previous", null)
                    }
                )
                builder.addAction(playPauseAction(state))
                builder.addAction(nextAction(metadata, state))
                buildMediaStyle(mediaSession).let {
                    it.compactActions = intArrayOf(0, 1, 2)
                    builder.setStyle(it)
                }
            }
            // Podcasts get rewind and fast-forward intents whatever state.actions allows.
            MediaContentType.PODCAST,
            MediaContentType.BBC_PODCAST -> {
                builder.addAction(NotificationCompat.Action(R.drawable.ic_notify_big_rewind, "rewind", ViewUtils.createActionIntent(service, "action_rewind")))
                builder.addAction(playPauseAction(state))
                builder.addAction(NotificationCompat.Action(R.drawable.ic_notify_big_fast_forward, "fast_forward", ViewUtils.createActionIntent(service, "action_fast_forward")))
                buildMediaStyle(mediaSession).let {
                    it.compactActions = intArrayOf(0, 1, 2)
                    builder.setStyle(it)
                }
            }
            // During an audio ad, both buttons have null intents, so they are inert. Only two
            // compact slots exist here, 0 and 1.
            MediaContentType.AUDIO_AD -> {
                builder.addAction(NotificationCompat.Action(R.drawable.ic_pause_android, "pause", null))
                builder.addAction(NotificationCompat.Action(R.drawable.ic_notify_big_next, "next", null))
                buildMediaStyle(mediaSession).let {
                    it.compactActions = intArrayOf(0, 1)
                    builder.setStyle(it)
                }
            }
            // Merch and ticketing content shows only play/pause, in a single compact slot.
            MediaContentType.MERCH, MediaContentType.TICKETING -> {
                builder.addAction(playPauseAction(state))
                buildMediaStyle(mediaSession).let {
                    it.compactActions = intArrayOf(0)
                    builder.setStyle(it)
                }
            }
            else -> {
                // Tracks and unknown content: like, play/pause and next
                val rating = ViewUtils.getRating(metadata)
                // A rated heart shows the selected icon with a remove-rating intent. Anything else
                // shows the unselected icon with a like intent, so the button toggles the rating.
                val likeAction = if (rating != null && rating.isRated && rating.hasHeart()) {
                    NotificationCompat.Action(R.drawable.ic_notify_big_thumb_up_selected, "like", ViewUtils.createActionIntent(service, "action_remove_rating"))
                } else {
                    NotificationCompat.Action(R.drawable.ic_notify_big_thumb_up_unselected, "like", ViewUtils.createActionIntent(service, "action_like"))
                }
                builder.addAction(likeAction)
                builder.addAction(playPauseAction(state))
                builder.addAction(nextAction(metadata, state))
                buildMediaStyle(mediaSession).let {
                    it.compactActions = intArrayOf(0, 1, 2)
                    builder.setStyle(it)
                }
            }
        }

        // Load the artwork asynchronously when it changed
        if (title != null && title.isNotEmpty() && titleChanged) {
            val iconSize = ResourceUtils.dimenPx(
                android.R.dimen.notification_large_icon_height,
                service
            )
            lastArtworkKey = title
            imageLoader.bindContext(service)
            imageLoader.setUrl(title)
            imageLoader.buildThumborUrl(iconSize)
            // The callback reuses this builder and the state captured at this point. It rebuilds
            // and reposts only if no newer request has changed lastArtworkKey in the meantime.
            imageLoader.downloadAndLoad { bitmap: Bitmap ->
                if (lastArtworkKey == title) {
                    artworkBitmap = bitmap
                    lastDisplayedTitle = title
                    builder.setLargeIcon(bitmap)
                    updateForeground(state, builder.build())
                }
            }
        }

        val notification = builder.build()
        // Posted right away with the cached or default icon. A finished download posts a second
        // time with the artwork.
        updateForeground(state, notification)
    }

    /**
     * Playing or buffering shows pause with an action_pause intent. Stopped shows play with no
     * intent. Every other state (paused, none, error, and so on) shows play with an action_play
     * intent.
     */
    fun playPauseAction(state: PlaybackStateCompat): NotificationCompat.Action {
        return when (state.state) {
            PlaybackStateCompat.STATE_PLAYING,
            PlaybackStateCompat.STATE_BUFFERING ->
                NotificationCompat.Action(R.drawable.ic_notify_big_pause, "pause", ViewUtils.createActionIntent(service, "action_pause"))
            PlaybackStateCompat.STATE_STOPPED ->
                NotificationCompat.Action(R.drawable.ic_play, "play", null)
            else ->
                NotificationCompat.Action(R.drawable.ic_notify_play, "play", ViewUtils.createActionIntent(service, "action_play"))
        }
    }

    /**
     * When the ACTION_SKIP_TO_NEXT bit is set, next always carries an action_next intent. The icon
     * switches from colored to plain only when the metadata long "skip_limit_reached" equals 1;
     * getLong returns 0 for a missing key, so the colored icon is used then. Without the bit, next
     * has no intent.
     */
    fun nextAction(metadata: MediaMetadataCompat, state: PlaybackStateCompat): NotificationCompat.Action {
        val skipEnabled = (state.actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT) == PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        if (skipEnabled) {
            val atSkipCap = metadata.getLong("skip_limit_reached") == 1L
            val icon = if (!atSkipCap) R.drawable.ic_skip_next_colored else R.drawable.ic_notify_big_next
            return NotificationCompat.Action(icon, "next", ViewUtils.createActionIntent(service, "action_next"))
        }
        return NotificationCompat.Action(R.drawable.ic_notify_big_next, "next", null)
    }

    /**
     * The notification is always posted first, and only then may foreground be dropped. A paused
     * state drops it unless the state extras hold keep_foreground = true. Error, stopped and none
     * states always drop it. Playing and buffering keep it.
     */
    fun updateForeground(state: PlaybackStateCompat, notification: Notification) {
        try {
            service.startForeground(NOTIFICATION_ID, notification)
        } catch (e: Exception) {
            val nm = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.notify(NOTIFICATION_ID, notification)
        }
        isForeground = true

        // Allow removal when paused
        val playbackState = state.state
        if (playbackState == PlaybackStateCompat.STATE_PAUSED) {
            val args = state.extras
            if (args == null || !args.getBoolean("keep_foreground", false)) {
                ViewUtils.stopForegroundNotification(service)
                isForeground = false
            }
        }

        // Leave the foreground when stopped, idle or failed
        if (playbackState == PlaybackStateCompat.STATE_ERROR
            || playbackState == PlaybackStateCompat.STATE_STOPPED
            || playbackState == PlaybackStateCompat.STATE_NONE) {
            ViewUtils.stopForegroundNotification(service)
            isForeground = false
        }
    }

    companion object {
        /**
         * Shared by the placeholder and the real notifications, so each post replaces the previous
         * one.
         */
        const val NOTIFICATION_ID = 1

        /**
         * Returns a fresh style carrying the session token with compact actions cleared. Callers
         * must set indices that match the actions they added, in order.
         */
        fun buildMediaStyle(mediaSession: MediaSessionCompat): MediaStyleBuilder {
            return MediaStyleBuilder().also {
                it.compactActions = null
                it.sessionToken = mediaSession.sessionToken
            }
        }
    }
}
