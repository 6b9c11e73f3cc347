/*
 * Builds a SemaphoreSegment for the given id and prev, with 0 as its third argument.
 */
package Xd

object g_2 : (Long, SemaphoreSegment) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}
