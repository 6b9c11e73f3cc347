/*
 * Works in two Rx roles. As a function, it runs ListTask code 5 over a podcast list and maps the
 * result through ListMapper code 6. As a consumer, it broadcasts an update-count intent marked
 * PODCAST with is_add_count set to true.
 */
package com.galraro.data.podcast

import android.content.Intent
import app.helpers.ViewUtils as Extensions
import local.ListResultMapper as ListMapper
import app.queue.RealmPersister as ListTask
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.helpers.ViewUtils

class PodcastCountHandler(val repository: PodcastRepository) : Consumer<Any>, Function<List<*>, Any> {

  override fun apply(podcasts: List<*>): Any {
    return Extensions.fromTask(ListTask(5, podcasts)).map(ListMapper(6, podcasts))
  }

  /**
   * The incoming value is ignored; only the repository's context is used, to send the broadcast.
   */
  override fun accept(it: Any) {
    val intent = Intent("android.intent.action.UPDATE_COUNT_ACTION")
    ViewUtils.putExtras(intent, Pair("update_count_type", "PODCAST"), Pair("is_add_count", true))
    ViewUtils.sendBroadcast(repository.context, intent)
  }

}
