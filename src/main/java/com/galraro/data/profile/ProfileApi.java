/*
 * Fetches one user's profile by a string id through a single Retrofit GET.
 */
package com.galraro.data.profile;




import io.reactivex.Single;

import com.galraro.data.profile.model.Profile;

public interface ProfileApi {
    @retrofit2.http.GET("users/{id}/profile")
    Single<Profile> getProfile(@retrofit2.http.Path("id") String userId);
}
