package app.reactive

/** A running request as the presenters keep it until they subscribe again: an Observable of any result. */
typealias ObservableSource = io.reactivex.Observable<*>
