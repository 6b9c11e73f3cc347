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
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.RealmObjectProxy;
import java.util.HashMap;

/**
 * Realm module mediator that routes an unmanaged-style insert to the proxy class generated for
 * each model type; every model class in this module needs its own branch here.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Delegates to the generated proxy of the object's model class.
    @Override
    public final long l(Realm realm, RealmModel obj, HashMap map) {
        // Proxy instances are subclasses of the model class.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        // Matching uses exact class equality, not instanceof, so a subclass of a model type that
        // is not itself a proxy finds no branch and reaches the exception below.
        if (clazz.equals(roVolume.class)) {
            // The shared map is passed through so that objects already written in this operation
            // are reused by their stored row index rather than inserted twice when they are
            // reached again through links.
            return VolumeRealmProxy.insert(realm, (roVolume) obj, map);
        } else if (clazz.equals(roTrackQueue.class)) {
            return TrackQueueRealmProxy.insert(realm, (roTrackQueue) obj, map);
        } else if (clazz.equals(roTrackProductHistory.class)) {
            return TrackProductHistoryRealmProxy.insert(realm, (roTrackProductHistory) obj, map);
        } else if (clazz.equals(roTrack.class)) {
            // roTrack is tested only after roTrackQueue and roTrackProductHistory, but order among
            // these branches has no effect because each test is exact equality; a new branch can
            // go anywhere in the chain.
            return TrackRealmProxy.insert(realm, (roTrack) obj, map);
        } else if (clazz.equals(roStation.class)) {
            return StationRealmProxy.insert(realm, (roStation) obj, map);
        } else if (clazz.equals(roSourcedTrackProduct.class)) {
            return SourcedTrackProductRealmProxy.insert(realm, (roSourcedTrackProduct) obj, map);
        } else if (clazz.equals(roSkip.class)) {
            return SkipRealmProxy.insert(realm, (roSkip) obj, map);
        } else if (clazz.equals(roRelease.class)) {
            return ReleaseRealmProxy.insert(realm, (roRelease) obj, map);
        } else if (clazz.equals(roProductPlaybackInfo.class)) {
            return ProductPlaybackInfoRealmProxy.insert(realm, (roProductPlaybackInfo) obj, map);
        } else if (clazz.equals(roProductHistory.class)) {
            return ProductHistoryRealmProxy.insert(realm, (roProductHistory) obj, map);
        } else if (clazz.equals(roProduct.class)) {
            return ProductRealmProxy.insert(realm, (roProduct) obj, map);
        } else if (clazz.equals(roPodcastHostInfo.class)) {
            return PodcastHostInfoRealmProxy.insert(realm, (roPodcastHostInfo) obj, map);
        } else if (clazz.equals(roPodcast.class)) {
            return PodcastRealmProxy.insert(realm, (roPodcast) obj, map);
        } else if (clazz.equals(roPluginMetadata.class)) {
            return PluginMetadataRealmProxy.insert(realm, (roPluginMetadata) obj, map);
        } else if (clazz.equals(roPlaylistTrack.class)) {
            return PlaylistTrackRealmProxy.insert(realm, (roPlaylistTrack) obj, map);
        } else if (clazz.equals(roPlaylist.class)) {
            return PlaylistRealmProxy.insert(realm, (roPlaylist) obj, map);
        } else if (clazz.equals(roPlaybackState.class)) {
            return PlaybackStateRealmProxy.insert(realm, (roPlaybackState) obj, map);
        } else if (clazz.equals(roPlay.class)) {
            return PlayRealmProxy.insert(realm, (roPlay) obj, map);
        } else if (clazz.equals(roLocalisedString.class)) {
            return LocalisedStringRealmProxy.insert(realm, (roLocalisedString) obj, map);
        } else if (clazz.equals(roLabel.class)) {
            return LabelRealmProxy.insert(realm, (roLabel) obj, map);
        } else if (clazz.equals(roEpisodePlayedHistory.class)) {
            return EpisodePlayedHistoryRealmProxy.insert(realm, (roEpisodePlayedHistory) obj, map);
        } else if (clazz.equals(roEpisode.class)) {
            // The long returned by each proxy insert is passed back unchanged as this method's
            // result; the history branches above follow the same contract as the plain model
            // branches.
            return EpisodeRealmProxy.insert(realm, (roEpisode) obj, map);
        } else if (clazz.equals(roAudiobookReadHistory.class)) {
            return AudiobookReadHistoryRealmProxy.insert(realm, (roAudiobookReadHistory) obj, map);
        } else if (clazz.equals(roAudiobookChapterReadHistory.class)) {
            return AudiobookChapterReadHistoryRealmProxy.insert(realm, (roAudiobookChapterReadHistory) obj, map);
        } else if (clazz.equals(roAudiobookChapter.class)) {
            return AudiobookChapterRealmProxy.insert(realm, (roAudiobookChapter) obj, map);
        } else if (clazz.equals(roAudiobookAuthor.class)) {
            return AudiobookAuthorRealmProxy.insert(realm, (roAudiobookAuthor) obj, map);
        } else if (clazz.equals(roAudiobook.class)) {
            return AudiobookRealmProxy.insert(realm, (roAudiobook) obj, map);
        } else if (clazz.equals(roArtistInfo.class)) {
            return ArtistInfoRealmProxy.insert(realm, (roArtistInfo) obj, map);
        } else if (clazz.equals(roArtist.class)) {
            return ArtistRealmProxy.insert(realm, (roArtist) obj, map);
        } else if (clazz.equals(roAlbum.class)) {
            return AlbumRealmProxy.insert(realm, (roAlbum) obj, map);
        } else if (clazz.equals(roAlarm.class)) {
            // roAlarm is the last model checked; with about thirty string-free class comparisons,
            // lookup cost grows linearly with the number of model types, so a type near the end of
            // the chain is reached after every earlier comparison fails.
            return AlarmRealmProxy.insert(realm, (roAlarm) obj, map);
        } else {
            // Any class without a branch ends here, including a model class added to the module
            // without a matching case, so the insert fails instead of silently writing nothing.
            throw getMissingProxyClassException(clazz);
        }
    }

}
