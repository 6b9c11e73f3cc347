/*
 * Exposes ten of AppComponent's bindings through a single Provider, chosen by an int kind set in
 * the constructor. get() casts the chosen field's object to the type its case expects and passes
 * it to Dagger's Preconditions.checkNotNull before returning it. Because each field read is
 * DoubleCheck-wrapped, every get() for one kind returns one instance.
 */
package app.di2;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import com.facebook.crypto.Crypto;

import app.user.CountryQueryBuilder;

import com.galraro.data.album.AlbumRepository;
import com.galraro.data.authentication.AuthRepository;
import com.galraro.data.packages.PackageRepository;
import com.galraro.data.profile.ProfileRepository;
import com.galraro.data.terms.TermsRepository;
import com.galraro.data.translation.TranslationRepository;

import app.videoplayer3.QueueController;

public final class RepositoryProvider implements Provider {
    public final AppComponent component;
    public final int kind;

    // Each kind hands out one of the component's bindings.
    @Override
    public final Object get() {
        // Kinds 0 to 8 have cases; any other value, 9 or 42 alike, reaches the default and gets
        // appUpdateProvider's object as a QueueController.
        switch (kind) {
            case 0:
                AlbumRepository result = (AlbumRepository) component.feedProvider.get();
                Preconditions.checkNotNull(result);
                return result;
            case 1:
                AuthRepository result2 = (AuthRepository) component.authProvider.get();
                Preconditions.checkNotNull(result2);
                return result2;
            case 2:
                // Kind 2 returns idProvider's object as a Crypto; the component builds that
                // binding from legacyDatabaseMigrator and configProvider.
                Crypto result3 = (Crypto) component.idProvider.get();
                Preconditions.checkNotNull(result3);
                return result3;
            case 3:
                // Kind 3 goes through getGson, so it hands out the same Gson that gson() returns
                // and that the component's other gsonProvider users share.
                Gson result4 = component.getGson();
                Preconditions.checkNotNull(result4);
                return result4;
            case 4:
                PackageRepository result5 = (PackageRepository) component.packageProvider.get();
                Preconditions.checkNotNull(result5);
                return result5;
            case 5:
                ProfileRepository result6 = (ProfileRepository) component.profileProvider.get();
                Preconditions.checkNotNull(result6);
                return result6;
            case 6:
                // Kind 6 reads authenticationProvider yet expects a CountryQueryBuilder; the cast
                // alone decides, and a mismatch fails with ClassCastException.
                CountryQueryBuilder result7 = (CountryQueryBuilder) component.authenticationProvider.get();
                Preconditions.checkNotNull(result7);
                return result7;
            case 7:
                TermsRepository result8 = (TermsRepository) component.playlistProvider.get();
                Preconditions.checkNotNull(result8);
                return result8;
            case 8:
                TranslationRepository result9 = (TranslationRepository) component.trackProvider.get();
                Preconditions.checkNotNull(result9);
                return result9;
            default:
                QueueController result10 = (QueueController) component.appUpdateProvider.get();
                Preconditions.checkNotNull(result10);
                return result10;
        }
    }

    public RepositoryProvider(AppComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }
}
