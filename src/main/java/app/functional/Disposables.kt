package app.functional

/** Ends a subscription that is no longer wanted. */
object Disposables {
    @JvmStatic
    fun dispose(disposable: io.reactivex.disposables.Disposable?) {
        disposable?.dispose()
    }

    @JvmStatic
    fun dispose(disposable: io.reactivex.rxjava3.disposables.Disposable?) {
        disposable?.dispose()
    }
}
