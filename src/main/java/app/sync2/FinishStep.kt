package app.sync2

import com.galraro.data.fenririx.model.FenriRix

/**
 * The last step of the family profiles' landing load over [FamilyFacade] (flatMap): the listed
 * profiles' pictures are kept in the image cache, and the list is the load's result.
 */
class FinishStep(@JvmField val facade: FamilyFacade) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = io.reactivex.Single.fromCallable {
        (o as List<*>).mapNotNull { (it as FenriRix).image }.forEach { facade.mediaCache.promoteImageToCache(it) }
        o
    }
}
