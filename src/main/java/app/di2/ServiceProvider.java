/*
 * Gives out ten AppComponent bindings by kind through one Provider class. Nine kinds read a single
 * provider field or getter, cast the result and check it for null with Dagger's Preconditions.
 * Kind 4 instead assembles an HTTP client each time it is called, from four cached bindings and
 * the component's appContext.
 */
package app.di2;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import app.core.HttpClientProvider;
import app.image.MediaAssetLoader;
import app.galsalin.AppConfig;
import player.settings.PlayerSettings;

import com.galraro.data.audiobook.AudiobookRepository;
import com.galraro.data.feed.FeedRepository;
import com.galraro.data.podcast.PodcastRepository;
import com.galraro.data.tag.TagRepository;
import com.galraro.data.version.VersionRepository;

import g8.DeviceRepository;
import repositories.MediaRepository;

import okhttp3.Dispatcher;

public final class ServiceProvider implements Provider {
    public final AppComponent component;
    public final int kind;

    // Each kind hands out one of the component's bindings.
    @Override
    public final Object get() {
        // Kinds 0 to 8 have cases; 9 and every other value fall to the default and return the
        // VersionRepository.
        switch (kind) {
            case 0:
                MediaRepository result = (MediaRepository) component.catalogueRepository.get();
                Preconditions.checkNotNull(result);
                return result;
            case 1:
                AudiobookRepository result2 = (AudiobookRepository) component.audiobookRepository.get();
                Preconditions.checkNotNull(result2);
                return result2;
            case 2:
                // Kind 2 uses getAppConfig, which reads storeProvider, the same field kind 4 reads
                // directly below.
                AppConfig result3 = component.getAppConfig();
                Preconditions.checkNotNull(result3);
                return result3;
            case 3:
                FeedRepository result4 = (FeedRepository) component.subscriptionProvider.get();
                Preconditions.checkNotNull(result4);
                return result4;
            case 4:
                // Unlike the other cases, this one has no non-null check; it fetches four bindings
                // and passes them, with the application context, to HttpClientProvider.createHttpClient on
                // every call.
                AppComponent owner = component;
                // All four fields are DoubleCheck-wrapped in AppComponent, so only the first call
                // builds their objects; later kind-4 calls reuse them and repeat only
                // createHttpClient. The Context here is configProvider's object, and appContext is
                // passed alongside it.
                Context context = (Context) owner.configProvider.get();
                DeviceRepository deviceRepository = (DeviceRepository) owner.apiProvider.get();
                Dispatcher dispatcher = (Dispatcher) owner.prefsProvider.get();
                AppConfig appConfig = (AppConfig) owner.storeProvider.get();
                return HttpClientProvider.createHttpClient(owner.appContext, context, deviceRepository, dispatcher, appConfig);
            case 5:
                PodcastRepository result6 = (PodcastRepository) component.audiobookProvider.get();
                Preconditions.checkNotNull(result6);
                return result6;
            case 6:
                // tagProvider is typed Provider<PlayerSettings> but was assigned through a raw
                // cast, so this cast is where a wrong type would show.
                PlayerSettings result7 = (PlayerSettings) component.tagProvider.get();
                Preconditions.checkNotNull(result7);
                return result7;
            case 7:
                TagRepository result8 = (TagRepository) component.tpAuthProvider.get();
                Preconditions.checkNotNull(result8);
                return result8;
            case 8:
                MediaAssetLoader result9 = (MediaAssetLoader) component.sessionController.get();
                Preconditions.checkNotNull(result9);
                return result9;
            default:
                // interceptorProvider is typed for VersionRepository yet was assigned through a
                // raw cast, so this cast is still the real type check.
                VersionRepository result10 = (VersionRepository) component.interceptorProvider.get();
                Preconditions.checkNotNull(result10);
                return result10;
        }
    }

    public ServiceProvider(AppComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }
}
