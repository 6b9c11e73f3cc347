/*
 * Hands out nine of AppComponent's bindings through one Provider class, picking the binding by the
 * int kind fixed at construction. Each get() reads the chosen provider field of the shared
 * component and casts the result to the expected type. It then passes the result through Dagger's
 * Preconditions.checkNotNull, so a null binding reaches the caller as a NullPointerException
 * rather than as null.
 */
package app.di2;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import app.imagecache.AppImageStore2;
import app.storage2.MediaFileCache;
import playback.PlaybackController;
import playback.PlaybackUseCase;
import sharing.SharingHelper;

import com.galraro.data.live.LiveService;
import com.galraro.data.stream.StreamRepository;
import com.galraro.data.tpauthentication.EmailAvailabilityService;

import g8.CatalogueSource;

/**
 * Holds no state beyond the component and the kind. Because the fields it reads are
 * DoubleCheck-wrapped, repeated get() calls for one kind return the same object.
 */
public final class ApiProvider implements Provider {
    public final AppComponent component;
    public final int kind;

    // Each kind hands out one of the component's bindings.
    @Override
    public final Object get() {
        // Kinds 0 to 7 match a case; every other value, such as 8, 9 or -1, falls to the default
        // and returns sharingProvider's object.
        switch (kind) {
            case 0:
                // Field names and result types do not line up: kind 0 reads translationProvider
                // yet expects an AppImageStore2, and the cast alone decides, failing with
                // ClassCastException on a mismatch.
                AppImageStore2 result = (AppImageStore2) component.translationProvider.get();
                Preconditions.checkNotNull(result);
                return result;
            case 1:
                MediaFileCache result2 = (MediaFileCache) component.pageProvider.get();
                Preconditions.checkNotNull(result2);
                return result2;
            case 2:
                PlaybackController result3 = (PlaybackController) component.bannerProvider.get();
                Preconditions.checkNotNull(result3);
                return result3;
            case 3:
                LiveService result4 = (LiveService) component.liveStateProvider.get();
                Preconditions.checkNotNull(result4);
                return result4;
            case 4:
                PlaybackUseCase result5 = (PlaybackUseCase) component.playerProvider.get();
                Preconditions.checkNotNull(result5);
                return result5;
            case 5:
                CatalogueSource result6 = (CatalogueSource) component.stateProvider.get();
                Preconditions.checkNotNull(result6);
                return result6;
            case 6:
                StreamRepository result7 = (StreamRepository) component.artistProvider.get();
                Preconditions.checkNotNull(result7);
                return result7;
            case 7:
                EmailAvailabilityService result8 = (EmailAvailabilityService) component.versionProvider.get();
                Preconditions.checkNotNull(result8);
                return result8;
            default:
                SharingHelper result9 = (SharingHelper) component.sharingProvider.get();
                Preconditions.checkNotNull(result9);
                return result9;
        }
    }

    public ApiProvider(AppComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }
}
