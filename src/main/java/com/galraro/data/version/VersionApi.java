package com.galraro.data.version;

import com.galraro.data.version.model.VersionInfo;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** The app version service: the current and minimum versions of the app per platform. */
public interface VersionApi {
    @GET("versions/{platform}")
    Single<VersionInfo> getVersion(@Path("platform") String platform);
}
