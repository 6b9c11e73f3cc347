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
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

/**
 * Mediate object in to RealmModule
 */
@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    public static final Set modelClasses;

    /**
     * Writes one unmanaged model object into the given Realm and returns the object key of its
     * row. Each model class has its own branch; some write their columns inline here, the rest
     * hand off to the class's own proxy insert. Supported classes are the roVolume through roAlarm
     * types tested below; any other class throws the missing-proxy exception. The cache maps
     * objects already written during this pass to their row keys, so an object reached twice
     * through lists is stored once.
     */
    @Override
    public final long insert(Realm realm, RealmObject object, HashMap cache) {
        Class clazz;
        // A managed object is an instance of a generated subclass of the model class, so its
        // superclass is the model class the branches test for.
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            clazz = object.getClass().getSuperclass();
        } else {
            clazz = object.getClass();
        }
        if (clazz.equals(roVolume.class)) {
            return VolumeRealmProxy.insert(realm, (roVolume) object, cache);
        }
        if (clazz.equals(roTrackQueue.class)) {
            roTrackQueue queue = (roTrackQueue) object;
            OsObjectSchemaInfo schemaInfo = TrackQueueRealmProxy.expectedObjectSchemaInfo;
            // A live object that already belongs to a Realm at the same path is not copied again;
            // its existing row key is returned. Frozen objects, and objects from a Realm at
            // another path, fall through and get a new row.
            if (queue instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(queue)) {
                io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) queue;
                // The Realm is read from the proxy state twice, once for the null test and once
                // for the path comparison; both reads must give the same Realm for the check to
                // hold.
                if ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm() != null
                        && ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm()).getPath().equals(realm.getPath())) {
                    return ((io.realm.internal.Row) proxy.realmGet$proxyState().getRow$realm()).getObjectKey();
                }
            }
            // Table, native pointer and column keys are looked up from the target Realm's schema,
            // so they match that file and not the one the object came from.
            Table table = realm.getSchema().getTable(roTrackQueue.class);
            long tableNativePtr = table.getNativePtr();
            TrackQueueColumnInfo columnInfo = (TrackQueueColumnInfo) realm.getSchema().getColumnInfo(roTrackQueue.class);
            long pkColumnKey = columnInfo.queueIdColKey;
            Integer primaryKeyValue = queue.realmGet$queueId();
            // The primary key is checked before the row is created. If a row with the same queueId
            // already exists, the insert fails instead of overwriting it, and nothing is written.
            if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, queue.realmGet$queueId()) != -1L) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                // throwDuplicatePrimaryKeyException always throws. This throw is never reached,
                // but it tells the compiler the branch does not fall through.
                throw null;
            }
            long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, queue.realmGet$queueId());
            // The row key is cached before any list is filled. Children that refer back to this
            // object in the same pass then find the cached key and are not inserted a second time.
            cache.put(queue, createRowWithPrimaryKey);
            String queueType = queue.realmGet$queueType();
            // Null strings are skipped, not written as null. The new row keeps the column's
            // initial value, which for a freshly created row is null.
            if (queueType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.queueTypeColKey, createRowWithPrimaryKey, queueType, false);
            }
            // A null list leaves the list column empty. An empty list also gives an empty column,
            // because the loop adds nothing.
            RealmList sourcedTrackProducts = queue.realmGet$sourcedTrackProducts();
            if (sourcedTrackProducts != null) {
                OsList list = new OsList(table.getUncheckedRow(createRowWithPrimaryKey), columnInfo.sourcedTrackProductsColKey);
                for (roSourcedTrackProduct product : (Iterable<roSourcedTrackProduct>) sourcedTrackProducts) {
                    // Items already written in this pass are linked by their cached key. Only
                    // items not seen yet are inserted, so shared children are not duplicated.
                    Long rowKey = (Long) cache.get(product);
                    if (rowKey == null) {
                        rowKey = SourcedTrackProductRealmProxy.insert(realm, product, cache);
                    }
                    // Rows are appended in iteration order, so the stored list keeps the order of
                    // the source list.
                    list.addRow(rowKey);
                }
            }
            // Primitive fields are always written, since they cannot be null. The trailing false
            // argument marks each write as a plain value, not a default.
            Table.nativeSetLong(tableNativePtr, columnInfo.lastPlayedTrackProductIndexColKey, createRowWithPrimaryKey,
                    queue.realmGet$lastPlayedTrackProductIndex(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastPlayedTrackProductProgressColKey, createRowWithPrimaryKey,
                    queue.realmGet$lastPlayedTrackProductProgress(), false);
            return createRowWithPrimaryKey;
        }
        if (clazz.equals(roTrackProductHistory.class)) {
            roTrackProductHistory history = (roTrackProductHistory) object;
            OsObjectSchemaInfo schemaInfo = TrackProductHistoryRealmProxy.expectedObjectSchemaInfo;
            if (history instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(history)) {
                io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) history;
                if ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm() != null
                        && ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm()).getPath().equals(realm.getPath())) {
                    return ((io.realm.internal.Row) proxy.realmGet$proxyState().getRow$realm()).getObjectKey();
                }
            }
            Table table = realm.getSchema().getTable(roTrackProductHistory.class);
            long tableNativePtr = table.getNativePtr();
            TrackProductHistoryColumnInfo columnInfo =
                    (TrackProductHistoryColumnInfo) realm.getSchema().getColumnInfo(roTrackProductHistory.class);
            // This class uses hash as its primary key, so two histories with the same hash cannot
            // both be inserted.
            long pkColumnKey = columnInfo.hashColKey;
            Integer primaryKeyValue = history.realmGet$hash();
            if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, history.realmGet$hash()) != -1L) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, history.realmGet$hash());
            cache.put(history, createRowWithPrimaryKey);
            // These are primitive getters, so their values are always written, including zero and
            // false.
            Table.nativeSetLong(tableNativePtr, columnInfo.trackProductIdColKey, createRowWithPrimaryKey,
                    history.realmGet$trackProductId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastPlayedDateColKey, createRowWithPrimaryKey,
                    history.realmGet$lastPlayedDate(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isEpisodeColKey, createRowWithPrimaryKey,
                    history.realmGet$isEpisode(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAudiobookChapterColKey, createRowWithPrimaryKey,
                    history.realmGet$isAudiobookChapter(), false);
            return createRowWithPrimaryKey;
        }
        if (clazz.equals(roTrack.class)) {
            return TrackRealmProxy.insert(realm, (roTrack) object, cache);
        }
        if (clazz.equals(roStation.class)) {
            roStation station = (roStation) object;
            OsObjectSchemaInfo schemaInfo = StationRealmProxy.expectedObjectSchemaInfo;
            if (station instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(station)) {
                io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) station;
                if ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm() != null
                        && ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm()).getPath().equals(realm.getPath())) {
                    return ((io.realm.internal.Row) proxy.realmGet$proxyState().getRow$realm()).getObjectKey();
                }
            }
            Table table = realm.getSchema().getTable(roStation.class);
            long tableNativePtr = table.getNativePtr();
            StationColumnInfo columnInfo = (StationColumnInfo) realm.getSchema().getColumnInfo(roStation.class);
            // stationId is the primary key for stations; a second station with the same id makes
            // the insert throw.
            long pkColumnKey = columnInfo.stationIdColKey;
            Integer primaryKeyValue = station.realmGet$stationId();
            if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, station.realmGet$stationId()) != -1L) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, station.realmGet$stationId());
            cache.put(station, createRowWithPrimaryKey);
            String stationType = station.realmGet$stationType();
            if (stationType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stationTypeColKey, createRowWithPrimaryKey, stationType, false);
            }
            // The five localised-string lists (name, description, cover, banner and alternate
            // image) are filled one after another. A string shared between lists, or with another
            // parent, is inserted once and linked everywhere through the cache.
            RealmList names = station.realmGet$name();
            if (names != null) {
                OsList list = new OsList(table.getUncheckedRow(createRowWithPrimaryKey), columnInfo.nameColKey);
                for (roLocalisedString string : (Iterable<roLocalisedString>) names) {
                    Long rowKey = (Long) cache.get(string);
                    if (rowKey == null) {
                        rowKey = LocalisedStringRealmProxy.insert(realm, string, cache);
                    }
                    list.addRow(rowKey);
                }
            }
            RealmList descriptions = station.realmGet$description();
            if (descriptions != null) {
                OsList list = new OsList(table.getUncheckedRow(createRowWithPrimaryKey), columnInfo.descriptionColKey);
                for (roLocalisedString string : (Iterable<roLocalisedString>) descriptions) {
                    Long rowKey = (Long) cache.get(string);
                    if (rowKey == null) {
                        rowKey = LocalisedStringRealmProxy.insert(realm, string, cache);
                    }
                    list.addRow(rowKey);
                }
            }
            RealmList coverImages = station.realmGet$coverImage();
            if (coverImages != null) {
                OsList list = new OsList(table.getUncheckedRow(createRowWithPrimaryKey), columnInfo.coverImageColKey);
                for (roLocalisedString string : (Iterable<roLocalisedString>) coverImages) {
                    Long rowKey = (Long) cache.get(string);
                    if (rowKey == null) {
                        rowKey = LocalisedStringRealmProxy.insert(realm, string, cache);
                    }
                    list.addRow(rowKey);
                }
            }
            RealmList bannerImages = station.realmGet$bannerImage();
            if (bannerImages != null) {
                OsList list = new OsList(table.getUncheckedRow(createRowWithPrimaryKey), columnInfo.bannerImageColKey);
                for (roLocalisedString string : (Iterable<roLocalisedString>) bannerImages) {
                    Long rowKey = (Long) cache.get(string);
                    if (rowKey == null) {
                        rowKey = LocalisedStringRealmProxy.insert(realm, string, cache);
                    }
                    list.addRow(rowKey);
                }
            }
            RealmList alternateImages = station.realmGet$alternateImage();
            if (alternateImages != null) {
                OsList list = new OsList(table.getUncheckedRow(createRowWithPrimaryKey), columnInfo.alternateImageColKey);
                for (roLocalisedString string : (Iterable<roLocalisedString>) alternateImages) {
                    Long rowKey = (Long) cache.get(string);
                    if (rowKey == null) {
                        rowKey = LocalisedStringRealmProxy.insert(realm, string, cache);
                    }
                    list.addRow(rowKey);
                }
            }
            String bannerUrl = station.realmGet$bannerUrl();
            if (bannerUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bannerUrlColKey, createRowWithPrimaryKey, bannerUrl, false);
            }
            // isActive and contentTier are primitives and always written, even when the row has no
            // strings or lists set.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveColKey, createRowWithPrimaryKey,
                    station.realmGet$isActive(), false);
            String playUrl = station.realmGet$playUrl();
            if (playUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.playUrlColKey, createRowWithPrimaryKey, playUrl, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.contentTierColKey, createRowWithPrimaryKey,
                    station.realmGet$contentTier(), false);
            return createRowWithPrimaryKey;
        }
        if (clazz.equals(roSourcedTrackProduct.class)) {
            return SourcedTrackProductRealmProxy.insert(realm, (roSourcedTrackProduct) object, cache);
        }
        if (clazz.equals(roSkip.class)) {
            roSkip skip = (roSkip) object;
            OsObjectSchemaInfo schemaInfo = SkipRealmProxy.expectedObjectSchemaInfo;
            if (skip instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(skip)) {
                io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) skip;
                if ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm() != null
                        && ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm()).getPath().equals(realm.getPath())) {
                    return ((io.realm.internal.Row) proxy.realmGet$proxyState().getRow$realm()).getObjectKey();
                }
            }
            Table table = realm.getSchema().getTable(roSkip.class);
            long tableNativePtr = table.getNativePtr();
            SkipColumnInfo columnInfo = (SkipColumnInfo) realm.getSchema().getColumnInfo(roSkip.class);
            // roSkip has no primary key, so a plain row is created and no duplicate check is made.
            // Inserting the same unmanaged skip in two separate calls gives two rows.
            long createRow = OsObject.createRow(table);
            // The skip is cached anyway, so a second reference to it within the same pass reuses
            // this row.
            cache.put(skip, createRow);
            Table.nativeSetLong(tableNativePtr, columnInfo.timestampColKey, createRow, skip.realmGet$timestamp(), false);
            return createRow;
        }
        if (clazz.equals(roRelease.class)) {
            return ReleaseRealmProxy.insert(realm, (roRelease) object, cache);
        }
        if (clazz.equals(roProductPlaybackInfo.class)) {
            roProductPlaybackInfo info = (roProductPlaybackInfo) object;
            OsObjectSchemaInfo schemaInfo = ProductPlaybackInfoRealmProxy.expectedObjectSchemaInfo;
            if (info instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(info)) {
                io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) info;
                if ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm() != null
                        && ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm()).getPath().equals(realm.getPath())) {
                    return ((io.realm.internal.Row) proxy.realmGet$proxyState().getRow$realm()).getObjectKey();
                }
            }
            Table table = realm.getSchema().getTable(roProductPlaybackInfo.class);
            long tableNativePtr = table.getNativePtr();
            ProductPlaybackInfoColumnInfo columnInfo =
                    (ProductPlaybackInfoColumnInfo) realm.getSchema().getColumnInfo(roProductPlaybackInfo.class);
            // productId is the primary key for playback info, so a product can hold at most one
            // playback-info row.
            long pkColumnKey = columnInfo.productIdColKey;
            Integer primaryKeyValue = info.realmGet$productId();
            if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, info.realmGet$productId()) != -1L) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, info.realmGet$productId());
            cache.put(info, createRowWithPrimaryKey);
            String productType = info.realmGet$productType();
            if (productType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productTypeColKey, createRowWithPrimaryKey, productType, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.lastPlayedTrackProductIdColKey, createRowWithPrimaryKey,
                    info.realmGet$lastPlayedTrackProductId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastPlayedTrackProductProgressColKey, createRowWithPrimaryKey,
                    info.realmGet$lastPlayedTrackProductProgress(), false);
            return createRowWithPrimaryKey;
        }
        if (clazz.equals(roProductHistory.class)) {
            roProductHistory history = (roProductHistory) object;
            OsObjectSchemaInfo schemaInfo = ProductHistoryRealmProxy.expectedObjectSchemaInfo;
            if (history instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(history)) {
                io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) history;
                if ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm() != null
                        && ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm()).getPath().equals(realm.getPath())) {
                    return ((io.realm.internal.Row) proxy.realmGet$proxyState().getRow$realm()).getObjectKey();
                }
            }
            Table table = realm.getSchema().getTable(roProductHistory.class);
            long tableNativePtr = table.getNativePtr();
            ProductHistoryColumnInfo columnInfo =
                    (ProductHistoryColumnInfo) realm.getSchema().getColumnInfo(roProductHistory.class);
            // Product history uses hash as its key, not productId. The same productId may appear
            // in several rows if their hashes differ.
            long pkColumnKey = columnInfo.hashColKey;
            Integer primaryKeyValue = history.realmGet$hash();
            if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, history.realmGet$hash()) != -1L) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, history.realmGet$hash());
            cache.put(history, createRowWithPrimaryKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, createRowWithPrimaryKey,
                    history.realmGet$productId(), false);
            String productType = history.realmGet$productType();
            if (productType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productTypeColKey, createRowWithPrimaryKey, productType, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.lastPlayedDateColKey, createRowWithPrimaryKey,
                    history.realmGet$lastPlayedDate(), false);
            return createRowWithPrimaryKey;
        }
        if (clazz.equals(roProduct.class)) {
            roProduct product = (roProduct) object;
            OsObjectSchemaInfo schemaInfo = ProductRealmProxy.expectedObjectSchemaInfo;
            if (product instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(product)) {
                io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) product;
                if ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm() != null
                        && ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm()).getPath().equals(realm.getPath())) {
                    return ((io.realm.internal.Row) proxy.realmGet$proxyState().getRow$realm()).getObjectKey();
                }
            }
            Table table = realm.getSchema().getTable(roProduct.class);
            long tableNativePtr = table.getNativePtr();
            ProductColumnInfo columnInfo = (ProductColumnInfo) realm.getSchema().getColumnInfo(roProduct.class);
            // As with product history, roProduct is keyed by hash, and productId is stored as an
            // ordinary column.
            long pkColumnKey = columnInfo.hashColKey;
            Integer primaryKeyValue = product.realmGet$hash();
            if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, product.realmGet$hash()) != -1L) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, product.realmGet$hash());
            cache.put(product, createRowWithPrimaryKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, createRowWithPrimaryKey,
                    product.realmGet$productId(), false);
            String productType = product.realmGet$productType();
            if (productType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productTypeColKey, createRowWithPrimaryKey, productType, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.lastPlayedDateColKey, createRowWithPrimaryKey,
                    product.realmGet$lastPlayedDate(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastSyncDateColKey, createRowWithPrimaryKey,
                    product.realmGet$lastSyncDate(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.addedDateColKey, createRowWithPrimaryKey,
                    product.realmGet$addedDate(), false);
            // trackProductIds is a list of integer values, not links, so it is written straight
            // into the row without the cache.
            RealmList trackProductIds = product.realmGet$trackProductIds();
            if (trackProductIds != null) {
                OsList list = new OsList(table.getUncheckedRow(createRowWithPrimaryKey), columnInfo.trackProductIdsColKey);
                for (Integer trackProductId : (Iterable<Integer>) trackProductIds) {
                    // A null element is kept as a null entry, not dropped, so positions in the
                    // list stay aligned with the source.
                    if (trackProductId == null) {
                        list.addNull();
                        continue;
                    }
                    // Each Integer is widened to long for storage; for example, 42 is stored as
                    // 42L.
                    list.addLong(trackProductId.longValue());
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFullyDownloadedColKey, createRowWithPrimaryKey,
                    product.realmGet$isFullyDownloaded(), false);
            return createRowWithPrimaryKey;
        }
        if (clazz.equals(roPodcastHostInfo.class)) {
            return PodcastHostInfoRealmProxy.insert(realm, (roPodcastHostInfo) object, cache);
        }
        if (clazz.equals(roPodcast.class)) {
            roPodcast podcast = (roPodcast) object;
            OsObjectSchemaInfo schemaInfo = PodcastRealmProxy.expectedObjectSchemaInfo;
            if (podcast instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(podcast)) {
                io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) podcast;
                if ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm() != null
                        && ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm()).getPath().equals(realm.getPath())) {
                    return ((io.realm.internal.Row) proxy.realmGet$proxyState().getRow$realm()).getObjectKey();
                }
            }
            Table table = realm.getSchema().getTable(roPodcast.class);
            long tableNativePtr = table.getNativePtr();
            PodcastColumnInfo columnInfo = (PodcastColumnInfo) realm.getSchema().getColumnInfo(roPodcast.class);
            // podcastId is the primary key; a duplicate id throws before any column of the new
            // podcast is written.
            long pkColumnKey = columnInfo.podcastIdColKey;
            Integer primaryKeyValue = podcast.realmGet$podcastId();
            if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, podcast.realmGet$podcastId()) != -1L) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, podcast.realmGet$podcastId());
            cache.put(podcast, createRowWithPrimaryKey);
            String title = podcast.realmGet$title();
            if (title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, createRowWithPrimaryKey, title, false);
            }
            String description = podcast.realmGet$description();
            if (description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, createRowWithPrimaryKey, description, false);
            }
            String language = podcast.realmGet$language();
            if (language != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageColKey, createRowWithPrimaryKey, language, false);
            }
            String image = podcast.realmGet$image();
            if (image != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, createRowWithPrimaryKey, image, false);
            }
            // priority is written through nativeSetBoolean because its getter feeds a boolean
            // column here.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isExplicitColKey, createRowWithPrimaryKey,
                    podcast.realmGet$isExplicit(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.priorityColKey, createRowWithPrimaryKey,
                    podcast.realmGet$priority(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.seriesCountColKey, createRowWithPrimaryKey,
                    podcast.realmGet$seriesCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.episodeCountColKey, createRowWithPrimaryKey,
                    podcast.realmGet$episodeCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, createRowWithPrimaryKey,
                    podcast.realmGet$duration(), false);
            // Hosts and episodes are linked rows. Each one not yet in the cache is written through
            // its own proxy insert, which may in turn add further rows to the cache.
            RealmList hosts = podcast.realmGet$hosts();
            if (hosts != null) {
                OsList list = new OsList(table.getUncheckedRow(createRowWithPrimaryKey), columnInfo.hostsColKey);
                for (roPodcastHostInfo info : (Iterable<roPodcastHostInfo>) hosts) {
                    Long rowKey = (Long) cache.get(info);
                    if (rowKey == null) {
                        rowKey = PodcastHostInfoRealmProxy.insert(realm, info, cache);
                    }
                    list.addRow(rowKey);
                }
            }
            RealmList episodes = podcast.realmGet$episodes();
            if (episodes != null) {
                OsList list = new OsList(table.getUncheckedRow(createRowWithPrimaryKey), columnInfo.episodesColKey);
                for (roEpisode episode : (Iterable<roEpisode>) episodes) {
                    Long rowKey = (Long) cache.get(episode);
                    if (rowKey == null) {
                        rowKey = EpisodeRealmProxy.insert(realm, episode, cache);
                    }
                    list.addRow(rowKey);
                }
            }
            return createRowWithPrimaryKey;
        }
        if (clazz.equals(roPluginMetadata.class)) {
            return PluginMetadataRealmProxy.insert(realm, (roPluginMetadata) object, cache);
        }
        if (clazz.equals(roPlaylistTrack.class)) {
            return PlaylistTrackRealmProxy.insert(realm, (roPlaylistTrack) object, cache);
        }
        if (clazz.equals(roPlaylist.class)) {
            roPlaylist playlist = (roPlaylist) object;
            OsObjectSchemaInfo schemaInfo = PlaylistRealmProxy.expectedObjectSchemaInfo;
            if (playlist instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(playlist)) {
                io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) playlist;
                if ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm() != null
                        && ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm()).getPath().equals(realm.getPath())) {
                    return ((io.realm.internal.Row) proxy.realmGet$proxyState().getRow$realm()).getObjectKey();
                }
            }
            Table table = realm.getSchema().getTable(roPlaylist.class);
            long tableNativePtr = table.getNativePtr();
            PlaylistColumnInfo columnInfo = (PlaylistColumnInfo) realm.getSchema().getColumnInfo(roPlaylist.class);
            // playlistId is the primary key; the duplicate check runs before the row exists, so a
            // failed insert writes nothing for this playlist.
            long pkColumnKey = columnInfo.playlistIdColKey;
            Integer primaryKeyValue = playlist.realmGet$playlistId();
            if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, playlist.realmGet$playlistId()) != -1L) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, playlist.realmGet$playlistId());
            cache.put(playlist, createRowWithPrimaryKey);
            RealmList names = playlist.realmGet$name();
            if (names != null) {
                OsList list = new OsList(table.getUncheckedRow(createRowWithPrimaryKey), columnInfo.nameColKey);
                for (roLocalisedString string : (Iterable<roLocalisedString>) names) {
                    Long rowKey = (Long) cache.get(string);
                    if (rowKey == null) {
                        rowKey = LocalisedStringRealmProxy.insert(realm, string, cache);
                    }
                    list.addRow(rowKey);
                }
            }
            RealmList descriptions = playlist.realmGet$description();
            if (descriptions != null) {
                OsList list = new OsList(table.getUncheckedRow(createRowWithPrimaryKey), columnInfo.descriptionColKey);
                for (roLocalisedString string : (Iterable<roLocalisedString>) descriptions) {
                    Long rowKey = (Long) cache.get(string);
                    if (rowKey == null) {
                        rowKey = LocalisedStringRealmProxy.insert(realm, string, cache);
                    }
                    list.addRow(rowKey);
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.creatorIdColKey, createRowWithPrimaryKey,
                    playlist.realmGet$creatorId(), false);
            String creatorName = playlist.realmGet$creatorName();
            if (creatorName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creatorNameColKey, createRowWithPrimaryKey, creatorName, false);
            }
            String creatorImage = playlist.realmGet$creatorImage();
            if (creatorImage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creatorImageColKey, createRowWithPrimaryKey, creatorImage, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.trackCountColKey, createRowWithPrimaryKey,
                    playlist.realmGet$trackCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.publicTrackCountColKey, createRowWithPrimaryKey,
                    playlist.realmGet$publicTrackCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, createRowWithPrimaryKey,
                    playlist.realmGet$duration(), false);
            Date createDate = playlist.realmGet$createDate();
            // A null date is skipped, leaving the column unset. A non-null date is stored as
            // milliseconds since the epoch from getTime().
            if (createDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createDateColKey, createRowWithPrimaryKey,
                        createDate.getTime(), false);
            }
            Date updateDate = playlist.realmGet$updateDate();
            if (updateDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateColKey, createRowWithPrimaryKey,
                        updateDate.getTime(), false);
            }
            // trackIds holds roPlaylistTrack objects stored as links, even though the name
            // suggests plain ids; each track is inserted or reused through the cache.
            RealmList trackIds = playlist.realmGet$trackIds();
            if (trackIds != null) {
                OsList list = new OsList(table.getUncheckedRow(createRowWithPrimaryKey), columnInfo.trackIdsColKey);
                for (roPlaylistTrack track : (Iterable<roPlaylistTrack>) trackIds) {
                    Long rowKey = (Long) cache.get(track);
                    if (rowKey == null) {
                        rowKey = PlaylistTrackRealmProxy.insert(realm, track, cache);
                    }
                    list.addRow(rowKey);
                }
            }
            RealmList coverImages = playlist.realmGet$coverImage();
            if (coverImages != null) {
                OsList list = new OsList(table.getUncheckedRow(createRowWithPrimaryKey), columnInfo.coverImageColKey);
                for (roLocalisedString string : (Iterable<roLocalisedString>) coverImages) {
                    Long rowKey = (Long) cache.get(string);
                    if (rowKey == null) {
                        rowKey = LocalisedStringRealmProxy.insert(realm, string, cache);
                    }
                    list.addRow(rowKey);
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isVideoColKey, createRowWithPrimaryKey,
                    playlist.realmGet$isVideo(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPublicColKey, createRowWithPrimaryKey,
                    playlist.realmGet$isPublic(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDynamicColKey, createRowWithPrimaryKey,
                    playlist.realmGet$isDynamic(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.contentTierColKey, createRowWithPrimaryKey,
                    playlist.realmGet$contentTier(), false);
            return createRowWithPrimaryKey;
        }
        if (clazz.equals(roPlaybackState.class)) {
            roPlaybackState state = (roPlaybackState) object;
            OsObjectSchemaInfo schemaInfo = PlaybackStateRealmProxy.expectedObjectSchemaInfo;
            if (state instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(state)) {
                io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) state;
                if ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm() != null
                        && ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm()).getPath().equals(realm.getPath())) {
                    return ((io.realm.internal.Row) proxy.realmGet$proxyState().getRow$realm()).getObjectKey();
                }
            }
            Table table = realm.getSchema().getTable(roPlaybackState.class);
            long tableNativePtr = table.getNativePtr();
            PlaybackStateColumnInfo columnInfo =
                    (PlaybackStateColumnInfo) realm.getSchema().getColumnInfo(roPlaybackState.class);
            // roPlaybackState has no primary key, so every call makes a new row, and only the
            // cache prevents duplicates within one pass.
            long createRow = OsObject.createRow(table);
            cache.put(state, createRow);
            Table.nativeSetLong(tableNativePtr, columnInfo.trackIdColKey, createRow, state.realmGet$trackId(), false);
            // Every string field of the playback state is optional and is written only when it is
            // not null.
            String stateName = state.realmGet$state();
            if (stateName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, createRow, stateName, false);
            }
            String fileSource = state.realmGet$fileSource();
            if (fileSource != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileSourceColKey, createRow, fileSource, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.elapsedSecondsColKey, createRow,
                    state.realmGet$elapsedSeconds(), false);
            String source = state.realmGet$source();
            if (source != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceColKey, createRow, source, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.sourceIdColKey, createRow, state.realmGet$sourceId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.timestampColKey, createRow, state.realmGet$timestamp(), false);
            String guid = state.realmGet$guid();
            if (guid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.guidColKey, createRow, guid, false);
            }
            String audioQuality = state.realmGet$audioQuality();
            if (audioQuality != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.audioQualityColKey, createRow, audioQuality, false);
            }
            String playerType = state.realmGet$playerType();
            if (playerType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.playerTypeColKey, createRow, playerType, false);
            }
            return createRow;
        }
        if (clazz.equals(roPlay.class)) {
            roPlay play = (roPlay) object;
            OsObjectSchemaInfo schemaInfo = PlayRealmProxy.expectedObjectSchemaInfo;
            if (play instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(play)) {
                io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) play;
                if ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm() != null
                        && ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm()).getPath().equals(realm.getPath())) {
                    return ((io.realm.internal.Row) proxy.realmGet$proxyState().getRow$realm()).getObjectKey();
                }
            }
            Table table = realm.getSchema().getTable(roPlay.class);
            long tableNativePtr = table.getNativePtr();
            PlayColumnInfo columnInfo = (PlayColumnInfo) realm.getSchema().getColumnInfo(roPlay.class);
            // roPlay has no primary key; as with roSkip, only its timestamp is stored, and each
            // separate call adds a new row.
            long createRow = OsObject.createRow(table);
            cache.put(play, createRow);
            Table.nativeSetLong(tableNativePtr, columnInfo.timestampColKey, createRow, play.realmGet$timestamp(), false);
            return createRow;
        }
        if (clazz.equals(roLocalisedString.class)) {
            return LocalisedStringRealmProxy.insert(realm, (roLocalisedString) object, cache);
        }
        if (clazz.equals(roLabel.class)) {
            return LabelRealmProxy.insert(realm, (roLabel) object, cache);
        }
        if (clazz.equals(roEpisodePlayedHistory.class)) {
            roEpisodePlayedHistory history = (roEpisodePlayedHistory) object;
            OsObjectSchemaInfo schemaInfo = EpisodePlayedHistoryRealmProxy.expectedObjectSchemaInfo;
            if (history instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(history)) {
                io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) history;
                if ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm() != null
                        && ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm()).getPath().equals(realm.getPath())) {
                    return ((io.realm.internal.Row) proxy.realmGet$proxyState().getRow$realm()).getObjectKey();
                }
            }
            Table table = realm.getSchema().getTable(roEpisodePlayedHistory.class);
            long tableNativePtr = table.getNativePtr();
            EpisodePlayedHistoryColumnInfo columnInfo =
                    (EpisodePlayedHistoryColumnInfo) realm.getSchema().getColumnInfo(roEpisodePlayedHistory.class);
            // episodeId is the primary key, which keeps one played-history row per episode;
            // inserting a second one for the same episode throws.
            long pkColumnKey = columnInfo.episodeIdColKey;
            Integer primaryKeyValue = history.realmGet$episodeId();
            if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, history.realmGet$episodeId()) != -1L) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, history.realmGet$episodeId());
            cache.put(history, createRowWithPrimaryKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.elapsedTimeColKey, createRowWithPrimaryKey,
                    history.realmGet$elapsedTime(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFinishedColKey, createRowWithPrimaryKey,
                    history.realmGet$isFinished(), false);
            return createRowWithPrimaryKey;
        }
        if (clazz.equals(roEpisode.class)) {
            return EpisodeRealmProxy.insert(realm, (roEpisode) object, cache);
        }
        if (clazz.equals(roAudiobookReadHistory.class)) {
            roAudiobookReadHistory history = (roAudiobookReadHistory) object;
            OsObjectSchemaInfo schemaInfo = AudiobookReadHistoryRealmProxy.expectedObjectSchemaInfo;
            if (history instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(history)) {
                io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) history;
                if ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm() != null
                        && ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm()).getPath().equals(realm.getPath())) {
                    return ((io.realm.internal.Row) proxy.realmGet$proxyState().getRow$realm()).getObjectKey();
                }
            }
            Table table = realm.getSchema().getTable(roAudiobookReadHistory.class);
            long tableNativePtr = table.getNativePtr();
            AudiobookReadHistoryColumnInfo columnInfo =
                    (AudiobookReadHistoryColumnInfo) realm.getSchema().getColumnInfo(roAudiobookReadHistory.class);
            // audiobookId is the primary key, which keeps one read-history row per audiobook.
            long pkColumnKey = columnInfo.audiobookIdColKey;
            Integer primaryKeyValue = history.realmGet$audiobookId();
            if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, history.realmGet$audiobookId()) != -1L) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, history.realmGet$audiobookId());
            cache.put(history, createRowWithPrimaryKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalElapsedTimeColKey, createRowWithPrimaryKey,
                    history.realmGet$totalElapsedTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalTimeColKey, createRowWithPrimaryKey,
                    history.realmGet$totalTime(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFinishedColKey, createRowWithPrimaryKey,
                    history.realmGet$isFinished(), false);
            return createRowWithPrimaryKey;
        }
        if (clazz.equals(roAudiobookChapterReadHistory.class)) {
            roAudiobookChapterReadHistory history = (roAudiobookChapterReadHistory) object;
            OsObjectSchemaInfo schemaInfo = AudiobookChapterReadHistoryRealmProxy.expectedObjectSchemaInfo;
            if (history instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(history)) {
                io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) history;
                if ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm() != null
                        && ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm()).getPath().equals(realm.getPath())) {
                    return ((io.realm.internal.Row) proxy.realmGet$proxyState().getRow$realm()).getObjectKey();
                }
            }
            Table table = realm.getSchema().getTable(roAudiobookChapterReadHistory.class);
            long tableNativePtr = table.getNativePtr();
            AudiobookChapterReadHistoryColumnInfo columnInfo = (AudiobookChapterReadHistoryColumnInfo) realm.getSchema()
                    .getColumnInfo(roAudiobookChapterReadHistory.class);
            // Chapter history is keyed by chapter id; audiobookId is stored as an ordinary column,
            // so many chapters may share one audiobook.
            long pkColumnKey = columnInfo.audiobookChapterIdColKey;
            Integer primaryKeyValue = history.realmGet$audiobookChapterId();
            if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, history.realmGet$audiobookChapterId()) != -1L) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey,
                    history.realmGet$audiobookChapterId());
            cache.put(history, createRowWithPrimaryKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.audiobookIdColKey, createRowWithPrimaryKey,
                    history.realmGet$audiobookId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.elapsedTimeColKey, createRowWithPrimaryKey,
                    history.realmGet$elapsedTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, createRowWithPrimaryKey,
                    history.realmGet$duration(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPlayedColKey, createRowWithPrimaryKey,
                    history.realmGet$isPlayed(), false);
            return createRowWithPrimaryKey;
        }
        if (clazz.equals(roAudiobookChapter.class)) {
            return AudiobookChapterRealmProxy.insert(realm, (roAudiobookChapter) object, cache);
        }
        if (clazz.equals(roAudiobookAuthor.class)) {
            return AudiobookAuthorRealmProxy.insert(realm, (roAudiobookAuthor) object, cache);
        }
        if (clazz.equals(roAudiobook.class)) {
            return AudiobookRealmProxy.insert(realm, (roAudiobook) object, cache);
        }
        if (clazz.equals(roArtistInfo.class)) {
            return ArtistInfoRealmProxy.insert(realm, (roArtistInfo) object, cache);
        }
        if (clazz.equals(roArtist.class)) {
            return ArtistRealmProxy.insert(realm, (roArtist) object, cache);
        }
        if (clazz.equals(roAlbum.class)) {
            return AlbumRealmProxy.insert(realm, (roAlbum) object, cache);
        }
        // roAlarm is tested last, and any class not matched by the branches above ends here with
        // the missing-proxy exception instead of being silently skipped.
        if (!clazz.equals(roAlarm.class)) {
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return AlarmRealmProxy.insert(realm, (roAlarm) object, cache);
    }

}
