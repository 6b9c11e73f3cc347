/*
 * Runs as an Rx consumer after a follow or unfollow response: broadcasts the new follow state for
 * the user, then logs an event when that user is the stored main profile.
 */
package com.galraro.data.profile

import io.reactivex.functions.Consumer
import android.content.Intent
import app.helpers.ViewUtils

/**
 * Broadcasts a follow state change and tracks when the main profile is followed or unfollowed.
 */
class FollowChangeHandler(
    private val userId: Int,
    private val repository: ProfileRepository,
    private val isFollow: Boolean
) : Consumer<Any> {
  override fun accept(ignore: Any) {
    val intent = Intent("com.galraro.android.FOLLOW_USER_CHANGE")
    ViewUtils.putExtras(
        intent,
        Pair("is_follow_user", isFollow),
        Pair("follow_change_user_id", userId)
    )
    ViewUtils.sendBroadcast(repository.context, intent)
    // No stored main profile id skips tracking; a non-numeric stored value makes toInt throw.
    with(repository.preferences.readString("main_profile_id")?.toInt()) {
      if (this != null && userId == this) {
        repository.eventTracker.logAppsFlyerEvent(
            repository.eventTracker.context,
            if (isFollow) "follow_main_profile" else "unfollow_main_profile",
            mapOf()
        )
      }
    }
  }
}
