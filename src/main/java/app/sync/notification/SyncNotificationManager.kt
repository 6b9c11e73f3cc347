/*
 * Registers itself with the sync service when it is built and turns sync callbacks into one
 * notification. The start, progress, completion and error callbacks update shared state and then
 * call updateNotification. That state is the latest SyncStatus, the completed and failed flags,
 * and the byte counters. updateNotification shows either an ongoing progress notification under id
 * 2 or a result under id 3, and after a result it detaches the foreground state.
 * onSyncProductStart resolves the current product's display name from the Realm cache for the
 * progress title. The completed and progress branches read the lateinit syncStatus, so one of
 * start, progress or completion must have run first.
 */
package app.sync.notification

import com.galraro.R
import app.helpers.ViewUtils
import app.launcher.AppLog as Logger
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.Builder
import androidx.core.app.ServiceCompat
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import app.helpers.SystemServices
import app.library.queries.RealmCache
import com.galraro.application.TunedApplication
import com.galraro.data.album.model.Album
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.realm.model.ProductType
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.service.sync.SyncServiceImpl
import com.galraro.service.sync.model.SyncStatus

class SyncNotificationManager(private val service: SyncServiceImpl): PlaylistSyncListener {
    private lateinit var syncStatus: SyncStatus
    private var completed: Boolean = false
    private var failed: Boolean = false
    /**
     * Byte counters hold the values from the latest progress callback; onSyncStart does not reset
     * them.
     */
    private var bytesDone = 0L
    private var bytesTotal = 0L
    /**
     * Starts empty, is replaced at each product start, and is capped at 30 characters plus an
     * ellipsis.
     */
    private var currentName: String

    init {
        Logger.log("><><><> add SyncServiceNotification listener")
        // From here on the service delivers sync callbacks to this object.
        service.addListener(this)
        currentName = ""
    }

    private fun cancelNotification(id: Int) {
        val nm = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.cancel(id)
    }

    /**
     * Tries to post the notification as the service's foreground notification; if startForeground
     * throws, it posts the same id through NotificationManager instead.
     */
    private fun showNotification(id: Int, notification: Notification) {
        try {
            service.startForeground(id,notification)
        }
        catch (e: Exception) {
            val nm = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.notify(id, notification)
        }
    }

    /**
     * Queued, cancelled, stopped and product-complete callbacks leave the notification unchanged.
     */
    override fun onSyncQueued(syncStatus: SyncStatus) {
    }

    override fun onSyncStart(syncStatus: SyncStatus) {
        this.syncStatus = syncStatus
        completed = false
        failed = false
        updateNotification()
    }

    override fun onSyncProgress(bytesDone: Long, bytesTotal: Long, syncStatus: SyncStatus) {
        this.bytesDone = bytesDone
        this.bytesTotal = bytesTotal
        this.syncStatus = syncStatus
        completed = false
        failed = false
        updateNotification()
    }

    override fun onSyncCancelled(syncStatus: SyncStatus) {
    }

    override fun onSyncStopped(syncStatus: SyncStatus) {
    }

    override fun onSyncCompleted(syncStatus: SyncStatus) {
        this.syncStatus = syncStatus
        completed = true
        failed = false
        updateNotification()
    }

    /**
     * The status passed in is not stored; the failed branch never reads syncStatus.
     */
    override fun onSyncError(syncStatus: SyncStatus) {
        completed = false
        failed = true
        updateNotification()
    }

    override fun onSyncProductComplete(syncStatus: SyncStatus) {
    }

    private fun updateNotification() {
        var builder: Builder

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Recreating a channel that already exists does not duplicate it, so running this on
            // every update is harmless; its low importance avoids sound.
            val channel = NotificationChannel("download", service.getString(R.string.sync_in_progress_title), NotificationManager.IMPORTANCE_LOW)
            SystemServices.notificationManager(service)
                .createNotificationChannel(channel)
            builder = Builder(
                service,
                "download"
            )
        }else {
            builder = Builder(service)
        }


        // Builds an immutable intent that reopens the app; it is null when the package has no
        // launch intent, and then the notification has no tap action.
        val intent = service.packageManager.getLaunchIntentForPackage(service.packageName)?.let { PendingIntent.getActivity(service, 0, it, PendingIntent.FLAG_IMMUTABLE) }

        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        if (intent != null) {
            builder.setContentIntent(intent)
        }

