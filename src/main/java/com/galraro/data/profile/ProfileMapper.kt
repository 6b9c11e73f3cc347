package com.galraro.data.profile

import io.reactivex.functions.Function
import com.galraro.data.profile.model.Profile
import com.galraro.data.profile.model.response.ProfileContext

/**
 * Maps a profile to its id (type 0) or a profile context to its follow state (any other type).
 */
class ProfileMapper(private val mapType: Int) : Function<Any, Any> {

  companion object {
    /**
     * Shared instances, since the mapper holds no state beyond its type.
     */
    val idMapper = ProfileMapper(0)
    val followingMapper = ProfileMapper(1)
  }

  override fun apply(t: Any): Any {
    return when (mapType) {
      // Each instance casts its input unconditionally, so passing the wrong model type throws
      // ClassCastException.
      0 -> (t as Profile).id
      else -> (t as ProfileContext).isFollowing
    }
  }
}
