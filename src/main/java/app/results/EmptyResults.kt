package app.results

/** The step result that carries nothing on: the graph's empty Single results are Single.just(Unit). */
object EmptyResults {
    @JvmStatic
    fun empty(): io.reactivex.Single<Any> = io.reactivex.Single.just(Unit)
}
