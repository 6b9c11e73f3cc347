/*
 * Keeps home-screen player widgets in step with the app's media session. onUpdate reads the
 * session controller once and derives flags for restricted (ad or identifier), external, live and
 * rateable content. It then rebuilds RemoteViews for each placed widget: ids not recorded on the
 * previous pass get every view set, while ids seen before redraw track text only when the
 * artist/title/subtitle key changes. The companion helpers do the drawing: renderTitleBitmap
 * paints text into a bitmap, updateTrackText supplies artist and title, updateLikeButtons picks
 * the like or previous button, and updateControls sets skip, seek and play/pause. update() starts
 * the whole pass by broadcast.
 */
package com.galraro.presentation.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.media.session.PlaybackState
import android.support.v4.media.RatingCompat
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.galraro.R
import com.galraro.application.TunedApplication
import helpers.actionPendingIntent
import helpers.contentPendingIntent
import helpers.getArtist
import helpers.getContentType
import helpers.getRating
import helpers.getTitle
import helpers.isLiveStream
import helpers.isMetadataEmpty
import helpers.isRateable
import app.dranera.MediaContentType
import player.MediaControllerWrapper

/**
 * Music Widget
 */
class PlayerWidget : AppWidgetProvider() {

    /**
     * Widget ids handled by the previous onUpdate; it is overwritten with the full current id list
     * at the end of each pass, so it splits widgets into first-seen and already-drawn.
     */
    private var excludedIds: List<Int> = listOf()
    /**
     * Artist|title|subtitle key of the text last drawn on the already-drawn widgets; a change in
     * any of the three parts triggers a redraw of the text.
     */
    private var lastTrackKey: String = ""
    private val lastActions: Long = -1L

    override fun onEnabled(context: Context) {
        val views = RemoteViews(context.packageName, R.layout.widget_player)
        val app = context.applicationContext as TunedApplication
        app.applicationComponent.mediaSession
        views.setViewVisibility(R.id.like, View.VISIBLE)
        views.setViewVisibility(R.id.left_seek, View.GONE)
    }

