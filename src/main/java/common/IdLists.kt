package common

/** Id lists in the form the models keep them (ids as text). */
object IdLists {
    /** A list holding just [id]; a release played as its album lists only its own release id. */
    @JvmStatic
    fun of(id: Int): List<String> = listOf(id.toString())
}
