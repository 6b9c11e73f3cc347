package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** RxJava's Schedulers under the name the player code reads its background scheduler by. */
object SchedulerProvider {
    /** The scheduler for blocking work such as network reports: RxJava's io scheduler. */
    @JvmStatic
    fun background(): Scheduler = Schedulers.io()
}
