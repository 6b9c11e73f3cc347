package app.sync2

/** The last step of the family profiles' landing load over [FamilyFacade] (flatMap); not known yet. */
class FinishStep(@JvmField val facade: FamilyFacade) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = throw IllegalArgumentException(javaClass.simpleName)
}
