package com.galraro.data.profile;

import Fe.DELETE;
import Fe.GET;
import Fe.PUT;
import Fe.Path;

import Qc.k_2;

import com.galraro.data.profile.model.response.ProfileContext;

/**
 * Follow and unfollow act on the current user's following list through "users/me".
 */
interface ProfileFollowApi {
    @GET("users/{id}")
    k_2<ProfileContext> getProfileContext(@Path("id") int userId);

    @PUT("users/me/following/{id}")
    k_2<Object> followUser(@Path("id") int userId);

    @DELETE("users/me/following/{id}")
    k_2<Object> unfollowUser(@Path("id") int userId);
}
