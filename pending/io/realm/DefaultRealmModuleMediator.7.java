package io.realm;

import com.galraro.data.realm.model.roAlarm;
import com.galraro.data.realm.model.roAlbum;
import com.galraro.data.realm.model.roArtist;
import com.galraro.data.realm.model.roArtistInfo;
import com.galraro.data.realm.model.roAudiobook;
import com.galraro.data.realm.model.roAudiobookAuthor;
import com.galraro.data.realm.model.roAudiobookChapter;
import com.galraro.data.realm.model.roAudiobookChapterReadHistory;
import com.galraro.data.realm.model.roAudiobookReadHistory;
import com.galraro.data.realm.model.roEpisode;
import com.galraro.data.realm.model.roEpisodePlayedHistory;
import com.galraro.data.realm.model.roLabel;
import com.galraro.data.realm.model.roLocalisedString;
import com.galraro.data.realm.model.roPlay;
import com.galraro.data.realm.model.roPlaybackState;
import com.galraro.data.realm.model.roPlaylist;
import com.galraro.data.realm.model.roPlaylistTrack;
import com.galraro.data.realm.model.roPluginMetadata;
import com.galraro.data.realm.model.roPodcast;
import com.galraro.data.realm.model.roPodcastHostInfo;
import com.galraro.data.realm.model.roProduct;
import com.galraro.data.realm.model.roProductHistory;
import com.galraro.data.realm.model.roProductPlaybackInfo;
import com.galraro.data.realm.model.roRelease;
import com.galraro.data.realm.model.roSkip;
import com.galraro.data.realm.model.roSourcedTrackProduct;
import com.galraro.data.realm.model.roStation;
import com.galraro.data.realm.model.roTrack;
import com.galraro.data.realm.model.roTrackProductHistory;
import com.galraro.data.realm.model.roTrackQueue;
import com.galraro.data.realm.model.roVolume;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Mediator for the realm's model classes. Each method below checks the same set of model classes
 * one by one. A newly added model class needs a branch in every method, or calls for it end in the
 * missing-proxy exception.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // None of the model classes is an embedded object.
    @Override
    public final boolean isEmbedded(Class clazz) {
        // The checks use exact class equality, so a subclass of a listed model matches no branch.
        // Because of that, the order of the branches does not change any result.
        if (clazz.equals(roVolume.class)) {
            return false;
        } else if (clazz.equals(roTrackQueue.class)) {
            return false;
        } else if (clazz.equals(roTrackProductHistory.class)) {
            return false;
        } else if (clazz.equals(roTrack.class)) {
            return false;
        } else if (clazz.equals(roStation.class)) {
            return false;
        } else if (clazz.equals(roSourcedTrackProduct.class)) {
            return false;
        } else if (clazz.equals(roSkip.class)) {
            return false;
        } else if (clazz.equals(roRelease.class)) {
            return false;
        } else if (clazz.equals(roProductPlaybackInfo.class)) {
            return false;
        } else if (clazz.equals(roProductHistory.class)) {
            return false;
        } else if (clazz.equals(roProduct.class)) {
            return false;
        } else if (clazz.equals(roPodcastHostInfo.class)) {
            return false;
        } else if (clazz.equals(roPodcast.class)) {
            return false;
        } else if (clazz.equals(roPluginMetadata.class)) {
            return false;
        } else if (clazz.equals(roPlaylistTrack.class)) {
            return false;
        } else if (clazz.equals(roPlaylist.class)) {
            return false;
        } else if (clazz.equals(roPlaybackState.class)) {
            return false;
        } else if (clazz.equals(roPlay.class)) {
            return false;
        } else if (clazz.equals(roLocalisedString.class)) {
            return false;
        } else if (clazz.equals(roLabel.class)) {
            return false;
        } else if (clazz.equals(roEpisodePlayedHistory.class)) {
            return false;
        } else if (clazz.equals(roEpisode.class)) {
            return false;
        } else if (clazz.equals(roAudiobookReadHistory.class)) {
            return false;
        } else if (clazz.equals(roAudiobookChapterReadHistory.class)) {
            return false;
        } else if (clazz.equals(roAudiobookChapter.class)) {
            return false;
        } else if (clazz.equals(roAudiobookAuthor.class)) {
            return false;
        } else if (clazz.equals(roAudiobook.class)) {
            return false;
        } else if (clazz.equals(roArtistInfo.class)) {
            return false;
        } else if (clazz.equals(roArtist.class)) {
            return false;
        } else if (clazz.equals(roAlbum.class)) {
            return false;
        } else if (clazz.equals(roAlarm.class)) {
            return false;
        } else {
            // A class outside this module is rejected instead of being reported as non-embedded.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    // The proxy constructors read their realm, row and column info from the thread's object context.
    @Override
    public final RealmModel newInstance(Class clazz, BaseRealm realm, Row row, ColumnInfo columnInfo, boolean addToRow, List linkedQueries) {
        // This is a per-thread context that the proxy constructors read from. The mediator fills
        // it, builds the proxy, and empties it again.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before the null check. Because of that, even the null-class
            // failure passes through the finally block that clears it.
            objectContext.set(realm, row, columnInfo, addToRow, linkedQueries);
            // A null class is checked inside the try, so the context set just above is still
            // cleared when this throws.
            if (clazz == null) {
                throw new NullPointerException("A class extending RealmObject must be provided");
            } else if (clazz.equals(roVolume.class)) {
                // The proxy constructor takes no arguments, because it picks up the realm, row and
                // column info set above. The cast checks that the proxy is an instance of the
                // requested class.
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roVolumeRealmProxy());
            } else if (clazz.equals(roTrackQueue.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roTrackQueueRealmProxy());
            } else if (clazz.equals(roTrackProductHistory.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roTrackProductHistoryRealmProxy());
            } else if (clazz.equals(roTrack.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roTrackRealmProxy());
            } else if (clazz.equals(roStation.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roStationRealmProxy());
            } else if (clazz.equals(roSourcedTrackProduct.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roSourcedTrackProductRealmProxy());
            } else if (clazz.equals(roSkip.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roSkipRealmProxy());
            } else if (clazz.equals(roRelease.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roReleaseRealmProxy());
            } else if (clazz.equals(roProductPlaybackInfo.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roProductPlaybackInfoRealmProxy());
            } else if (clazz.equals(roProductHistory.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roProductHistoryRealmProxy());
            } else if (clazz.equals(roProduct.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roProductRealmProxy());
            } else if (clazz.equals(roPodcastHostInfo.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roPodcastHostInfoRealmProxy());
            } else if (clazz.equals(roPodcast.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roPodcastRealmProxy());
            } else if (clazz.equals(roPluginMetadata.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roPluginMetadataRealmProxy());
            } else if (clazz.equals(roPlaylistTrack.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roPlaylistTrackRealmProxy());
            } else if (clazz.equals(roPlaylist.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roPlaylistRealmProxy());
            } else if (clazz.equals(roPlaybackState.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roPlaybackStateRealmProxy());
            } else if (clazz.equals(roPlay.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roPlayRealmProxy());
            } else if (clazz.equals(roLocalisedString.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roLocalisedStringRealmProxy());
            } else if (clazz.equals(roLabel.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roLabelRealmProxy());
            } else if (clazz.equals(roEpisodePlayedHistory.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roEpisodePlayedHistoryRealmProxy());
            } else if (clazz.equals(roEpisode.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roEpisodeRealmProxy());
            } else if (clazz.equals(roAudiobookReadHistory.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roAudiobookReadHistoryRealmProxy());
            } else if (clazz.equals(roAudiobookChapterReadHistory.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roAudiobookChapterReadHistoryRealmProxy());
            } else if (clazz.equals(roAudiobookChapter.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roAudiobookChapterRealmProxy());
            } else if (clazz.equals(roAudiobookAuthor.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roAudiobookAuthorRealmProxy());
            } else if (clazz.equals(roAudiobook.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roAudiobookRealmProxy());
            } else if (clazz.equals(roArtistInfo.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roArtistInfoRealmProxy());
            } else if (clazz.equals(roArtist.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roArtistRealmProxy());
            } else if (clazz.equals(roAlbum.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roAlbumRealmProxy());
            } else if (clazz.equals(roAlarm.class)) {
                return (RealmModel) clazz.cast(new com_galraro_data_realm_model_roAlarmRealmProxy());
            } else {
                // An unknown class throws here after the context was already filled, and the
                // finally block still clears it.
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally means a later proxy built on this thread never sees this call's
            // realm or row, whether the construction returned or threw.
            objectContext.clear();
        }
    }

    /**
     * The result is the constant true, so it is the same for every model class in this module.
     */
    @Override
    public final boolean transformerApplied() {
        return true;
    }

    @Override
    public final void updateEmbeddedObject(io.realm.Realm realm, RealmModel realmObject, RealmModel object, HashMap cache, Set excludeFields) {
        // The lookup uses the superclass because a managed instance is a proxy subclass of its
        // model class. A plain model instance has a superclass that is not itself, so it matches
        // no branch and gets the missing-proxy exception.
        Class clazz = object.getClass().getSuperclass();
        // Every known class throws here, so this method never returns normally. No model class in
        // this module is embedded.
        if (clazz.equals(roVolume.class)) {
            // The class is named by its fully qualified name written as a literal. Renaming or
            // moving a model class needs this string updated to match.
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roVolume");
        } else if (clazz.equals(roTrackQueue.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roTrackQueue");
        } else if (clazz.equals(roTrackProductHistory.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roTrackProductHistory");
        } else if (clazz.equals(roTrack.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roTrack");
        } else if (clazz.equals(roStation.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roStation");
        } else if (clazz.equals(roSourcedTrackProduct.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roSourcedTrackProduct");
        } else if (clazz.equals(roSkip.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roSkip");
        } else if (clazz.equals(roRelease.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roRelease");
        } else if (clazz.equals(roProductPlaybackInfo.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roProductPlaybackInfo");
        } else if (clazz.equals(roProductHistory.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roProductHistory");
        } else if (clazz.equals(roProduct.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roProduct");
        } else if (clazz.equals(roPodcastHostInfo.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roPodcastHostInfo");
        } else if (clazz.equals(roPodcast.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roPodcast");
        } else if (clazz.equals(roPluginMetadata.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roPluginMetadata");
        } else if (clazz.equals(roPlaylistTrack.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roPlaylistTrack");
        } else if (clazz.equals(roPlaylist.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roPlaylist");
        } else if (clazz.equals(roPlaybackState.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roPlaybackState");
        } else if (clazz.equals(roPlay.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roPlay");
        } else if (clazz.equals(roLocalisedString.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roLocalisedString");
        } else if (clazz.equals(roLabel.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roLabel");
        } else if (clazz.equals(roEpisodePlayedHistory.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roEpisodePlayedHistory");
        } else if (clazz.equals(roEpisode.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roEpisode");
        } else if (clazz.equals(roAudiobookReadHistory.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roAudiobookReadHistory");
        } else if (clazz.equals(roAudiobookChapterReadHistory.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roAudiobookChapterReadHistory");
        } else if (clazz.equals(roAudiobookChapter.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roAudiobookChapter");
        } else if (clazz.equals(roAudiobookAuthor.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roAudiobookAuthor");
        } else if (clazz.equals(roAudiobook.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roAudiobook");
        } else if (clazz.equals(roArtistInfo.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roArtistInfo");
        } else if (clazz.equals(roArtist.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roArtist");
        } else if (clazz.equals(roAlbum.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roAlbum");
        } else if (clazz.equals(roAlarm.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.galraro.data.realm.model.roAlarm");
        } else {
            // A class this module does not know gets the missing-proxy exception, not the
            // not-embedded one.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }
}
