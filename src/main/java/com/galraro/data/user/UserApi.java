package com.galraro.data.user;

import com.galraro.data.reward.model.ListeningRewardStatus;
import com.galraro.data.user.model.Settings;
import com.galraro.data.user.model.User;
import com.galraro.data.user.model.request.AuthDevice;
import com.galraro.data.user.model.request.ContentLanguagesUpdate;
import com.galraro.data.user.model.request.RegisterByType;
import com.galraro.data.user.model.request.UpdatePreferredTags;
import com.galraro.data.user.model.request.UserDetails;
import com.galraro.data.user.model.request.UsernamePasswordType;
import com.galraro.data.util.LocalisedString;

import java.util.ArrayList;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service for the user: device registration and login, the profile, its settings and tags.
 * "me" is the user of the request's bearer token.
 */
public interface UserApi {

    /** The Authorization header is the device agent's HMAC signature of the request. */
    @POST("users/registerbydevice")
    Single<User> registerByDevice(@Header("Authorization") String authorization, @Body RegisterByType device);

    @PUT("users/authenticatedevice")
    Single<Object> authenticateDevice(@Body AuthDevice device);

    @PUT("users/login")
    Single<User> login(@Body UsernamePasswordType login);

    @PUT("users/loginwithprovider")
    Single<User> loginWithProvider(@Query("type") String type, @Query("id") String id, @Query("token") String token);

    @GET("users/{id}")
    Single<User> getUser(@Path("id") int userId);

    @GET("users/{id}")
    Single<User> fetchUser(@Path("id") int userId);

    /** The user again, with the app's key so the backend answers the app's own view of the user. */
    @GET("users/{id}")
    Single<User> refreshUser(@Path("id") int userId, @Query("appKey") String appKey);

    @GET("users/{id}/data")
    Single<Object> fetchUserData(@Path("id") int userId);

    @GET("users/me/devices/{id}")
    Single<Object> getDevice(@Path("id") int deviceId);

    /**
     * Detaches the device (by its UniqueId) from the user, the counterpart of registerByDevice; the user is named
     * in the path because sign-out clears the token while the call is under way.
     */
    @DELETE("users/{userId}/devices/{id}")
    Single<Object> detachDevice(@Path("userId") int userId, @Path("id") String uniqueId);

    @DELETE("users/{id}")
    Single<Object> deleteUser(@Path("id") int userId);

    @PUT("users/me")
    Single<User> updateProfile(@Body UserDetails details);

    @PUT("users/me")
    Single<User> updateContentLanguages(@Body ContentLanguagesUpdate languages);

    /** The edit-profile form's fields and the consent flag; the same resource as updateProfile. */
    @PUT("users/me")
    Single<User> updateUser(@Body com.galraro.data.user.model.request.ProfileUpdate update);

    /** The users the signed-in user follows: the list that ProfileFollowApi's follow and unfollow change. */
    @GET("users/me/following")
    Single<java.util.List<com.galraro.data.profile.model.Profile>> getFollowing();

    /** Users the signed-in user might follow (those not yet followed), in the order sortType names. */
    @GET("users/suggested")
    Single<java.util.List<com.galraro.data.profile.model.Profile>> getSuggestedUsers(@Query("sortType") sorting.SuggestionsSortType sortType);

    @Multipart
    @POST("users/me/image")
    Single<LocalisedString> uploadImage(@Part MultipartBody.Part image, @Query("type") String type);

    /**
     * Redeems a voucher code for the signed-in user (the profile hub's code field): the answer is one comma-separated
     * string of image URLs, empty when the voucher brings none.
     */
    @PUT("users/me/vouchers/redeem")
    Single<String> requestOtp(@Query("code") String code);

    @PUT("users/{id}/verifycode")
    Single<Object> verifyCode(@Path("id") int id, @Query("code") String code);

    /** The tags the user chose (the genre onboarding saves them by id below), named in the given locales. */
    @GET("users/me/preferredtags")
    Single<java.util.List<com.galraro.data.tag.model.Tag>> fetchPreferredTags(@Query("locales") ArrayList<String> locales);

    @PUT("users/{id}/preferredtags")
    Single<Object> updatePreferredTags(@Path("id") int userId, @Body UpdatePreferredTags tags);

    @GET("users/me/config")
    Single<Object> fetchConfig();

    @GET("users/me/listeningrewardstatus")
    Single<ListeningRewardStatus> getListeningRewardStatus();

    @GET("users/me/settings")
    Single<Settings> fetchSettings(@Query("type") String type);

    /** The operator's header-enrichment endpoint (a full URL): the line's encrypted MSISDN. */
    @GET
    Single<String> getEncryptedMsisdn(@Url String url);

    @POST("users/me/logins")
    Single<Boolean> addLogin(@Body UsernamePasswordType login);
}
