/*
 * Checks EmailAvailabilityService against a local BackendServer: an address that already has an
 * account is reported unavailable, and an unused one is reported available. The server and
 * Retrofit are created in @Before and the server is stopped in @After for each test.
 */
package com.galraro.data.tpauthentication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import com.galraro.data.tpauthentication.model.response.EmailVerification;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Sign-up's first step: an address already holding an account is refused, a new one is free. */
public class EmailAvailabilityServiceTest {
  private BackendServer server;
  private EmailAvailabilityService service;

  @Before
  public void start() throws Exception {
    server = BackendServer.start(0);
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(server.baseUrl())
        .client(new OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
    // The one Retrofit instance is passed as both constructor arguments, so both calls go to the
    // same local server.
    service = new EmailAvailabilityService(retrofit, retrofit);
  }

  @After
  public void stop() {
    server.stop();
  }

  @Test
  public void takenAddressIsRefusedAndNewOneIsFree() {
    // The emitted value is cast to EmailVerification before isAvailable is read, since the call's
    // result is not typed that way here.
    assertFalse(((EmailVerification) service.checkEmailAvailability("Demo@Example.com").blockingGet()).isAvailable());
    assertTrue(((EmailVerification) service.checkEmailAvailability("new.listener@example.com").blockingGet()).isAvailable());
  }
}
