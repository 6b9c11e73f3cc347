/*
 * Profile calls are keyed by an int user id in the path, and update and delete add the profile id
 * as a second path value; create and list return parsed profiles. Login and image upload break
 * that pattern: login sends only a credentials body, and the upload targets users/me and passes
 * the profile id as a query value.
 */
package com.galraro.data.fenririx;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.galraro.data.fenririx.model.FenriRix;
import com.galraro.data.fenririx.model.request.CreateProfileRequest;
import com.galraro.data.fenririx.model.request.UpdateProfileRequest;
import com.galraro.data.user.model.request.UsernamePasswordType;
import com.galraro.data.util.LocalisedString;

import okhttp3.MultipartBody;

import java.util.List;

/**
 * Retrofit service for family profiles under a user account; every call returns a Single wrapper.
 */
public interface FenriRixApi {

  @POST("users/{id}/profile")
  Single<FenriRix> createProfile(@Path("id") int userId, @Body CreateProfileRequest profile);

  @GET("users/{id}/associated-profiles")
  Single<List<FenriRix>> getAssociatedProfiles(@Path("id") int userId);

  /**
   * Update and delete return Single<Object> because callers use only success or failure, not the
   * body.
   */
  @PATCH("users/{id}/profiles/{profileId}")
  Single<Object> updateProfile(@Path("id") int userId,
                                   @Path("profileId") int profileId,
                                   @Body UpdateProfileRequest profile);

  @DELETE("users/{id}/profiles/{profileId}")
  Single<Object> deleteProfile(@Path("id") int userId,
                                   @Path("profileId") int profileId);

  /**
   * The credentials object is serialised into the request body by the configured converter, and
   * the reply is parsed straight into a Boolean.
   */
  @POST("users/login")
  Single<Boolean> login(@Body UsernamePasswordType userPass);

  @Multipart
  @PUT("users/me/image")
  Single<LocalisedString> uploadProfileImage(@Part MultipartBody.Part image,
                                                 @Query("type") String type,
                                                 @Query("profileId") int profileId);
}
