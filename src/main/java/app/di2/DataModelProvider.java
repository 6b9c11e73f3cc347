/*
 * Lets dependent code get ten data-layer bindings through one Provider class. The kind given at
 * construction picks which AppComponent field get() reads, and the result is cast to the expected
 * repository type. Dagger's Preconditions.checkNotNull then turns a null into a
 * NullPointerException. Since those fields are DoubleCheck-wrapped, each kind keeps returning the
 * object created on its first use.
 */
package app.di2;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import com.galraro.data.ad.AdRepository;
import com.galraro.data.artist.ArtistRepository;
import com.galraro.data.catalogue.CatalogueRepository;
import com.galraro.data.playlist.PlaylistRepository;
import com.galraro.data.subscription.SubscriptionRepository;
import com.galraro.data.track.TrackRepository;
import com.galraro.data.user.SessionManager2;

import repository.FamilyProfileRepository;
import repository.SearchRepository;
import com.galraro.data.user.UserRepository;

public final class DataModelProvider implements Provider {
    public final AppComponent component;
    public final int kind;

    // Each kind hands out one of the component's bindings.
    @Override
    public final Object get() {
        // Kinds 0 to 8 have cases; any other value, say 9 or -1, reaches the default and gets the
        // user repository.
        switch (kind) {
            case 0:
                AdRepository result = (AdRepository) component.adProvider.get();
                Preconditions.checkNotNull(result);
                return result;
            case 1:
                ArtistRepository result1 = (ArtistRepository) component.catalogueProvider.get();
                Preconditions.checkNotNull(result1);
                return result1;
            case 2:
                // Kind 2 reads searchProvider as a CatalogueRepository, and kind 6 reads
                // stationProvider as a SearchRepository. The field name does not decide the type,
                // the cast does, and a mismatch throws ClassCastException.
                CatalogueRepository result2 = (CatalogueRepository) component.searchProvider.get();
                Preconditions.checkNotNull(result2);
                return result2;
            case 3:
                FamilyProfileRepository result3 = (FamilyProfileRepository) component.feedRepository.get();
                Preconditions.checkNotNull(result3);
                return result3;
            case 4:
                SessionManager2 result4 = (SessionManager2) component.homeProvider.get();
                Preconditions.checkNotNull(result4);
                return result4;
            case 5:
                PlaylistRepository result5 = (PlaylistRepository) component.userProvider.get();
                Preconditions.checkNotNull(result5);
                return result5;
            case 6:
                SearchRepository result6 = (SearchRepository) component.stationProvider.get();
                Preconditions.checkNotNull(result6);
                return result6;
            case 7:
                SubscriptionRepository result7 = (SubscriptionRepository) component.playbackProvider.get();
                Preconditions.checkNotNull(result7);
                return result7;
            case 8:
                TrackRepository result8 = (TrackRepository) component.podcastProvider.get();
                Preconditions.checkNotNull(result8);
                return result8;
            default:
                // The default goes through getUserRepository, which reads serviceHolder, so it
                // returns the same object as the component's preferences() and userPreferences().
                UserRepository result9 = component.getUserRepository();
                Preconditions.checkNotNull(result9);
                return result9;
        }
    }

    public DataModelProvider(AppComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }
}
