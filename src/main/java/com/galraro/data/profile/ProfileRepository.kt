package com.galraro.data.profile

import retrofit2.Retrofit
import io.reactivex.Single
import io.reactivex.functions.Consumer
import ad.h_2
import app.analytics.AnalyticsTracker
import android.content.Context
import com.galraro.data.profile.model.Profile
import app.secureprefs.EncryptedPreferences

class ProfileRepository(
    val context: Context,
    retrofit: Retrofit,
    followRetrofit: Retrofit,
    val eventTracker: AnalyticsTracker
) {

  /**
   * Profile reads and follow calls use separate clients, so each may point at a different service.
   */
  val profileStore: ProfileApi = retrofit.create(ProfileApi::class.java)

  val profileApi: ProfileFollowApi = followRetrofit.create(ProfileFollowApi::class.java)

  /**
   * The file name includes the package name, so each app build keeps its own profile preferences.
   */
  val preferences: EncryptedPreferences =
    EncryptedPreferences(context, "${context.packageName}_profile_preferences")

  fun getProfileById(id: Int): Single<Profile> {
    return profileStore.getProfile(id.toString())
  }

  fun getProfileByKey(key: String): Single<Profile> {
    return profileStore.getProfile(key)
  }

  /**
   * Returns the stored main profile id, or loads it from the main profile and stores it.
   */
  fun getMainProfileId(): Single<*> {
    // A cached id skips the network call; a non-numeric stored value throws here instead of
    // refetching.
    return preferences.readString("main_profile_id")?.toInt()?.let { Single.just(it) }
      ?: h_2(
          profileStore
            // string resource holding the main profile's key
            .getProfile(context.getString(2131952401))
            .map(ProfileMapper.idMapper),
          Consumer<Any> {
            // Stored as a string because the preferences hold strings, and read back with toInt
            // above.
            preferences.putEncrypted("main_profile_id", it.toString())
          },
          2
        )
  }

  fun isFollowing(userId: Int) = profileApi
      .getProfileContext(
          userId
      )
      .map(
          ProfileMapper.followingMapper
      )

  // attaches the follow change handler to the follow request
  fun follow(userId: Int) = h_2(
      profileApi
          .followUser(
              userId
          ),
      FollowChangeHandler(userId, this, true),
      2
  )

  // attaches the follow change handler to the unfollow request
  fun unfollow(userId: Int) = h_2(
      profileApi
          .unfollowUser(
              userId
          ),
      FollowChangeHandler(userId, this, false),
      2
  )
}
