package app.sync2

/** A step of the family profiles' landing load over [FamilyFacade] (flatMap); no kind is known yet. */
class ProfileListStep(@JvmField val facade: FamilyFacade, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = throw IllegalArgumentException(kind.toString())
}
