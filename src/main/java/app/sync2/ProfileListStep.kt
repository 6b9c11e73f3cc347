package app.sync2

import com.galraro.data.fenririx.model.FenriRix

/** A step of the family profiles' landing load over [FamilyFacade] (flatMap): kind 0 lists the account's profiles by name. */
class ProfileListStep(@JvmField val facade: FamilyFacade, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        0 -> io.reactivex.Single.just((o as List<*>).map { it as FenriRix }.sortedBy { it.name.lowercase() })
        else -> throw IllegalArgumentException(kind.toString())
    }
}