    /**
     * Reads every placed widget id from the manager instead of using appWidgetIds, so each pass
     * covers all PlayerWidget instances. The metadata-derived flags are computed once, before the
     * loops, and shared by both.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val app = context.applicationContext as TunedApplication
        val controller = MediaControllerWrapper(app.applicationComponent.mediaSession.controller)
        if (controller == null) {
            return
        }
        // Perform this loop procedure for each Music widget
        val widgetManager = AppWidgetManager.getInstance(context)
        val widgetIds = widgetManager.getAppWidgetIds(ComponentName(context, PlayerWidget::class.java)).toList()

        // Restricted means the content type is AD or IDENTIFIER; it disables like, previous, skip
        // and play/pause. When metadata is null both comparisons are false.
        val restricted = controller.metadata?.let { getContentType(it) } == MediaContentType.AD ||
                controller.metadata?.let { getContentType(it) } == MediaContentType.IDENTIFIER
        val rateable = controller.metadata?.let { isRateable(it) } ?: false
        val externalContentSkipRestricted = controller.metadata?.let { getContentType(it) } == MediaContentType.EXTERNAL
        val liveMedia = controller.metadata?.let { isLiveStream(it) } ?: false
        // Widgets not seen on the previous update get a full refresh
        for (widgetId in widgetIds - excludedIds) {
            // Full refresh for ids absent from excludedIds: every view group is set explicitly, so
            // nothing depends on an earlier draw.
            val views = RemoteViews(context.packageName, R.layout.widget_player)

            // Click to Open Player
            contentPendingIntent(context)?.let {
                views.setOnClickPendingIntent(R.id.root_container, it)
            }

            // Placeholder text is shown when metadata is empty, or when a known playback state is
            // STOPPED or ERROR; a null playbackState alone does not trigger it.
            if (controller.metadata.isMetadataEmpty() || (controller.playbackState != null && (controller.playbackState.state == PlaybackState.STATE_STOPPED || controller.playbackState.state == PlaybackState.STATE_ERROR))) {
                // Set placeholder title
                val title: String = context.getString(R.string.placeholderTitle)
                renderTitleBitmap(context, views, R.id.title, 14, title)
                val subtitle: String = context.getString(R.string.placeholderSubtitle)
                renderTitleBitmap(context, views, R.id.subtitle, 12, subtitle)
                // Inactive like
                views.setImageViewResource(R.id.like, R.drawable.ic_widget_like_hollow_disabled)
                views.setOnClickPendingIntent(R.id.like, null)
                // Inactive previous
                views.setImageViewResource(R.id.left_seek, R.drawable.ic_widget_skip_back_disabled)
                views.setOnClickPendingIntent(R.id.left_seek, null)
            } else {
                updateTrackText(context, views, controller)
                // The current rating is passed straight through, so a widget that is drawn in full
                // always reflects the stored like state.
                updateLikeButtons(controller.metadata.getRating(), views, context, restricted, rateable, externalContentSkipRestricted, liveMedia)
            }

            // A null playbackState is checked first so that updateControls, which reads
            // playbackState.state and actions without a null check, only runs when it is present.
            if (controller.playbackState == null || restricted) {
                views.setImageViewResource(R.id.forward_seek, R.drawable.ic_widget_skip_fwd_disabled)
                views.setOnClickPendingIntent(R.id.forward_seek, null)
                views.setImageViewResource(R.id.play_pause, R.drawable.ic_widget_play_disabled)
                views.setOnClickPendingIntent(R.id.play_pause, null)
            } else {
                updateControls(context, views, controller, externalContentSkipRestricted, liveMedia)
            }

            widgetManager.updateAppWidget(widgetId, views)
        }
        // Other widgets
        for (widgetId in widgetIds.intersect(excludedIds)) {
            // Partial refresh for ids already drawn on the previous pass. In the placeholder
            // branch the like and previous buttons are left unset, unlike the full-refresh loop.
            val views = RemoteViews(context.packageName, R.layout.widget_player)

            // Click to Open Player
            contentPendingIntent(context)?.let {
                views.setOnClickPendingIntent(R.id.root_container, it)
            }

            if (controller.metadata.isMetadataEmpty() || (controller.playbackState != null && (controller.playbackState.state == PlaybackState.STATE_STOPPED || controller.playbackState.state == PlaybackState.STATE_ERROR))) {
                // Set placeholder title
                val title: String = context.getString(R.string.placeholderTitle)
                renderTitleBitmap(context, views, R.id.title, 14, title)
                val subtitle: String = context.getString(R.string.placeholderSubtitle)
                renderTitleBitmap(context, views, R.id.subtitle, 12, subtitle)
            } else {
                // Example: artist "X", title "Y", subtitle null gives the key "X|Y|null", so a
                // subtitle appearing later changes the key and forces a redraw.
                val trackKey = "${controller.metadata.getArtist()}|${controller.metadata.getTitle()}|${controller.subtitle()}"
                if (lastTrackKey != trackKey) {
                    updateTrackText(context, views, controller)
                    lastTrackKey = trackKey
                    // On a track change the like button is first reset with a null rating, which
                    // shows the hollow like when the content is rateable; the next step then
                    // applies the real rating if one exists.
                    updateLikeButtons(null, views, context, restricted, rateable, externalContentSkipRestricted, liveMedia)
                }
                // Runs on every pass, even when the key is unchanged, so rating changes on the
                // same track still reach the like button.
                controller.metadata.getRating()?.let {
                    updateLikeButtons(it, views, context, restricted, rateable, externalContentSkipRestricted, liveMedia)
                }
            }

            if (controller.playbackState == null || restricted) {
                views.setImageViewResource(R.id.forward_seek, R.drawable.ic_widget_skip_fwd_disabled)
                views.setOnClickPendingIntent(R.id.forward_seek, null)
                views.setImageViewResource(R.id.play_pause, R.drawable.ic_widget_play_disabled)
                views.setOnClickPendingIntent(R.id.play_pause, null)
            } else {
                if (controller.playbackState.actions != lastActions) {
                    updateControls(context, views, controller, externalContentSkipRestricted, liveMedia)
                }
            }

            // Tell the AppWidgetManager to perform an update on the current app widget
            widgetManager.updateAppWidget(widgetId, views)
        }
        // Stores the ids from this pass; removed widgets drop out, and new ones are treated as
        // already drawn on the next call.
        excludedIds = widgetIds
    }

    companion object {
        const val UNSET = 0

        /** The action the widgets' redraw is broadcast with ([update]). */
        const val ACTION_WIDGET_UPDATE = AppWidgetManager.ACTION_APPWIDGET_UPDATE

