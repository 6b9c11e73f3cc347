/*
 * Serves nine bindings of AppComponent, one per kind value fixed at construction, for code that
 * needs a Provider object rather than the component. get() reads either a provider field or one of
 * the component's getters and casts the result. It then passes the result through Dagger's
 * Preconditions.checkNotNull, so a missing binding surfaces here as a NullPointerException.
 */
package app.di2;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import app.analytics.AnalyticsTracker;
import app.login2.LoginFlow;
import app.image.ThumborImageManager;

import com.galraro.data.page.PageCache;
import com.galraro.data.station.StationRepository;
import com.galraro.data.tpauthentication.TpAuthenticationRepository;
import com.galraro.data.translation.TranslationTextResolver;

import g8.AnalyticsContext;
import g8.DeviceRepository;

public final class ManagerProvider implements Provider {
    public final AppComponent component;
    public final int kind;

    // Each kind hands out one of the component's bindings.
    @Override
    public final Object get() {
        // Values 0 to 7 match a case; anything else, 8 included, returns the translation text
        // resolver.
        switch (kind) {
            case 0:
                // Cases 0, 3 and the default call the component's getters instead of its fields,
                // so they follow whatever field each getter reads: tokenProvider, trackSource and
                // translationClient.
                AnalyticsTracker result = component.getAnalyticsTracker();
                Preconditions.checkNotNull(result);
                return result;
            case 1:
                LoginFlow result2 = (LoginFlow) component.shareProvider.get();
                Preconditions.checkNotNull(result2);
                return result2;
            case 2:
                // Kind 2 reads apiProvider as a DeviceRepository, the same object ServiceProvider
                // kind 4 passes to createHttpClient.
                DeviceRepository result3 = (DeviceRepository) component.apiProvider.get();
                Preconditions.checkNotNull(result3);
                return result3;
            case 3:
                ThumborImageManager result4 = component.getThumborImageManager();
                Preconditions.checkNotNull(result4);
                return result4;
            case 4:
                PageCache result5 = (PageCache) component.liveProvider.get();
                Preconditions.checkNotNull(result5);
                return result5;
            case 5:
                AnalyticsContext result6 = (AnalyticsContext) component.dbProvider.get();
                Preconditions.checkNotNull(result6);
                return result6;
            case 6:
                StationRepository result7 = (StationRepository) component.albumProvider.get();
                Preconditions.checkNotNull(result7);
                return result7;
            case 7:
                TpAuthenticationRepository result8 = (TpAuthenticationRepository) component.tpProvider.get();
                Preconditions.checkNotNull(result8);
                return result8;
            default:
                TranslationTextResolver result9 = component.getTranslationTextResolver();
                Preconditions.checkNotNull(result9);
                return result9;
        }
    }

    public ManagerProvider(AppComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }
}
