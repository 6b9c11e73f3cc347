/*
 * Builds an Observable around a MediaDownloadTask for one media asset, whose subscribe method runs
 * once per subscriber. Each item the task emits is paired with the milliseconds since the previous
 * one, timed on the computation scheduler. Subscription happens on the io scheduler.
 */
package app.image

import com.facebook.crypto.Crypto
import app.download.MediaDownloadTask

import com.galraro.data.stream.model.MediaAsset

import okhttp3.OkHttpClient
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import java.util.Objects
import java.util.concurrent.TimeUnit

class MediaAssetLoader(
    val client: OkHttpClient,
    val repository: Crypto
) {
    /**
     * DownloadProgressSource sets this to true when a read fails.
     */
    var started = false

    fun prepareAsset(mediaAsset: MediaAsset): Observable<*> {
        val downloadTask = MediaDownloadTask(7, this, mediaAsset)
        val source = Observable.create(downloadTask as ObservableOnSubscribe<Any>)
        val unit = TimeUnit.MILLISECONDS
        val computationScheduler = io.reactivex.schedulers.Schedulers.computation()
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(computationScheduler, "scheduler is null")
        val timedSource = source.timeInterval(unit, computationScheduler)
        val ioScheduler = io.reactivex.schedulers.Schedulers.io()
        Objects.requireNonNull(ioScheduler, "scheduler is null")
        return timedSource.subscribeOn(ioScheduler)
    }
}
