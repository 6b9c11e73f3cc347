package mapping

import io.reactivex.functions.Consumer

/**
 * A merged step over a captured list and facade, as ActionHandler kind 25 builds it (kind 27);
 * no screen in this tree builds that kind, so no kind's behaviour is known and every kind is refused.
 */
class ListMapper(private val kind: Int, private val list: List<*>?, private val facade: Any?) : Consumer<Any?> {
    override fun accept(value: Any?) {
        throw IllegalArgumentException(kind.toString())
    }
}
