package app.reactive

import app.signin.status.LoginStatus
import app.signin.status.ResultCode

/**
 * R8-merged functions of the app that stand in for a failed value (onErrorReturn), or make one
 * (fromCallable); kind picks the branch. 23 and 24: a signed-in user whose start-up refresh fails
 * goes in with what is stored. 11 (fromCallable): the synced clock's time; 12: a failed time lookup falls
 * back to the device clock (the sign-in code request's signing time, as UserRepository signs requests).
 */
class DefaultValueFallbacks(@JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any>, java.util.concurrent.Callable<Any> {
    override fun apply(o: Any): Any = when (kind) {
        23, 24 -> LoginStatus(ResultCode.LOGIN_SUCCESS)
        12 -> System.currentTimeMillis()
        // 15: a song download whose removal failed part way still ends with the removal's empty
        // result (CatalogMapper.emptyFromSyncF), so the sheet reports it removed.
        15 -> Any()
        // 17: the expanded player's song removal goes on to its result whatever failed.
        17 -> Unit
        // 18: the home carousel's user tags, when they cannot be had, are none (no tag stations).
        18 -> emptyList<com.galraro.data.tag.model.Tag>()
        // 19: one tag's station that failed stays beside an empty result, so the zip over the
        // tags still runs (TrackAndContentMapper.UNIQUE_STATIONS drops it).
        19 -> com.galraro.data.util.ZipStatus(null, o as Throwable)
        // 28 and 29: the foreground refresh's user and version checks (ApplicationVisibilityReciever)
        // keep their failure beside an empty result, so the zipped check still runs.
        28, 29 -> com.galraro.data.util.ZipStatus(null, o as Throwable)
        else -> throw IllegalArgumentException(kind.toString())
    }

    override fun call(): Any = when (kind) {
        11 -> com.instacart.library.truetime.TrueTime.now()
        else -> throw IllegalArgumentException(kind.toString())
    }
}
