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
import io.realm.exceptions.RealmException;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Set;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Maps each of the 31 model classes to a static value of its paired class. A model class added
     * to this module needs a matching entry here, in i and d, and possibly in j, or the lookups
     * will disagree about which classes exist.
     */
    @Override
    public final HashMap e() {
        // The capacity of 31 equals the number of entries put below. HashMap rounds it up to 32
        // with a resize threshold of 24 at the default 0.75 load factor, so filling all 31 entries
        // still triggers one resize.
        HashMap infoMap = new HashMap<>(31);
        infoMap.put(roVolume.class, k1_2.c);
        infoMap.put(roTrackQueue.class, g1_2.d);
        infoMap.put(roTrackProductHistory.class, e1_2.c);
        infoMap.put(roTrack.class, i1_2.j);
        infoMap.put(roStation.class, b1_2.h);
        infoMap.put(roSourcedTrackProduct.class, Z0_2.c);
        infoMap.put(roSkip.class, X0_2.c);
        infoMap.put(roRelease.class, V0_2.h);
        infoMap.put(roProductPlaybackInfo.class, R0_2.c);
        infoMap.put(roProductHistory.class, P0_2.c);
        infoMap.put(roProduct.class, T0_2.d);
        infoMap.put(roPodcastHostInfo.class, L0_2.c);
        infoMap.put(roPodcast.class, N0_2.e);
        infoMap.put(roPluginMetadata.class, J0_2.c);
        infoMap.put(roPlaylistTrack.class, H0_2.c);
        infoMap.put(roPlaylist.class, F0_2.g);
        infoMap.put(roPlaybackState.class, D0_2.c);
        infoMap.put(roPlay.class, B0_2.c);
        infoMap.put(roLocalisedString.class, z0_2.c);
        infoMap.put(roLabel.class, x0_2.c);
        infoMap.put(roEpisodePlayedHistory.class, t0_2.c);
        infoMap.put(roEpisode.class, v0_2.d);
        infoMap.put(roAudiobookReadHistory.class, p0.c);
        infoMap.put(roAudiobookChapterReadHistory.class, l0.c);
        infoMap.put(roAudiobookChapter.class, n0_2.d);
        infoMap.put(roAudiobookAuthor.class, j0_2.c);
        infoMap.put(roAudiobook.class, r0_2.d);
        infoMap.put(roArtistInfo.class, f0_2.d);
        infoMap.put(roArtist.class, h0_2.d);
        infoMap.put(roAlbum.class, d0_2.g);
        infoMap.put(roAlarm.class, b0_2.c);
        return infoMap;
    }

    @Override
    public final Set g() {
        // Returns the shared static set itself rather than a new set, so every caller sees the
        // same instance.
        return a;
    }

    @Override
    public final String i(Class clazz) {
        // The order of checks does not change the result because each class appears once. It only
        // changes how many comparisons are made before a match.
        if (clazz.equals(roVolume.class)) {
            return "roVolume";
        }
        if (clazz.equals(roTrackQueue.class)) {
            return "roTrackQueue";
        }
        if (clazz.equals(roTrackProductHistory.class)) {
            return "roTrackProductHistory";
        }
        if (clazz.equals(roTrack.class)) {
            return "roTrack";
        }
        if (clazz.equals(roStation.class)) {
            return "roStation";
        }
        if (clazz.equals(roSourcedTrackProduct.class)) {
            return "roSourcedTrackProduct";
        }
        if (clazz.equals(roSkip.class)) {
            return "roSkip";
        }
        if (clazz.equals(roRelease.class)) {
            return "roRelease";
        }
        if (clazz.equals(roProductPlaybackInfo.class)) {
            return "roProductPlaybackInfo";
        }
        if (clazz.equals(roProductHistory.class)) {
            return "roProductHistory";
        }
        if (clazz.equals(roProduct.class)) {
            return "roProduct";
        }
        if (clazz.equals(roPodcastHostInfo.class)) {
            return "roPodcastHostInfo";
        }
        if (clazz.equals(roPodcast.class)) {
            return "roPodcast";
        }
        if (clazz.equals(roPluginMetadata.class)) {
            return "roPluginMetadata";
        }
        if (clazz.equals(roPlaylistTrack.class)) {
            return "roPlaylistTrack";
        }
        if (clazz.equals(roPlaylist.class)) {
            return "roPlaylist";
        }
        if (clazz.equals(roPlaybackState.class)) {
            return "roPlaybackState";
        }
        if (clazz.equals(roPlay.class)) {
            return "roPlay";
        }
        if (clazz.equals(roLocalisedString.class)) {
            return "roLocalisedString";
        }
        if (clazz.equals(roLabel.class)) {
            return "roLabel";
        }
        if (clazz.equals(roEpisodePlayedHistory.class)) {
            return "roEpisodePlayedHistory";
        }
        if (clazz.equals(roEpisode.class)) {
            return "roEpisode";
        }
        if (clazz.equals(roAudiobookReadHistory.class)) {
            return "roAudiobookReadHistory";
        }
        if (clazz.equals(roAudiobookChapterReadHistory.class)) {
            return "roAudiobookChapterReadHistory";
        }
        if (clazz.equals(roAudiobookChapter.class)) {
            return "roAudiobookChapter";
        }
        if (clazz.equals(roAudiobookAuthor.class)) {
            return "roAudiobookAuthor";
        }
        if (clazz.equals(roAudiobook.class)) {
            return "roAudiobook";
        }
        if (clazz.equals(roArtistInfo.class)) {
            return "roArtistInfo";
        }
        if (clazz.equals(roArtist.class)) {
            return "roArtist";
        }
        if (clazz.equals(roAlbum.class)) {
            return "roAlbum";
        }
        if (clazz.equals(roAlarm.class)) {
            return "roAlarm";
        }
        // Any class not listed above, including null, ends here. A null clazz never reaches this
        // point because clazz.equals would throw a NullPointerException on the first check.
        throw getMissingProxyClassException(clazz);
    }

    // Resolves a model class from its simple class name.
    @SuppressWarnings("cast")
    @Override
    public final Class d(String className) {
        // Null and the empty string are both rejected with a NullPointerException, not a
        // RealmException. An empty name can therefore never be reported as missing from the
        // schema.
        if (className == null || className.isEmpty()) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
        // Names are compared case-sensitively against the simple class names that i returns, so
        // d(i(c)) gives back c for every listed class.
        if (className.equals("roVolume")) {
            return roVolume.class;
        }
        if (className.equals("roTrackQueue")) {
            return roTrackQueue.class;
        }
        if (className.equals("roTrackProductHistory")) {
            return roTrackProductHistory.class;
        }
        if (className.equals("roTrack")) {
            return roTrack.class;
        }
        if (className.equals("roStation")) {
            return roStation.class;
        }
        if (className.equals("roSourcedTrackProduct")) {
            return roSourcedTrackProduct.class;
        }
        if (className.equals("roSkip")) {
            return roSkip.class;
        }
        if (className.equals("roRelease")) {
            return roRelease.class;
        }
        if (className.equals("roProductPlaybackInfo")) {
            return roProductPlaybackInfo.class;
        }
        if (className.equals("roProductHistory")) {
            return roProductHistory.class;
        }
        if (className.equals("roProduct")) {
            return roProduct.class;
        }
        if (className.equals("roPodcastHostInfo")) {
            return roPodcastHostInfo.class;
        }
        if (className.equals("roPodcast")) {
            return roPodcast.class;
        }
        if (className.equals("roPluginMetadata")) {
            return roPluginMetadata.class;
        }
        if (className.equals("roPlaylistTrack")) {
            return roPlaylistTrack.class;
        }
        if (className.equals("roPlaylist")) {
            return roPlaylist.class;
        }
        if (className.equals("roPlaybackState")) {
            return roPlaybackState.class;
        }
        if (className.equals("roPlay")) {
            return roPlay.class;
        }
        if (className.equals("roLocalisedString")) {
            return roLocalisedString.class;
        }
        if (className.equals("roLabel")) {
            return roLabel.class;
        }
        if (className.equals("roEpisodePlayedHistory")) {
            return roEpisodePlayedHistory.class;
        }
        if (className.equals("roEpisode")) {
            return roEpisode.class;
        }
        if (className.equals("roAudiobookReadHistory")) {
            return roAudiobookReadHistory.class;
        }
        if (className.equals("roAudiobookChapterReadHistory")) {
            return roAudiobookChapterReadHistory.class;
        }
        if (className.equals("roAudiobookChapter")) {
            return roAudiobookChapter.class;
        }
        if (className.equals("roAudiobookAuthor")) {
            return roAudiobookAuthor.class;
        }
        if (className.equals("roAudiobook")) {
            return roAudiobook.class;
        }
        if (className.equals("roArtistInfo")) {
            return roArtistInfo.class;
        }
        if (className.equals("roArtist")) {
            return roArtist.class;
        }
        if (className.equals("roAlbum")) {
            return roAlbum.class;
        }
        if (className.equals("roAlarm")) {
            return roAlarm.class;
        }
        // Any other non-empty name, including one that differs only in case, is rejected as
        // outside this Realm's schema.
        throw new RealmException("'" + className + "' is not part of the schema for this Realm.");
    }

    // roSkip, roPluginMetadata, roPlaybackState and roPlay are not in this list.
    @Override
    public final boolean j(Class clazz) {
        // isAssignableFrom makes subclasses of a listed class count as well. A null clazz throws a
        // NullPointerException at the first check instead of returning false.
        return roVolume.class.isAssignableFrom(clazz)
                || roTrackQueue.class.isAssignableFrom(clazz)
                || roTrackProductHistory.class.isAssignableFrom(clazz)
                || roTrack.class.isAssignableFrom(clazz)
                || roStation.class.isAssignableFrom(clazz)
                || roSourcedTrackProduct.class.isAssignableFrom(clazz)
                || roRelease.class.isAssignableFrom(clazz)
                || roProductPlaybackInfo.class.isAssignableFrom(clazz)
                || roProductHistory.class.isAssignableFrom(clazz)
                || roProduct.class.isAssignableFrom(clazz)
                || roPodcastHostInfo.class.isAssignableFrom(clazz)
                || roPodcast.class.isAssignableFrom(clazz)
                || roPlaylistTrack.class.isAssignableFrom(clazz)
                || roPlaylist.class.isAssignableFrom(clazz)
                || roLocalisedString.class.isAssignableFrom(clazz)
                || roLabel.class.isAssignableFrom(clazz)
                || roEpisodePlayedHistory.class.isAssignableFrom(clazz)
                || roEpisode.class.isAssignableFrom(clazz)
                || roAudiobookReadHistory.class.isAssignableFrom(clazz)
                || roAudiobookChapterReadHistory.class.isAssignableFrom(clazz)
                || roAudiobookChapter.class.isAssignableFrom(clazz)
                || roAudiobookAuthor.class.isAssignableFrom(clazz)
                || roAudiobook.class.isAssignableFrom(clazz)
                || roArtistInfo.class.isAssignableFrom(clazz)
                || roArtist.class.isAssignableFrom(clazz)
                || roAlbum.class.isAssignableFrom(clazz)
                || roAlarm.class.isAssignableFrom(clazz);
    }

    // Model classes of this module.
    public static final Set a;
}
