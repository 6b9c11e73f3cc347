package presenters

/** A presenter holding its view, as CallbackAdapter kind 6 reads it; no screen in this tree implements it. */
interface BasePresenter<V> {
    val view: V
}