        // The flags are set in exclusive pairs by the callbacks, so exactly one branch applies:
        // completed, failed, or in progress.
        if (completed) {
            // Removes the progress notification before posting the result under id 3, so the two
            // never show together.
            cancelNotification(2)

            var text: String? = null

            // Detail text appears only when tracks were skipped; for example, 10 tracks with 2
            // skipped formats 8 and 10. Otherwise the text stays null and only the title shows.
            if (syncStatus.totalSkippedTracks > 0) {
                val count = syncStatus.totalTrackProducts - syncStatus.totalSkippedTracks
                text = service.getString(2131952662, count, syncStatus.totalTrackProducts)
            }

            builder.setContentTitle(service.getString(R.string.sync_complete_title))
            builder.setContentText(text)
            builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
            builder.setOngoing(false)


            val notification = builder.build()
            showNotification(3, notification)

            // DETACH leaves the result notification on screen after the service leaves the
            // foreground state.
            ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_DETACH)
        } else if (failed) {
            cancelNotification(2)

            builder.setContentTitle(service.getString(R.string.sync_failed_title))
            builder.setContentText(null)

            builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
            builder.setOngoing(false)

            val notification = builder.build()
            showNotification(3, notification)

            ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_DETACH)
        } else {
            // Clears any earlier result notification once a sync is running again.
            cancelNotification(3)

            val title = service.getString(2131952663) + ": " + currentName

            // Progress is the index of the current track within the product plus the fraction of
            // its bytes done. For example, track index 2 with 500 of 1000 bytes gives 2.5; out of
            // 5 tracks that is 2.5 / 5 * 1000 = 500, which shows as 50%. A zero divisor gives
            // Infinity or NaN, and toInt turns these into Int.MAX_VALUE or 0.
            val totalProgress = syncStatus.currTrackProductIndexInProduct + bytesDone / bytesTotal.toFloat()
            val c = (totalProgress / syncStatus.totalTrackProductsInProduct * 1000).toInt()

            builder.setContentTitle(title)
            // c is in tenths of a percent, and integer division by 10 yields whole percent.
            builder.setContentText((c / 10).toString() + "%")
            builder.setSmallIcon(android.R.drawable.stat_sys_download)
            builder.setProgress(1000, c, false)
            builder.setOngoing(true)

            val notification = builder.build()
            showNotification(2, notification)
        }
    }

    /**
     * Looks up the display name with blocking calls on the calling thread. SONGS uses the track
     * id, while the other types use the product id. Any exception inside the try, such as a failed
     * lookup or cast, leaves the name empty.
     */
    override fun onSyncProductStart(syncStatus: SyncStatus) {
        currentName = ""
        val context = service
        // A failed cast here is outside the try below, so it propagates to the caller.
        val cache = (context.applicationContext as TunedApplication).applicationComponent.dbProvider.get() as RealmCache

        try {
            val displayName = when (syncStatus.currProductType) {
                ProductType.SONGS -> {
                    val track = (cache.getTrackById(syncStatus.currTrackProductId)
                        .blockingGet() as Track)
                        .getDisplayName(context)
                    track
                }
                ProductType.ALBUM -> {
                    val album = (cache.getAlbumById(syncStatus.currProductId)
                        .blockingGet() as Album)
                        .getDisplayName(context)
                    album
                }
                // Playlist and station names go through ViewUtils.localise, and a null result
                // becomes an empty string.
                ProductType.PLAYLIST -> {
                    val playlist = ViewUtils.localise(context, (cache.getPlaylistById(syncStatus.currProductId)
                        .blockingGet() as Playlist)
                        .name) ?: ""
                    playlist
                }
                ProductType.STATION -> {
                    val station = ViewUtils.localise(context, (cache.getStationById(syncStatus.currProductId)
                        .blockingGet() as Station)
                        .name) ?: ""
                    station
                }
                ProductType.PODCAST -> {
                    val podcast = (cache.getPodcastById(syncStatus.currProductId)
                        .blockingGet() as Podcast)
                        .title
                    podcast
                }
                ProductType.AUDIOBOOK -> {
                    val audiobook = (cache.getAudiobookById(syncStatus.currProductId)
                        .blockingGet() as Audiobook)
                        .title
                    audiobook
                }
                else -> ""
            }
            currentName = displayName
        } catch (err: Exception) {
            // ignore
        }

        // A name of 30 or more characters keeps its first 30 characters plus an ellipsis; for
        // example, a 45-character name becomes 31 characters.
        if (currentName.length >= 30) {
            currentName = currentName.substring(0, 30) + "\u2026"
        }
    }
}
