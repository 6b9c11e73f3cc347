package util

import app.helpers.subscribeBy
import com.galraro.data.playlist.model.Playlist
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/** The playlist, marked locked when its content tier is above the user's [contentTier]. */
fun Playlist.applyTierLock(contentTier: Int?): Playlist = apply { initIsTierLocked(contentTier) }

fun <T> Collection<T>?.isNullOrEmptyList(): Boolean = isNullOrEmpty()

fun <T : Any> Single<T>.subscribeOnSuccess(onSuccess: (T) -> Any?): Disposable = subscribeBy(onSuccess)
