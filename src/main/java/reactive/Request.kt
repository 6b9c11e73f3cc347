package reactive

/** A request as the screens keep it before subscribing: a Single of any result. */
typealias Request = io.reactivex.Single<*>
