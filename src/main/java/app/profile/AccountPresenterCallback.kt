package app.profile

/** The account screen's result callbacks: [ViewCallback], whose cases are AccountPresenter's kinds 0-12. */
typealias AccountPresenterCallback = ViewCallback
