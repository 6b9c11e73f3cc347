package com.galraro.data.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.galraro.data.profile.model.response.ProfileContext;

/** The backend stand-in answers the app's Retrofit service from its catalogue and keeps a follow the app writes. */
public class BackendServerTest {
  private BackendServer server;
  private ProfileFollowApi api;

  @Before
  public void start() throws Exception {
    server = BackendServer.start(0);
    api = new Retrofit.Builder()
        .baseUrl(server.baseUrl())
        .client(new OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ProfileFollowApi.class);
  }

  @After
  public void stop() {
    server.stop();
  }

  @Test
  public void followIsKeptForLaterReads() {
    assertFalse(api.getProfileContext(1).blockingGet().isFollowing());
    api.getProfileContext(999).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).assertError(HttpException.class);

    api.followUser(1).blockingGet();
    assertTrue(api.getProfileContext(1).blockingGet().isFollowing());

    api.unfollowUser(1).blockingGet();
    assertFalse(api.getProfileContext(1).blockingGet().isFollowing());
  }
}
