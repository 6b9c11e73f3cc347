package util

import app.helpers.singleFrom
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

/**
 * Runs [event] on a realm off the main thread and lets it go: the caller (AlbumDataLoader, once
 * an album's tracks arrive) waits for no answer.
 */
fun postEvent(event: (Realm) -> Any?): Disposable =
    singleFrom { event(it) ?: Unit }.subscribeOn(Schedulers.io()).subscribe({}, {})