        /** Asks every placed player widget to redraw through onUpdate. */
        fun update(context: Context) {
            // The broadcast carries every current id under EXTRA_APPWIDGET_IDS; AppWidgetProvider
            // routes ACTION_APPWIDGET_UPDATE to onUpdate.
            val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, PlayerWidget::class.java))
            context.sendBroadcast(Intent(context, PlayerWidget::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
        }

        /**
         * Draws the text as an image: it is ellipsized to a fixed width, centred horizontally, and
         * set on viewId as a bitmap.
         */
        fun renderTitleBitmap(context: Context,
                              views: RemoteViews,
                              viewId: Int,
                              sizeSp: Int,
                              text: String) {
            // The sp size is scaled to pixels and truncated to whole pixels. Example: 14sp at
            // scaledDensity 2.0 gives 28px.
            val fontSize = (sizeSp * context.resources.displayMetrics.scaledDensity).toInt().toFloat()
            // Width is 203dp minus 32dp, each converted and truncated separately. At density 2.0
            // that is 406 - 64 = 342px, whatever size the widget is placed at.
            val widgetWidth = (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    203f,
                    context.resources.displayMetrics).toInt() -
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            32f,
                            context.resources.displayMetrics).toInt())
            // Height leaves half a line of room below the baseline for descenders. Example: a 28px
            // font gives a 42px bitmap.
            val widgetHeight = (fontSize * 1.5).toInt()
            val b = Bitmap.createBitmap(widgetWidth, widgetHeight, Bitmap.Config.ARGB_8888)
            val c = Canvas(b)
            val paint = TextPaint()
            paint.isAntiAlias = true
            paint.isSubpixelText = true
            paint.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            paint.style = Paint.Style.FILL
            paint.color = ContextCompat.getColor(context, R.color.white)
            paint.textSize = fontSize

            // Text longer than the bitmap width ends in an ellipsis, so the text that is drawn
            // never exceeds the width.
            val ellipsized = TextUtils.ellipsize(text, paint, widgetWidth.toFloat(), TextUtils.TruncateAt.END)
            val textWidth = paint.measureText(ellipsized.toString())
            // Centring can go negative only in theory; the clamp keeps x at 0 or more. Example:
            // width 342, text 100 gives x = 121.
            val xPos = kotlin.math.max(widgetWidth.toFloat() / 2 - textWidth / 2, 0f)
            // The baseline sits at y = fontSize, leaving about fontSize * 0.5 below it inside the
            // bitmap.
            c.drawText(ellipsized, 0, ellipsized.length, xPos, fontSize, paint)

            views.setImageViewBitmap(viewId, b)
        }

        /**
         * The title view shows the artist, and the subtitle view shows the track title. Example:
         * title "Song", subtitle "Live" gives "Song - Live".
         */
        fun updateTrackText(context: Context, views: RemoteViews, controller: MediaControllerWrapper) {
            val rawTitle = controller.metadata.getTitle()
            var title: String = rawTitle ?: ""
            // The subtitle is appended only when a title exists. A null title yields an empty line
            // even if a subtitle is present.
            if (rawTitle != null && controller.subtitle() != null) {
                title += " - ${controller.subtitle()}"
            }
            renderTitleBitmap(context, views, R.id.title, 14, controller.metadata.getArtist() ?: "")
            renderTitleBitmap(context, views, R.id.subtitle, 12, title)
        }

        /**
         * Cases are checked in priority order: restricted first, then external, then live, then
         * not rateable, then rated or unrated. Only the first match applies. The metadata
         * parameter is the track's rating and may be null.
         */
        fun updateLikeButtons(metadata: RatingCompat?, views: RemoteViews, context: Context, restricted: Boolean, rateable: Boolean, externalContentSkipRestricted: Boolean, liveMedia: Boolean) {
            // The restricted branch keeps both buttons in their current visibility and only swaps
            // in disabled icons and removes the click targets.
            if (restricted) {
                // Inactive like
                views.setImageViewResource(R.id.like, R.drawable.ic_widget_like_hollow_disabled)
                views.setOnClickPendingIntent(R.id.like, null)
                // Inactive previous
                views.setImageViewResource(R.id.left_seek, R.drawable.ic_widget_skip_back_disabled)
                views.setOnClickPendingIntent(R.id.left_seek, null)
            } else if (externalContentSkipRestricted) {
                // Disable like button for skip restricted content
                views.setViewVisibility(R.id.like, View.GONE)
                views.setViewVisibility(R.id.left_seek, View.GONE)
            } else if (liveMedia) {
                // Disabled for live content
                views.setViewVisibility(R.id.like, View.GONE)
                views.setViewVisibility(R.id.left_seek, View.GONE)
            } else if (!rateable) {
                // When the track cannot be rated, the like slot is hidden and the previous button
                // takes its place, wired to action_previous.
                views.setViewVisibility(R.id.like, View.GONE)
                views.setOnClickPendingIntent(R.id.like, null)
                // Add previous button
                views.setViewVisibility(R.id.left_seek, View.VISIBLE)
                views.setImageViewResource(R.id.left_seek, R.drawable.ic_widget_skip_back_enabled)
                views.setOnClickPendingIntent(R.id.left_seek, actionPendingIntent(context, "action_previous"))
            } else {
                val app = context.applicationContext as TunedApplication
                app.applicationComponent.mediaSession
                // A filled heart appears only when a rating is set and it is a positive heart; an
                // unrated or null rating falls to the hollow like, which sends action_like.
                if (metadata?.isRated == true && metadata.hasHeart()) {
                    views.setViewVisibility(R.id.like, View.VISIBLE)
                    views.setViewVisibility(R.id.left_seek, View.GONE)
                    views.setImageViewResource(R.id.like, R.drawable.ic_widget_like_filled_enabled)
                    views.setOnClickPendingIntent(R.id.like, actionPendingIntent(context, "action_remove_rating"))
                } else {
                    views.setViewVisibility(R.id.like, View.VISIBLE)
                    views.setViewVisibility(R.id.left_seek, View.GONE)
                    views.setImageViewResource(R.id.like, R.drawable.ic_widget_like_hollow_enabled)
                    views.setOnClickPendingIntent(R.id.like, actionPendingIntent(context, "action_like"))
                }
            }
        }

        /**
         * Requires a non-null playbackState, since state and actions are read directly. Callers
         * guarantee this through the check that precedes each call.
         */
        fun updateControls(context: Context, views: RemoteViews, controller: MediaControllerWrapper, externalContentSkipRestricted: Boolean, liveMedia: Boolean) {
            // External content hides only the forward skip button; the play/pause section below
            // still runs.
            if (externalContentSkipRestricted) {
                views.setViewVisibility(R.id.forward_seek, View.GONE)
            } else if (liveMedia) {
                // Live content swaps the like, previous and skip buttons for the rewind and
                // fast-forward buttons, which send action_rewind and action_fast_forward.
                views.setViewVisibility(R.id.like, View.GONE)
                views.setViewVisibility(R.id.left_seek, View.GONE)
                views.setViewVisibility(R.id.fast_rewind, View.VISIBLE)
                views.setOnClickPendingIntent(R.id.fast_rewind, actionPendingIntent(context, "action_rewind"))
                views.setViewVisibility(R.id.forward_seek, View.GONE)
                views.setViewVisibility(R.id.fast_forward, View.VISIBLE)
                views.setOnClickPendingIntent(R.id.fast_forward, actionPendingIntent(context, "action_fast_forward"))
            } else {
                views.setViewVisibility(R.id.forward_seek, View.VISIBLE)
                // Skip is enabled only if the ACTION_SKIP_TO_NEXT bit is set in actions and the
                // state is neither STOPPED nor ERROR. Example: actions = 0x20 with state PLAYING
                // enables it.
                if (controller.playbackState.actions and PlaybackState.ACTION_SKIP_TO_NEXT == PlaybackState.ACTION_SKIP_TO_NEXT && controller.playbackState.state != PlaybackState.STATE_STOPPED && controller.playbackState.state != PlaybackState.STATE_ERROR) {
                    // When the metadata's skip_limit_reached long is 1, the disabled icon is
                    // shown, but the click still sends action_next.
                    if (controller.metadata?.getLong("skip_limit_reached") == 1L) {
                        views.setImageViewResource(R.id.forward_seek, R.drawable.ic_widget_skip_fwd_disabled)
                    } else {
                        views.setImageViewResource(R.id.forward_seek, R.drawable.ic_widget_skip_fwd_enabled)
                    }
                    views.setOnClickPendingIntent(R.id.forward_seek, actionPendingIntent(context, "action_next"))
                } else {
                    views.setImageViewResource(R.id.forward_seek, R.drawable.ic_widget_skip_fwd_disabled)
                    views.setOnClickPendingIntent(R.id.forward_seek, null)
                }
            }
            // States not listed here, such as NONE or CONNECTING, leave the play/pause view
            // untouched in this RemoteViews.
            when (controller.playbackState.state) {
                PlaybackState.STATE_PLAYING, PlaybackState.STATE_BUFFERING -> {
                    views.setImageViewResource(R.id.play_pause, R.drawable.ic_widget_pause_enabled)
                    views.setOnClickPendingIntent(R.id.play_pause, actionPendingIntent(context, "action_pause"))
                }
                PlaybackState.STATE_PAUSED -> {
                    views.setImageViewResource(R.id.play_pause, R.drawable.ic_widget_play_enabled)
                    views.setOnClickPendingIntent(R.id.play_pause, actionPendingIntent(context, "action_play"))
                }
                // STOPPED and ERROR show a disabled play icon with no click target, matching the
                // placeholder shown for these states.
                PlaybackState.STATE_STOPPED, PlaybackState.STATE_ERROR -> {
                    views.setImageViewResource(R.id.play_pause, R.drawable.ic_widget_play_disabled)
                    views.setOnClickPendingIntent(R.id.play_pause, null)
                }
            }
        }
    }
}
