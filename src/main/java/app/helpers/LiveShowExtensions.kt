package app.helpers

import com.galraro.data.live.model.LiveShow

/** When the show starts, in epoch milliseconds. */
fun LiveShow.startMillis(): Long = epochStart

fun LiveShow.startTimeMillis(): Long = startMillis()

/** Whether the show is on air at [nowMillis]: from its start up to, not including, its end. */
fun LiveShow.isLiveNow(nowMillis: Long): Boolean = nowMillis >= epochStart && nowMillis < epochEnd
