package com.galraro.data.profile;

import Fe.GET;
import Fe.Path;

import Qc.k_2;

import com.galraro.data.profile.model.Profile;

/**
 * The user id is a String here, while ProfileFollowApi takes an int.
 */
interface ProfileApi {
    @GET("users/{id}/profile")
    k_2<Profile> getProfile(@Path("id") String userId);
}
