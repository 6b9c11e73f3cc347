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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/**
 * The module annotation with no arguments brings every model class in the compiled set into the
 * default schema. Each class listed in the imports therefore needs a branch in createColumnInfo
 * below.
 */
@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Builds the column index table for one model class from the schema currently open. Each model
     * has its own branch: it creates a holder sized for that model's field count, then records one
     * entry per persisted field. The result is returned as the base ColumnInfo type, so callers
     * cast it back to the concrete holder type.
     */
    @Override
    public final io.realm.internal.ColumnInfo createColumnInfo(Class clazz, OsSchemaInfo schemaInfo) {
        // A null class is rejected up front, because the clazz.equals tests below would otherwise
        // all be skipped. The call would then end in the missing-proxy exception rather than a
        // clear null error.
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
        // Each branch reads the proxy's expected schema first so that the proxy class is initialised.
        if (clazz.equals(roVolume.class)) {
            OsObjectSchemaInfo expectedInfo = k1_2.c;
            // The first constructor argument is the number of columns this branch registers. For
            // roVolume that is 3: hash, firstTrackIndex and lastTrackIndex. Adding a field to the
            // model means raising this number and adding a matching addColumnDetails line, in the
            // same order as the holder's fields.
            final io.realm.internal.ColumnInfo columnInfo = new j1_2(3, true);
            // The lookup uses the class's simple name as the table name, so renaming the Java
            // class without changing this string breaks the lookup.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roVolume");
            ((j1_2)columnInfo).e = ((j1_2)columnInfo).addColumnDetails("hash", "hash", objectSchemaInfo);
            ((j1_2)columnInfo).f = ((j1_2)columnInfo).addColumnDetails("firstTrackIndex", "firstTrackIndex", objectSchemaInfo);
            ((j1_2)columnInfo).g = ((j1_2)columnInfo).addColumnDetails("lastTrackIndex", "lastTrackIndex", objectSchemaInfo);
            // Each branch returns at once, so exactly one branch runs for a matching class.
            return columnInfo;
        }
        // Matching uses equals, not isAssignableFrom, so only the exact model class matches a
        // branch. A subclass falls through to the exception at the end of the method.
        if (clazz.equals(roTrackQueue.class)) {
            OsObjectSchemaInfo expectedInfo = g1_2.d;
            // 5 columns follow: queueId, queueType, sourcedTrackProducts,
            // lastPlayedTrackProductIndex and lastPlayedTrackProductProgress.
            final io.realm.internal.ColumnInfo columnInfo = new f1_2(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roTrackQueue");
            ((f1_2)columnInfo).e = ((f1_2)columnInfo).addColumnDetails("queueId", "queueId", objectSchemaInfo);
            ((f1_2)columnInfo).f = ((f1_2)columnInfo).addColumnDetails("queueType", "queueType", objectSchemaInfo);
            ((f1_2)columnInfo).g = ((f1_2)columnInfo).addColumnDetails("sourcedTrackProducts", "sourcedTrackProducts", objectSchemaInfo);
            ((f1_2)columnInfo).h = ((f1_2)columnInfo).addColumnDetails("lastPlayedTrackProductIndex", "lastPlayedTrackProductIndex", objectSchemaInfo);
            ((f1_2)columnInfo).i = ((f1_2)columnInfo).addColumnDetails("lastPlayedTrackProductProgress", "lastPlayedTrackProductProgress", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roTrackProductHistory.class)) {
            OsObjectSchemaInfo expectedInfo = e1_2.c;
            // Here the column-info type passed to the constructor is d1, while the other branches
            // use types with a suffix. It is cast to d1 consistently on every line below, so the
            // two must stay the same type.
            final io.realm.internal.ColumnInfo columnInfo = new d1(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roTrackProductHistory");
            ((d1)columnInfo).e = ((d1)columnInfo).addColumnDetails("hash", "hash", objectSchemaInfo);
            ((d1)columnInfo).f = ((d1)columnInfo).addColumnDetails("trackProductId", "trackProductId", objectSchemaInfo);
            ((d1)columnInfo).g = ((d1)columnInfo).addColumnDetails("lastPlayedDate", "lastPlayedDate", objectSchemaInfo);
            ((d1)columnInfo).h = ((d1)columnInfo).addColumnDetails("isEpisode", "isEpisode", objectSchemaInfo);
            ((d1)columnInfo).i = ((d1)columnInfo).addColumnDetails("isAudiobookChapter", "isAudiobookChapter", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roTrack.class)) {
            OsObjectSchemaInfo expectedInfo = i1_2.j;
            // 36 columns are registered below, assigned to the fields e through z and then A
            // through N in declaration order. A count that differs from the number of
            // addColumnDetails calls leaves the holder's size out of step with its contents.
            final io.realm.internal.ColumnInfo columnInfo = new h1_2(36, true);
            // This lookup is done once and the result reused for all 36 addColumnDetails calls,
            // rather than looked up again each time.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roTrack");
            ((h1_2)columnInfo).e = ((h1_2)columnInfo).addColumnDetails("trackId", "trackId", objectSchemaInfo);
            ((h1_2)columnInfo).f = ((h1_2)columnInfo).addColumnDetails("playlistTrackId", "playlistTrackId", objectSchemaInfo);
            ((h1_2)columnInfo).g = ((h1_2)columnInfo).addColumnDetails("songId", "songId", objectSchemaInfo);
            ((h1_2)columnInfo).h = ((h1_2)columnInfo).addColumnDetails("isrc", "isrc", objectSchemaInfo);
            ((h1_2)columnInfo).i = ((h1_2)columnInfo).addColumnDetails("releaseId", "releaseId", objectSchemaInfo);
            ((h1_2)columnInfo).j = ((h1_2)columnInfo).addColumnDetails("artists", "artists", objectSchemaInfo);
            ((h1_2)columnInfo).k = ((h1_2)columnInfo).addColumnDetails("artistTranslations", "artistTranslations", objectSchemaInfo);
            ((h1_2)columnInfo).l = ((h1_2)columnInfo).addColumnDetails("name", "name", objectSchemaInfo);
            ((h1_2)columnInfo).m = ((h1_2)columnInfo).addColumnDetails("originalCredit", "originalCredit", objectSchemaInfo);
            ((h1_2)columnInfo).n = ((h1_2)columnInfo).addColumnDetails("isExplicit", "isExplicit", objectSchemaInfo);
            ((h1_2)columnInfo).o = ((h1_2)columnInfo).addColumnDetails("trackNumber", "trackNumber", objectSchemaInfo);
            ((h1_2)columnInfo).p = ((h1_2)columnInfo).addColumnDetails("trackNumberInVolume", "trackNumberInVolume", objectSchemaInfo);
            ((h1_2)columnInfo).q = ((h1_2)columnInfo).addColumnDetails("volumeNumber", "volumeNumber", objectSchemaInfo);
            ((h1_2)columnInfo).r = ((h1_2)columnInfo).addColumnDetails("releaseArtists", "releaseArtists", objectSchemaInfo);
            ((h1_2)columnInfo).s = ((h1_2)columnInfo).addColumnDetails("sample", "sample", objectSchemaInfo);
            ((h1_2)columnInfo).t = ((h1_2)columnInfo).addColumnDetails("isOnCompilation", "isOnCompilation", objectSchemaInfo);
            ((h1_2)columnInfo).u = ((h1_2)columnInfo).addColumnDetails("releaseName", "releaseName", objectSchemaInfo);
            ((h1_2)columnInfo).v = ((h1_2)columnInfo).addColumnDetails("allowDownload", "allowDownload", objectSchemaInfo);
            ((h1_2)columnInfo).w = ((h1_2)columnInfo).addColumnDetails("allowStream", "allowStream", objectSchemaInfo);
            ((h1_2)columnInfo).x = ((h1_2)columnInfo).addColumnDetails("duration", "duration", objectSchemaInfo);
            ((h1_2)columnInfo).y = ((h1_2)columnInfo).addColumnDetails("image", "image", objectSchemaInfo);
            ((h1_2)columnInfo).z = ((h1_2)columnInfo).addColumnDetails("hasLyrics", "hasLyrics", objectSchemaInfo);
            ((h1_2)columnInfo).A = ((h1_2)columnInfo).addColumnDetails("hasChordChart", "hasChordChart", objectSchemaInfo);
            ((h1_2)columnInfo).B = ((h1_2)columnInfo).addColumnDetails("video", "video", objectSchemaInfo);
            ((h1_2)columnInfo).C = ((h1_2)columnInfo).addColumnDetails("isVideo", "isVideo", objectSchemaInfo);
            ((h1_2)columnInfo).D = ((h1_2)columnInfo).addColumnDetails("isKaraoke", "isKaraoke", objectSchemaInfo);
            ((h1_2)columnInfo).E = ((h1_2)columnInfo).addColumnDetails("vote", "vote", objectSchemaInfo);
            ((h1_2)columnInfo).F = ((h1_2)columnInfo).addColumnDetails("pluginMetadata", "pluginMetadata", objectSchemaInfo);
            ((h1_2)columnInfo).G = ((h1_2)columnInfo).addColumnDetails("translations", "translations", objectSchemaInfo);
            ((h1_2)columnInfo).H = ((h1_2)columnInfo).addColumnDetails("descriptions", "descriptions", objectSchemaInfo);
            ((h1_2)columnInfo).I = ((h1_2)columnInfo).addColumnDetails("position", "position", objectSchemaInfo);
            ((h1_2)columnInfo).J = ((h1_2)columnInfo).addColumnDetails("cuePoints", "cuePoints", objectSchemaInfo);
            ((h1_2)columnInfo).K = ((h1_2)columnInfo).addColumnDetails("isBlockchain", "isBlockchain", objectSchemaInfo);
            ((h1_2)columnInfo).L = ((h1_2)columnInfo).addColumnDetails("hasClosedCaptions", "hasClosedCaptions", objectSchemaInfo);
            ((h1_2)columnInfo).M = ((h1_2)columnInfo).addColumnDetails("lyricFindId", "lyricFindId", objectSchemaInfo);
            ((h1_2)columnInfo).N = ((h1_2)columnInfo).addColumnDetails("closedCaptionsLanguages", "closedCaptionsLanguages", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roStation.class)) {
            OsObjectSchemaInfo expectedInfo = b1_2.h;
            // 11 columns follow, from stationId to contentTier.
            final io.realm.internal.ColumnInfo columnInfo = new a1_2(11, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roStation");
            ((a1_2)columnInfo).e = ((a1_2)columnInfo).addColumnDetails("stationId", "stationId", objectSchemaInfo);
            ((a1_2)columnInfo).f = ((a1_2)columnInfo).addColumnDetails("stationType", "stationType", objectSchemaInfo);
            ((a1_2)columnInfo).g = ((a1_2)columnInfo).addColumnDetails("name", "name", objectSchemaInfo);
            ((a1_2)columnInfo).h = ((a1_2)columnInfo).addColumnDetails("description", "description", objectSchemaInfo);
            ((a1_2)columnInfo).i = ((a1_2)columnInfo).addColumnDetails("coverImage", "coverImage", objectSchemaInfo);
            ((a1_2)columnInfo).j = ((a1_2)columnInfo).addColumnDetails("bannerImage", "bannerImage", objectSchemaInfo);
            ((a1_2)columnInfo).k = ((a1_2)columnInfo).addColumnDetails("alternateImage", "alternateImage", objectSchemaInfo);
            ((a1_2)columnInfo).l = ((a1_2)columnInfo).addColumnDetails("bannerUrl", "bannerUrl", objectSchemaInfo);
            ((a1_2)columnInfo).m = ((a1_2)columnInfo).addColumnDetails("isActive", "isActive", objectSchemaInfo);
            ((a1_2)columnInfo).n = ((a1_2)columnInfo).addColumnDetails("playUrl", "playUrl", objectSchemaInfo);
            ((a1_2)columnInfo).o = ((a1_2)columnInfo).addColumnDetails("contentTier", "contentTier", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roSourcedTrackProduct.class)) {
            OsObjectSchemaInfo expectedInfo = Z0_2.c;
            // 6 columns follow, including the isEpisode and isAudiobookChapter flags that
            // roTrackProductHistory also stores.
            final io.realm.internal.ColumnInfo columnInfo = new Y0_2(6, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roSourcedTrackProduct");
            ((Y0_2)columnInfo).e = ((Y0_2)columnInfo).addColumnDetails("hash", "hash", objectSchemaInfo);
            ((Y0_2)columnInfo).f = ((Y0_2)columnInfo).addColumnDetails("sourceId", "sourceId", objectSchemaInfo);
            ((Y0_2)columnInfo).g = ((Y0_2)columnInfo).addColumnDetails("sourceType", "sourceType", objectSchemaInfo);
            ((Y0_2)columnInfo).h = ((Y0_2)columnInfo).addColumnDetails("trackProductId", "trackProductId", objectSchemaInfo);
            ((Y0_2)columnInfo).i = ((Y0_2)columnInfo).addColumnDetails("isEpisode", "isEpisode", objectSchemaInfo);
            ((Y0_2)columnInfo).j = ((Y0_2)columnInfo).addColumnDetails("isAudiobookChapter", "isAudiobookChapter", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roSkip.class)) {
            OsObjectSchemaInfo expectedInfo = X0_2.c;
            // A single-column model, with timestamp only. The schema lookup is therefore inlined
            // into the one addColumnDetails call instead of being kept in a local.
            final io.realm.internal.ColumnInfo columnInfo = new W0_2(1, true);
            ((W0_2)columnInfo).e = ((W0_2)columnInfo).addColumnDetails("timestamp", "timestamp", schemaInfo.getObjectSchemaInfo("roSkip"));
            return columnInfo;
        }
        if (clazz.equals(roRelease.class)) {
            OsObjectSchemaInfo expectedInfo = V0_2.h;
            // 24 columns follow. The assignment order e through z and then A to B must match the
            // order of the holder's fields.
            final io.realm.internal.ColumnInfo columnInfo = new U0_2(24, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roRelease");
            ((U0_2)columnInfo).e = ((U0_2)columnInfo).addColumnDetails("releaseId", "releaseId", objectSchemaInfo);
            ((U0_2)columnInfo).f = ((U0_2)columnInfo).addColumnDetails("albumId", "albumId", objectSchemaInfo);
            ((U0_2)columnInfo).g = ((U0_2)columnInfo).addColumnDetails("upc", "upc", objectSchemaInfo);
            ((U0_2)columnInfo).h = ((U0_2)columnInfo).addColumnDetails("artists", "artists", objectSchemaInfo);
            ((U0_2)columnInfo).i = ((U0_2)columnInfo).addColumnDetails("artistTranslations", "artistTranslations", objectSchemaInfo);
            ((U0_2)columnInfo).j = ((U0_2)columnInfo).addColumnDetails("name", "name", objectSchemaInfo);
            ((U0_2)columnInfo).k = ((U0_2)columnInfo).addColumnDetails("isExplicit", "isExplicit", objectSchemaInfo);
            ((U0_2)columnInfo).l = ((U0_2)columnInfo).addColumnDetails("numberOfVolumes", "numberOfVolumes", objectSchemaInfo);
            ((U0_2)columnInfo).m = ((U0_2)columnInfo).addColumnDetails("trackIds", "trackIds", objectSchemaInfo);
            ((U0_2)columnInfo).n = ((U0_2)columnInfo).addColumnDetails("duration", "duration", objectSchemaInfo);
            ((U0_2)columnInfo).o = ((U0_2)columnInfo).addColumnDetails("volumes", "volumes", objectSchemaInfo);
            ((U0_2)columnInfo).p = ((U0_2)columnInfo).addColumnDetails("image", "image", objectSchemaInfo);
            ((U0_2)columnInfo).q = ((U0_2)columnInfo).addColumnDetails("webPath", "webPath", objectSchemaInfo);
            ((U0_2)columnInfo).r = ((U0_2)columnInfo).addColumnDetails("copyRight", "copyRight", objectSchemaInfo);
            ((U0_2)columnInfo).s = ((U0_2)columnInfo).addColumnDetails("label", "label", objectSchemaInfo);
            ((U0_2)columnInfo).t = ((U0_2)columnInfo).addColumnDetails("originalReleaseDate", "originalReleaseDate", objectSchemaInfo);
            ((U0_2)columnInfo).u = ((U0_2)columnInfo).addColumnDetails("physicalReleaseDate", "physicalReleaseDate", objectSchemaInfo);
            ((U0_2)columnInfo).v = ((U0_2)columnInfo).addColumnDetails("digitalReleaseDate", "digitalReleaseDate", objectSchemaInfo);
            ((U0_2)columnInfo).w = ((U0_2)columnInfo).addColumnDetails("saleAvailabilityDateTime", "saleAvailabilityDateTime", objectSchemaInfo);
            ((U0_2)columnInfo).x = ((U0_2)columnInfo).addColumnDetails("streamAvailabilityDateTime", "streamAvailabilityDateTime", objectSchemaInfo);
            ((U0_2)columnInfo).y = ((U0_2)columnInfo).addColumnDetails("allowDownload", "allowDownload", objectSchemaInfo);
            ((U0_2)columnInfo).z = ((U0_2)columnInfo).addColumnDetails("allowStream", "allowStream", objectSchemaInfo);
            ((U0_2)columnInfo).A = ((U0_2)columnInfo).addColumnDetails("translations", "translations", objectSchemaInfo);
            ((U0_2)columnInfo).B = ((U0_2)columnInfo).addColumnDetails("isBlockchain", "isBlockchain", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roProductPlaybackInfo.class)) {
            OsObjectSchemaInfo expectedInfo = R0_2.c;
            // 4 columns follow: productId, productType, lastPlayedTrackProductId and
            // lastPlayedTrackProductProgress.
            final io.realm.internal.ColumnInfo columnInfo = new Q0_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roProductPlaybackInfo");
            ((Q0_2)columnInfo).e = ((Q0_2)columnInfo).addColumnDetails("productId", "productId", objectSchemaInfo);
            ((Q0_2)columnInfo).f = ((Q0_2)columnInfo).addColumnDetails("productType", "productType", objectSchemaInfo);
            ((Q0_2)columnInfo).g = ((Q0_2)columnInfo).addColumnDetails("lastPlayedTrackProductId", "lastPlayedTrackProductId", objectSchemaInfo);
            ((Q0_2)columnInfo).h = ((Q0_2)columnInfo).addColumnDetails("lastPlayedTrackProductProgress", "lastPlayedTrackProductProgress", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roProductHistory.class)) {
            OsObjectSchemaInfo expectedInfo = P0_2.c;
            // 4 columns follow. This is a subset of roProduct's columns, without the sync,
            // added-date, track-list and download fields.
            final io.realm.internal.ColumnInfo columnInfo = new O0_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roProductHistory");
            ((O0_2)columnInfo).e = ((O0_2)columnInfo).addColumnDetails("hash", "hash", objectSchemaInfo);
            ((O0_2)columnInfo).f = ((O0_2)columnInfo).addColumnDetails("productId", "productId", objectSchemaInfo);
            ((O0_2)columnInfo).g = ((O0_2)columnInfo).addColumnDetails("productType", "productType", objectSchemaInfo);
            ((O0_2)columnInfo).h = ((O0_2)columnInfo).addColumnDetails("lastPlayedDate", "lastPlayedDate", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roProduct.class)) {
            OsObjectSchemaInfo expectedInfo = T0_2.d;
            // 8 columns follow, from hash to isFullyDownloaded.
            final io.realm.internal.ColumnInfo columnInfo = new S0_2(8, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roProduct");
            ((S0_2)columnInfo).e = ((S0_2)columnInfo).addColumnDetails("hash", "hash", objectSchemaInfo);
            ((S0_2)columnInfo).f = ((S0_2)columnInfo).addColumnDetails("productId", "productId", objectSchemaInfo);
            ((S0_2)columnInfo).g = ((S0_2)columnInfo).addColumnDetails("productType", "productType", objectSchemaInfo);
            ((S0_2)columnInfo).h = ((S0_2)columnInfo).addColumnDetails("lastPlayedDate", "lastPlayedDate", objectSchemaInfo);
            ((S0_2)columnInfo).i = ((S0_2)columnInfo).addColumnDetails("lastSyncDate", "lastSyncDate", objectSchemaInfo);
            ((S0_2)columnInfo).j = ((S0_2)columnInfo).addColumnDetails("addedDate", "addedDate", objectSchemaInfo);
            ((S0_2)columnInfo).k = ((S0_2)columnInfo).addColumnDetails("trackProductIds", "trackProductIds", objectSchemaInfo);
            ((S0_2)columnInfo).l = ((S0_2)columnInfo).addColumnDetails("isFullyDownloaded", "isFullyDownloaded", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roPodcastHostInfo.class)) {
            OsObjectSchemaInfo expectedInfo = L0_2.c;
            // 4 columns follow: id, name, role and image. roAudiobookAuthor below has the same
            // shape, but its id column has a different name.
            final io.realm.internal.ColumnInfo columnInfo = new K0_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roPodcastHostInfo");
            ((K0_2)columnInfo).e = ((K0_2)columnInfo).addColumnDetails("id", "id", objectSchemaInfo);
            ((K0_2)columnInfo).f = ((K0_2)columnInfo).addColumnDetails("name", "name", objectSchemaInfo);
            ((K0_2)columnInfo).g = ((K0_2)columnInfo).addColumnDetails("role", "role", objectSchemaInfo);
            ((K0_2)columnInfo).h = ((K0_2)columnInfo).addColumnDetails("image", "image", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roPodcast.class)) {
            OsObjectSchemaInfo expectedInfo = N0_2.e;
            // 12 columns follow. The hosts and episodes columns refer to other models in this
            // module.
            final io.realm.internal.ColumnInfo columnInfo = new M0_2(12, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roPodcast");
            ((M0_2)columnInfo).e = ((M0_2)columnInfo).addColumnDetails("podcastId", "podcastId", objectSchemaInfo);
            ((M0_2)columnInfo).f = ((M0_2)columnInfo).addColumnDetails("title", "title", objectSchemaInfo);
            ((M0_2)columnInfo).g = ((M0_2)columnInfo).addColumnDetails("description", "description", objectSchemaInfo);
            ((M0_2)columnInfo).h = ((M0_2)columnInfo).addColumnDetails("language", "language", objectSchemaInfo);
            ((M0_2)columnInfo).i = ((M0_2)columnInfo).addColumnDetails("image", "image", objectSchemaInfo);
            ((M0_2)columnInfo).j = ((M0_2)columnInfo).addColumnDetails("isExplicit", "isExplicit", objectSchemaInfo);
            ((M0_2)columnInfo).k = ((M0_2)columnInfo).addColumnDetails("priority", "priority", objectSchemaInfo);
            ((M0_2)columnInfo).l = ((M0_2)columnInfo).addColumnDetails("seriesCount", "seriesCount", objectSchemaInfo);
            ((M0_2)columnInfo).m = ((M0_2)columnInfo).addColumnDetails("episodeCount", "episodeCount", objectSchemaInfo);
            ((M0_2)columnInfo).n = ((M0_2)columnInfo).addColumnDetails("duration", "duration", objectSchemaInfo);
            ((M0_2)columnInfo).o = ((M0_2)columnInfo).addColumnDetails("hosts", "hosts", objectSchemaInfo);
            ((M0_2)columnInfo).p = ((M0_2)columnInfo).addColumnDetails("episodes", "episodes", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roPluginMetadata.class)) {
            OsObjectSchemaInfo expectedInfo = J0_2.c;
            // 2 columns follow: type and value.
            final io.realm.internal.ColumnInfo columnInfo = new I0_2(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roPluginMetadata");
            ((I0_2)columnInfo).e = ((I0_2)columnInfo).addColumnDetails("type", "type", objectSchemaInfo);
            ((I0_2)columnInfo).f = ((I0_2)columnInfo).addColumnDetails("value", "value", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roPlaylistTrack.class)) {
            OsObjectSchemaInfo expectedInfo = H0_2.c;
            // 2 columns follow: trackId and playlistTrackId. roTrack carries the same two names
            // among its own columns.
            final io.realm.internal.ColumnInfo columnInfo = new G0_2(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roPlaylistTrack");
            ((G0_2)columnInfo).e = ((G0_2)columnInfo).addColumnDetails("trackId", "trackId", objectSchemaInfo);
            ((G0_2)columnInfo).f = ((G0_2)columnInfo).addColumnDetails("playlistTrackId", "playlistTrackId", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roPlaylist.class)) {
            OsObjectSchemaInfo expectedInfo = F0_2.g;
            // 17 columns follow, from playlistId to contentTier.
            final io.realm.internal.ColumnInfo columnInfo = new E0_2(17, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roPlaylist");
            ((E0_2)columnInfo).e = ((E0_2)columnInfo).addColumnDetails("playlistId", "playlistId", objectSchemaInfo);
            ((E0_2)columnInfo).f = ((E0_2)columnInfo).addColumnDetails("name", "name", objectSchemaInfo);
            ((E0_2)columnInfo).g = ((E0_2)columnInfo).addColumnDetails("description", "description", objectSchemaInfo);
            ((E0_2)columnInfo).h = ((E0_2)columnInfo).addColumnDetails("creatorId", "creatorId", objectSchemaInfo);
            ((E0_2)columnInfo).i = ((E0_2)columnInfo).addColumnDetails("creatorName", "creatorName", objectSchemaInfo);
            ((E0_2)columnInfo).j = ((E0_2)columnInfo).addColumnDetails("creatorImage", "creatorImage", objectSchemaInfo);
            ((E0_2)columnInfo).k = ((E0_2)columnInfo).addColumnDetails("trackCount", "trackCount", objectSchemaInfo);
            ((E0_2)columnInfo).l = ((E0_2)columnInfo).addColumnDetails("publicTrackCount", "publicTrackCount", objectSchemaInfo);
            ((E0_2)columnInfo).m = ((E0_2)columnInfo).addColumnDetails("duration", "duration", objectSchemaInfo);
            ((E0_2)columnInfo).n = ((E0_2)columnInfo).addColumnDetails("createDate", "createDate", objectSchemaInfo);
            ((E0_2)columnInfo).o = ((E0_2)columnInfo).addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            ((E0_2)columnInfo).p = ((E0_2)columnInfo).addColumnDetails("trackIds", "trackIds", objectSchemaInfo);
            ((E0_2)columnInfo).q = ((E0_2)columnInfo).addColumnDetails("coverImage", "coverImage", objectSchemaInfo);
            ((E0_2)columnInfo).r = ((E0_2)columnInfo).addColumnDetails("isVideo", "isVideo", objectSchemaInfo);
            ((E0_2)columnInfo).s = ((E0_2)columnInfo).addColumnDetails("isPublic", "isPublic", objectSchemaInfo);
            ((E0_2)columnInfo).t = ((E0_2)columnInfo).addColumnDetails("isDynamic", "isDynamic", objectSchemaInfo);
            ((E0_2)columnInfo).u = ((E0_2)columnInfo).addColumnDetails("contentTier", "contentTier", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roPlaybackState.class)) {
            OsObjectSchemaInfo expectedInfo = D0_2.c;
            // 10 columns follow, from trackId to playerType.
            final io.realm.internal.ColumnInfo columnInfo = new C0_2(10, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roPlaybackState");
            ((C0_2)columnInfo).e = ((C0_2)columnInfo).addColumnDetails("trackId", "trackId", objectSchemaInfo);
            ((C0_2)columnInfo).f = ((C0_2)columnInfo).addColumnDetails("state", "state", objectSchemaInfo);
            ((C0_2)columnInfo).g = ((C0_2)columnInfo).addColumnDetails("fileSource", "fileSource", objectSchemaInfo);
            ((C0_2)columnInfo).h = ((C0_2)columnInfo).addColumnDetails("elapsedSeconds", "elapsedSeconds", objectSchemaInfo);
            ((C0_2)columnInfo).i = ((C0_2)columnInfo).addColumnDetails("source", "source", objectSchemaInfo);
            ((C0_2)columnInfo).j = ((C0_2)columnInfo).addColumnDetails("sourceId", "sourceId", objectSchemaInfo);
            ((C0_2)columnInfo).k = ((C0_2)columnInfo).addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            ((C0_2)columnInfo).l = ((C0_2)columnInfo).addColumnDetails("guid", "guid", objectSchemaInfo);
            ((C0_2)columnInfo).m = ((C0_2)columnInfo).addColumnDetails("audioQuality", "audioQuality", objectSchemaInfo);
            ((C0_2)columnInfo).n = ((C0_2)columnInfo).addColumnDetails("playerType", "playerType", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roPlay.class)) {
            OsObjectSchemaInfo expectedInfo = B0_2.c;
            // Like roSkip, this model has only a timestamp column, so the schema lookup is
            // inlined.
            final io.realm.internal.ColumnInfo columnInfo = new A0_2(1, true);
            ((A0_2)columnInfo).e = ((A0_2)columnInfo).addColumnDetails("timestamp", "timestamp", schemaInfo.getObjectSchemaInfo("roPlay"));
            return columnInfo;
        }
        if (clazz.equals(roLocalisedString.class)) {
            OsObjectSchemaInfo expectedInfo = z0_2.c;
            // 3 columns follow: hash, language and value.
            final io.realm.internal.ColumnInfo columnInfo = new y0_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roLocalisedString");
            ((y0_2)columnInfo).e = ((y0_2)columnInfo).addColumnDetails("hash", "hash", objectSchemaInfo);
            ((y0_2)columnInfo).f = ((y0_2)columnInfo).addColumnDetails("language", "language", objectSchemaInfo);
            ((y0_2)columnInfo).g = ((y0_2)columnInfo).addColumnDetails("value", "value", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roLabel.class)) {
            OsObjectSchemaInfo expectedInfo = x0_2.c;
            // 3 columns follow: hash, id and name.
            final io.realm.internal.ColumnInfo columnInfo = new w0_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roLabel");
            ((w0_2)columnInfo).e = ((w0_2)columnInfo).addColumnDetails("hash", "hash", objectSchemaInfo);
            ((w0_2)columnInfo).f = ((w0_2)columnInfo).addColumnDetails("id", "id", objectSchemaInfo);
            ((w0_2)columnInfo).g = ((w0_2)columnInfo).addColumnDetails("name", "name", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roEpisodePlayedHistory.class)) {
            OsObjectSchemaInfo expectedInfo = t0_2.c;
            // 3 columns follow: episodeId, elapsedTime and isFinished.
            final io.realm.internal.ColumnInfo columnInfo = new s0_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roEpisodePlayedHistory");
            ((s0_2)columnInfo).e = ((s0_2)columnInfo).addColumnDetails("episodeId", "episodeId", objectSchemaInfo);
            ((s0_2)columnInfo).f = ((s0_2)columnInfo).addColumnDetails("elapsedTime", "elapsedTime", objectSchemaInfo);
            ((s0_2)columnInfo).g = ((s0_2)columnInfo).addColumnDetails("isFinished", "isFinished", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roEpisode.class)) {
            OsObjectSchemaInfo expectedInfo = v0_2.d;
            // 12 columns follow. The column name "episideNumber" is spelled as it is in the stored
            // schema. Correcting the spelling here alone would make the lookup miss.
            final io.realm.internal.ColumnInfo columnInfo = new u0_2(12, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roEpisode");
            ((u0_2)columnInfo).e = ((u0_2)columnInfo).addColumnDetails("episodeId", "episodeId", objectSchemaInfo);
            ((u0_2)columnInfo).f = ((u0_2)columnInfo).addColumnDetails("podcastId", "podcastId", objectSchemaInfo);
            ((u0_2)columnInfo).g = ((u0_2)columnInfo).addColumnDetails("title", "title", objectSchemaInfo);
            ((u0_2)columnInfo).h = ((u0_2)columnInfo).addColumnDetails("description", "description", objectSchemaInfo);
            ((u0_2)columnInfo).i = ((u0_2)columnInfo).addColumnDetails("duration", "duration", objectSchemaInfo);
            ((u0_2)columnInfo).j = ((u0_2)columnInfo).addColumnDetails("series", "series", objectSchemaInfo);
            ((u0_2)columnInfo).k = ((u0_2)columnInfo).addColumnDetails("episideNumber", "episideNumber", objectSchemaInfo);
            ((u0_2)columnInfo).l = ((u0_2)columnInfo).addColumnDetails("isExplicit", "isExplicit", objectSchemaInfo);
            ((u0_2)columnInfo).m = ((u0_2)columnInfo).addColumnDetails("releaseDate", "releaseDate", objectSchemaInfo);
            ((u0_2)columnInfo).n = ((u0_2)columnInfo).addColumnDetails("image", "image", objectSchemaInfo);
            ((u0_2)columnInfo).o = ((u0_2)columnInfo).addColumnDetails("hosts", "hosts", objectSchemaInfo);
            ((u0_2)columnInfo).p = ((u0_2)columnInfo).addColumnDetails("allowStream", "allowStream", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roAudiobookReadHistory.class)) {
            OsObjectSchemaInfo expectedInfo = p0.c;
            // 4 columns follow: audiobookId, totalElapsedTime, totalTime and isFinished.
            final io.realm.internal.ColumnInfo columnInfo = new o0_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roAudiobookReadHistory");
            ((o0_2)columnInfo).e = ((o0_2)columnInfo).addColumnDetails("audiobookId", "audiobookId", objectSchemaInfo);
            ((o0_2)columnInfo).f = ((o0_2)columnInfo).addColumnDetails("totalElapsedTime", "totalElapsedTime", objectSchemaInfo);
            ((o0_2)columnInfo).g = ((o0_2)columnInfo).addColumnDetails("totalTime", "totalTime", objectSchemaInfo);
            ((o0_2)columnInfo).h = ((o0_2)columnInfo).addColumnDetails("isFinished", "isFinished", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roAudiobookChapterReadHistory.class)) {
            OsObjectSchemaInfo expectedInfo = l0.c;
            // 5 columns follow, keyed by audiobookChapterId together with its parent audiobookId.
            final io.realm.internal.ColumnInfo columnInfo = new k0_2(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roAudiobookChapterReadHistory");
            ((k0_2)columnInfo).e = ((k0_2)columnInfo).addColumnDetails("audiobookChapterId", "audiobookChapterId", objectSchemaInfo);
            ((k0_2)columnInfo).f = ((k0_2)columnInfo).addColumnDetails("audiobookId", "audiobookId", objectSchemaInfo);
            ((k0_2)columnInfo).g = ((k0_2)columnInfo).addColumnDetails("elapsedTime", "elapsedTime", objectSchemaInfo);
            ((k0_2)columnInfo).h = ((k0_2)columnInfo).addColumnDetails("duration", "duration", objectSchemaInfo);
            ((k0_2)columnInfo).i = ((k0_2)columnInfo).addColumnDetails("isPlayed", "isPlayed", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roAudiobookChapter.class)) {
            OsObjectSchemaInfo expectedInfo = n0_2.d;
            // 13 columns follow, from audiobookChapterId to allowStream.
            final io.realm.internal.ColumnInfo columnInfo = new m0_2(13, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roAudiobookChapter");
            ((m0_2)columnInfo).e = ((m0_2)columnInfo).addColumnDetails("audiobookChapterId", "audiobookChapterId", objectSchemaInfo);
            ((m0_2)columnInfo).f = ((m0_2)columnInfo).addColumnDetails("audiobookId", "audiobookId", objectSchemaInfo);
            ((m0_2)columnInfo).g = ((m0_2)columnInfo).addColumnDetails("name", "name", objectSchemaInfo);
            ((m0_2)columnInfo).h = ((m0_2)columnInfo).addColumnDetails("description", "description", objectSchemaInfo);
            ((m0_2)columnInfo).i = ((m0_2)columnInfo).addColumnDetails("ownerId", "ownerId", objectSchemaInfo);
            ((m0_2)columnInfo).j = ((m0_2)columnInfo).addColumnDetails("isrc", "isrc", objectSchemaInfo);
            ((m0_2)columnInfo).k = ((m0_2)columnInfo).addColumnDetails("chapterNumber", "chapterNumber", objectSchemaInfo);
            ((m0_2)columnInfo).l = ((m0_2)columnInfo).addColumnDetails("duration", "duration", objectSchemaInfo);
            ((m0_2)columnInfo).m = ((m0_2)columnInfo).addColumnDetails("releaseDate", "releaseDate", objectSchemaInfo);
            ((m0_2)columnInfo).n = ((m0_2)columnInfo).addColumnDetails("isExplicit", "isExplicit", objectSchemaInfo);
            ((m0_2)columnInfo).o = ((m0_2)columnInfo).addColumnDetails("image", "image", objectSchemaInfo);
            ((m0_2)columnInfo).p = ((m0_2)columnInfo).addColumnDetails("authors", "authors", objectSchemaInfo);
            ((m0_2)columnInfo).q = ((m0_2)columnInfo).addColumnDetails("allowStream", "allowStream", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roAudiobookAuthor.class)) {
            OsObjectSchemaInfo expectedInfo = j0_2.c;
            // 4 columns follow: audiobookAuthorId, name, role and image.
            final io.realm.internal.ColumnInfo columnInfo = new i0_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roAudiobookAuthor");
            ((i0_2)columnInfo).e = ((i0_2)columnInfo).addColumnDetails("audiobookAuthorId", "audiobookAuthorId", objectSchemaInfo);
            ((i0_2)columnInfo).f = ((i0_2)columnInfo).addColumnDetails("name", "name", objectSchemaInfo);
            ((i0_2)columnInfo).g = ((i0_2)columnInfo).addColumnDetails("role", "role", objectSchemaInfo);
            ((i0_2)columnInfo).h = ((i0_2)columnInfo).addColumnDetails("image", "image", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roAudiobook.class)) {
            OsObjectSchemaInfo expectedInfo = r0_2.d;
            // 12 columns follow, from audiobookId to authors.
            final io.realm.internal.ColumnInfo columnInfo = new q0_2(12, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roAudiobook");
            ((q0_2)columnInfo).e = ((q0_2)columnInfo).addColumnDetails("audiobookId", "audiobookId", objectSchemaInfo);
            ((q0_2)columnInfo).f = ((q0_2)columnInfo).addColumnDetails("title", "title", objectSchemaInfo);
            ((q0_2)columnInfo).g = ((q0_2)columnInfo).addColumnDetails("description", "description", objectSchemaInfo);
            ((q0_2)columnInfo).h = ((q0_2)columnInfo).addColumnDetails("ownerId", "ownerId", objectSchemaInfo);
            ((q0_2)columnInfo).i = ((q0_2)columnInfo).addColumnDetails("upc", "upc", objectSchemaInfo);
            ((q0_2)columnInfo).j = ((q0_2)columnInfo).addColumnDetails("totalChapters", "totalChapters", objectSchemaInfo);
            ((q0_2)columnInfo).k = ((q0_2)columnInfo).addColumnDetails("contentLanguage", "contentLanguage", objectSchemaInfo);
            ((q0_2)columnInfo).l = ((q0_2)columnInfo).addColumnDetails("releaseDate", "releaseDate", objectSchemaInfo);
            ((q0_2)columnInfo).m = ((q0_2)columnInfo).addColumnDetails("isExplicit", "isExplicit", objectSchemaInfo);
            ((q0_2)columnInfo).n = ((q0_2)columnInfo).addColumnDetails("image", "image", objectSchemaInfo);
            ((q0_2)columnInfo).o = ((q0_2)columnInfo).addColumnDetails("duration", "duration", objectSchemaInfo);
            ((q0_2)columnInfo).p = ((q0_2)columnInfo).addColumnDetails("authors", "authors", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roArtistInfo.class)) {
            OsObjectSchemaInfo expectedInfo = f0_2.d;
            // 3 columns follow: artistId, name and translations.
            final io.realm.internal.ColumnInfo columnInfo = new e0_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roArtistInfo");
            ((e0_2)columnInfo).e = ((e0_2)columnInfo).addColumnDetails("artistId", "artistId", objectSchemaInfo);
            ((e0_2)columnInfo).f = ((e0_2)columnInfo).addColumnDetails("name", "name", objectSchemaInfo);
            ((e0_2)columnInfo).g = ((e0_2)columnInfo).addColumnDetails("translations", "translations", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roArtist.class)) {
            OsObjectSchemaInfo expectedInfo = h0_2.d;
            // 4 columns follow. These are roArtistInfo's three columns plus image.
            final io.realm.internal.ColumnInfo columnInfo = new g0_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roArtist");
            ((g0_2)columnInfo).e = ((g0_2)columnInfo).addColumnDetails("artistId", "artistId", objectSchemaInfo);
            ((g0_2)columnInfo).f = ((g0_2)columnInfo).addColumnDetails("name", "name", objectSchemaInfo);
            ((g0_2)columnInfo).g = ((g0_2)columnInfo).addColumnDetails("image", "image", objectSchemaInfo);
            ((g0_2)columnInfo).h = ((g0_2)columnInfo).addColumnDetails("translations", "translations", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roAlbum.class)) {
            OsObjectSchemaInfo expectedInfo = d0_2.g;
            // 7 columns follow, from albumId to translations.
            final io.realm.internal.ColumnInfo columnInfo = new c0_2(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roAlbum");
            ((c0_2)columnInfo).e = ((c0_2)columnInfo).addColumnDetails("albumId", "albumId", objectSchemaInfo);
            ((c0_2)columnInfo).f = ((c0_2)columnInfo).addColumnDetails("name", "name", objectSchemaInfo);
            ((c0_2)columnInfo).g = ((c0_2)columnInfo).addColumnDetails("artists", "artists", objectSchemaInfo);
            ((c0_2)columnInfo).h = ((c0_2)columnInfo).addColumnDetails("artistTranslations", "artistTranslations", objectSchemaInfo);
            ((c0_2)columnInfo).i = ((c0_2)columnInfo).addColumnDetails("primaryRelease", "primaryRelease", objectSchemaInfo);
            ((c0_2)columnInfo).j = ((c0_2)columnInfo).addColumnDetails("releaseIds", "releaseIds", objectSchemaInfo);
            ((c0_2)columnInfo).k = ((c0_2)columnInfo).addColumnDetails("translations", "translations", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roAlarm.class)) {
            OsObjectSchemaInfo expectedInfo = b0_2.c;
            // 6 columns follow, from alarmId to isSwitchedOn.
            final io.realm.internal.ColumnInfo columnInfo = new a0_2(6, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roAlarm");
            ((a0_2)columnInfo).e = ((a0_2)columnInfo).addColumnDetails("alarmId", "alarmId", objectSchemaInfo);
            ((a0_2)columnInfo).f = ((a0_2)columnInfo).addColumnDetails("ringTime", "ringTime", objectSchemaInfo);
            ((a0_2)columnInfo).g = ((a0_2)columnInfo).addColumnDetails("ringToneName", "ringToneName", objectSchemaInfo);
            ((a0_2)columnInfo).h = ((a0_2)columnInfo).addColumnDetails("ringToneUrl", "ringToneUrl", objectSchemaInfo);
            ((a0_2)columnInfo).i = ((a0_2)columnInfo).addColumnDetails("sampleFile", "sampleFile", objectSchemaInfo);
            ((a0_2)columnInfo).j = ((a0_2)columnInfo).addColumnDetails("isSwitchedOn", "isSwitchedOn", objectSchemaInfo);
            return columnInfo;
        }
        // This is reached for any non-null class that has no branch above, including subclasses of
        // listed models. It throws the mediator's standard missing-proxy exception rather than
        // returning null.
        throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
    }

}
