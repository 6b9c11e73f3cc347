package handlers

import io.reactivex.SingleEmitter
import java.io.File

/**
 * A fetched image file handed on (target, kind): kind 7, the Android Auto image loader, delivers
 * the file to the request's emitter.
 */
class PresenterResultCallback(private val target: Any, private val kind: Int) : (File) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(file: File) {
        when (kind) {
            7 -> (target as SingleEmitter<Any>).onSuccess(file)
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
