/*
 * Retrofit calls that read a user's context and follow or unfollow that user, keyed by an int id.
 */
package com.galraro.data.profile;






import io.reactivex.Single;

import com.galraro.data.profile.model.response.ProfileContext;

public interface ProfileFollowApi {
    @retrofit2.http.GET("users/{id}")
    Single<ProfileContext> getProfileContext(@retrofit2.http.Path("id") int userId);

    /**
     * Follow and unfollow share one path and differ only in PUT versus DELETE.
     */
    @retrofit2.http.PUT("users/me/following/{id}")
    Single<Object> followUser(@retrofit2.http.Path("id") int userId);

    @retrofit2.http.DELETE("users/me/following/{id}")
    Single<Object> unfollowUser(@retrofit2.http.Path("id") int userId);
}
