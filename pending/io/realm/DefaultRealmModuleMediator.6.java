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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Model类的默认调节器
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * This set lists the model classes that this module handles. The dispatch chains below cover
     * the same set of classes.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Inserts or updates every object in the collection into the given Realm, following links into
     * the other model tables. The collection must hold a single model class, and the caller must
     * already be inside a write transaction for the native writes to succeed.
     */
    @Override
    public final void m(Realm realm, ArrayList collection) {
        Iterator<? extends RealmModel> iterator = collection.iterator();
        RealmModel object = null;
        // The map runs from each written object to its row key. It is passed into every proxy call
        // so that shared link targets and repeated elements resolve to one row. It is sized to the
        // collection as a first guess, but linked objects can make it grow past that.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long> (collection.size());
        // An empty collection writes nothing and does not touch the schema at all.
        if (iterator.hasNext()) {
            //  获取集合中的第一个元素
            object = iterator.next();
            Class clazz;

            // A managed object is an instance of a generated proxy subclass, so its model class is
            // the superclass. Comparing against getClass() directly would match no branch and
            // would throw the missing-proxy exception.
            if (object instanceof RealmObjectProxy) {
                clazz = object.getClass().getSuperclass();
            } else {
                clazz = object.getClass();
            }
            //  将Object转为对应的具体接口
            if (clazz.equals(roVolume.class)) {
                // The per-class call writes the first object and any objects it links to, and
                // records each of them in the cache.
                com_galraro_data_realm_model_roVolumeRealmProxy.insertOrUpdate(realm, (roVolume) object, cache);
            } else if (clazz.equals(roTrackQueue.class)) {
                com_galraro_data_realm_model_roTrackQueueRealmProxy.insertOrUpdate(realm, (roTrackQueue) object, cache);
            } else if (clazz.equals(roTrackProductHistory.class)) {
                com_galraro_data_realm_model_roTrackProductHistoryRealmProxy.insertOrUpdate(realm, (roTrackProductHistory) object, cache);
            } else if (clazz.equals(roTrack.class)) {
                com_galraro_data_realm_model_roTrackRealmProxy.insertOrUpdate(realm, (roTrack) object, cache);
            } else if (clazz.equals(roStation.class)) {
                com_galraro_data_realm_model_roStationRealmProxy.insertOrUpdate(realm, (roStation) object, cache);
            } else if (clazz.equals(roSourcedTrackProduct.class)) {
                com_galraro_data_realm_model_roSourcedTrackProductRealmProxy.insertOrUpdate(realm, (roSourcedTrackProduct) object, cache);
            } else if (clazz.equals(roSkip.class)) {
                com_galraro_data_realm_model_roSkipRealmProxy.insertOrUpdate(realm, (roSkip) object, cache);
            } else if (clazz.equals(roRelease.class)) {
                com_galraro_data_realm_model_roReleaseRealmProxy.insertOrUpdate(realm, (roRelease) object, cache);
            } else if (clazz.equals(roProductPlaybackInfo.class)) {
                com_galraro_data_realm_model_roProductPlaybackInfoRealmProxy.insertOrUpdate(realm, (roProductPlaybackInfo) object, cache);
            } else if (clazz.equals(roProductHistory.class)) {
                com_galraro_data_realm_model_roProductHistoryRealmProxy.insertOrUpdate(realm, (roProductHistory) object, cache);
            } else if (clazz.equals(roProduct.class)) {
                com_galraro_data_realm_model_roProductRealmProxy.insertOrUpdate(realm, (roProduct) object, cache);
            } else if (clazz.equals(roPodcastHostInfo.class)) {
                com_galraro_data_realm_model_roPodcastHostInfoRealmProxy.insertOrUpdate(realm, (roPodcastHostInfo) object, cache);
            } else if (clazz.equals(roPodcast.class)) {
                com_galraro_data_realm_model_roPodcastRealmProxy.insertOrUpdate(realm, (roPodcast) object, cache);
            } else if (clazz.equals(roPluginMetadata.class)) {
                com_galraro_data_realm_model_roPluginMetadataRealmProxy.insertOrUpdate(realm, (roPluginMetadata) object, cache);
            } else if (clazz.equals(roPlaylistTrack.class)) {
                com_galraro_data_realm_model_roPlaylistTrackRealmProxy.insertOrUpdate(realm, (roPlaylistTrack) object, cache);
            } else if (clazz.equals(roPlaylist.class)) {
                com_galraro_data_realm_model_roPlaylistRealmProxy.insertOrUpdate(realm, (roPlaylist) object, cache);
            } else if (clazz.equals(roPlaybackState.class)) {
                com_galraro_data_realm_model_roPlaybackStateRealmProxy.insertOrUpdate(realm, (roPlaybackState) object, cache);
            } else if (clazz.equals(roPlay.class)) {
                com_galraro_data_realm_model_roPlayRealmProxy.insertOrUpdate(realm, (roPlay) object, cache);
            } else if (clazz.equals(roLocalisedString.class)) {
                com_galraro_data_realm_model_roLocalisedStringRealmProxy.insertOrUpdate(realm, (roLocalisedString) object, cache);
            } else if (clazz.equals(roLabel.class)) {
                com_galraro_data_realm_model_roLabelRealmProxy.insertOrUpdate(realm, (roLabel) object, cache);
            } else if (clazz.equals(roEpisodePlayedHistory.class)) {
                com_galraro_data_realm_model_roEpisodePlayedHistoryRealmProxy.insertOrUpdate(realm, (roEpisodePlayedHistory) object, cache);
            } else if (clazz.equals(roEpisode.class)) {
                com_galraro_data_realm_model_roEpisodeRealmProxy.insertOrUpdate(realm, (roEpisode) object, cache);
            } else if (clazz.equals(roAudiobookReadHistory.class)) {
                com_galraro_data_realm_model_roAudiobookReadHistoryRealmProxy.insertOrUpdate(realm, (roAudiobookReadHistory) object, cache);
            } else if (clazz.equals(roAudiobookChapterReadHistory.class)) {
                com_galraro_data_realm_model_roAudiobookChapterReadHistoryRealmProxy.insertOrUpdate(realm, (roAudiobookChapterReadHistory) object, cache);
            } else if (clazz.equals(roAudiobookChapter.class)) {
                com_galraro_data_realm_model_roAudiobookChapterRealmProxy.insertOrUpdate(realm, (roAudiobookChapter) object, cache);
            } else if (clazz.equals(roAudiobookAuthor.class)) {
                com_galraro_data_realm_model_roAudiobookAuthorRealmProxy.insertOrUpdate(realm, (roAudiobookAuthor) object, cache);
            } else if (clazz.equals(roAudiobook.class)) {
                com_galraro_data_realm_model_roAudiobookRealmProxy.insertOrUpdate(realm, (roAudiobook) object, cache);
            } else if (clazz.equals(roArtistInfo.class)) {
                com_galraro_data_realm_model_roArtistInfoRealmProxy.insertOrUpdate(realm, (roArtistInfo) object, cache);
            } else if (clazz.equals(roArtist.class)) {
                com_galraro_data_realm_model_roArtistRealmProxy.insertOrUpdate(realm, (roArtist) object, cache);
            } else if (clazz.equals(roAlbum.class)) {
                com_galraro_data_realm_model_roAlbumRealmProxy.insertOrUpdate(realm, (roAlbum) object, cache);
            } else if (clazz.equals(roAlarm.class)) {
                com_galraro_data_realm_model_roAlarmRealmProxy.insertOrUpdate(realm, (roAlarm) object, cache);
            } else {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }

            // Only the first element's class chooses a branch, and every later element is cast to
            // that same class. A collection that mixes model types would therefore fail with a
            // ClassCastException partway through, after earlier rows have already been written.
            if (iterator.hasNext()) {
                //  相同类型逻辑
                if (clazz.equals(roVolume.class)) {
                    OsObjectSchemaInfo classObpjectSchema = com_galraro_data_realm_model_roVolumeRealmProxy.expectedObjectSchemaInfo;

                    // The table and column keys come from this Realm's schema and are looked up
                    // once for the whole loop.
                    Table table = realm.schema.getTable(roVolume.class);
                    long tableNativePtr = table.nativeTableRefPtr;

                    com_galraro_data_realm_model_roVolumeRealmProxy.roVolumeColumnInfo columnInfo = (com_galraro_data_realm_model_roVolumeRealmProxy.roVolumeColumnInfo) realm.schema.getColumnInfo(roVolume.class);
                    // The hash column is the primary key for this class.
                    long primaryKeyColumnIndex = columnInfo.hashColKey;
                    // Each iteration reassigns this value, either from the lookup or from row
                    // creation. NO_MATCH is only the starting value.
                    long rowIndex = Table.NO_MATCH;

                    while(iterator.hasNext()) {
                        RealmModel next = iterator.next();
                        // Any object already in the cache was written earlier in this call, either
                        // as a link target or as a duplicate entry in the collection. It is
                        // skipped so that each instance is written only once.
                        if (cache.containsKey(next)) {
                            continue;
                        }
                        if (next instanceof RealmObjectProxy && !RealmObject.isFrozen(next)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) next;
                            // Only an unfrozen proxy that belongs to a Realm with the same
                            // canonical path can reuse its existing row key. A frozen proxy, or
                            // one from another file, falls through and is copied by primary key
                            // into this Realm.
                            if(((BaseRealm)proxy.realmGet$proxyState().realm) != null && ((BaseRealm)proxy.realmGet$proxyState().realm).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                // The row key recorded here lets later links to the same object
                                // resolve without writing it again. The object's fields are not
                                // rewritten, because it already lives in this Realm.
                                cache.put(next, ((Row)proxy.realmGet$proxyState().row).getObjectKey());
                                continue;
                            }
                        }
                        ((roVolume) next).realmGet$hash();
                        // The primary key decides between update and insert. If a row already has
                        // this hash, all of its columns below are overwritten. Otherwise a new row
                        // is created holding only the key.
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, ((roVolume) next).realmGet$hash());
                        if (rowIndex == Table.NO_MATCH) {
                            // The row is created with its key already set, because the primary key
                            // column cannot be filled in after the row exists.
                            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, ((roVolume) next).realmGet$hash());
                        }
                        // The row is cached before its columns and links are written, so a link
                        // cycle back to this object finds the row instead of recursing again.
                        cache.put(next, rowIndex);

                        // The final false argument marks each set as a plain write rather than a
                        // default value.
                        Table.nativeSetLong(tableNativePtr, columnInfo.firstTrackIndexColKey, rowIndex, ((roVolume) next).realmGet$firstTrackIndex(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.lastTrackIndexColKey, rowIndex, ((roVolume) next).realmGet$lastTrackIndex(), false);

                    }

                } else if (clazz.equals(roTrackQueue.class)) {
                    OsObjectSchemaInfo classObpjectSchema = com_galraro_data_realm_model_roTrackQueueRealmProxy.expectedObjectSchemaInfo;

                    Table table = realm.schema.getTable(roTrackQueue.class);
                    long tableNativePtr = table.nativeTableRefPtr;

                    com_galraro_data_realm_model_roTrackQueueRealmProxy.roTrackQueueColumnInfo columnInfo = (com_galraro_data_realm_model_roTrackQueueRealmProxy.roTrackQueueColumnInfo) realm.schema.getColumnInfo(roTrackQueue.class);
                    // queueId is the primary key column for queues.
                    long primaryKeyColumnIndex = columnInfo.queueIdColKey;
                    long rowIndex = Table.NO_MATCH;

                    while(iterator.hasNext()) {
                        RealmModel next = iterator.next();
                        if (cache.containsKey(next)) {
                            continue;
                        }
                        if (next instanceof RealmObjectProxy && !RealmObject.isFrozen(next)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) next;
                            if(((BaseRealm)proxy.realmGet$proxyState().realm) != null && ((BaseRealm)proxy.realmGet$proxyState().realm).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put(next, ((Row)proxy.realmGet$proxyState().row).getObjectKey());
                                continue;
                            }
                        }
                        ((roTrackQueue) next).realmGet$queueId();
                        // Queues are keyed by queueId, so writing a queue with an existing id
                        // replaces that queue's type, links and progress.
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, ((roTrackQueue) next).realmGet$queueId());
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, ((roTrackQueue) next).realmGet$queueId());
                        }
                        cache.put(next, rowIndex);

                        String realmGet$queueType = ((roTrackQueue) next).realmGet$queueType();
                        if (realmGet$queueType != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.queueTypeColKey, rowIndex, realmGet$queueType, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.queueTypeColKey, rowIndex, false);
                        }
                        // The list handle is bound to the row that has just been found or created,
                        // so the update below edits that row's stored list in place.
                        OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sourcedTrackProductsColKey);
                        RealmList<roSourcedTrackProduct> sourcedTrackProductList = ((roTrackQueue) next).realmGet$sourcedTrackProducts();
                        // When the stored list and the new list have the same length, each slot is
                        // overwritten in place and nothing is removed. For example, three stored
                        // links and three new ones give three overwrites with no clearing.
                        if (sourcedTrackProductList != null && sourcedTrackProductList.size() == osList.size()) {
                            int objects = sourcedTrackProductList.size();
                            for (int i = 0; i < objects; ) {
                                roSourcedTrackProduct linkedObject = sourcedTrackProductList.get(i);
                                Long cachedlinkIndex = cache.get(linkedObject);
                                if(cachedlinkIndex == null) {
                                    // An object in the list that has not been written yet is
                                    // upserted first, so that a row key exists before the link to
                                    // it is stored.
                                    cachedlinkIndex = com_galraro_data_realm_model_roSourcedTrackProductRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                                }
                                // 写入第 i 个链接，返回下一个下标
                                i = com.google.android.gms.internal.pal.a_2.f(cachedlinkIndex, osList, i, i, 1);
                            }
                        } else {
                            // When the lengths differ, the stored list is cleared and rebuilt in
                            // the new order. For example, five stored links and two new ones leave
                            // exactly two. A null list leaves the stored list empty.
                            osList.removeAll();
                            if (sourcedTrackProductList != null) {
                                // Duplicates inside the list are kept. Each occurrence adds
                                // another link to the same cached row.
                                for (roSourcedTrackProduct linkedObject : sourcedTrackProductList) {
                                    Long cachedlinkIndex = cache.get(linkedObject);
                                    if(cachedlinkIndex == null) {
                                        cachedlinkIndex = com_galraro_data_realm_model_roSourcedTrackProductRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                                    }
                                    osList.addRow(cachedlinkIndex);
                                }
                            }
                        }
                        // The index and progress are written whatever the state of the list, so
                        // they are not checked against the list's new length.
                        Table.nativeSetLong(tableNativePtr, columnInfo.lastPlayedTrackProductIndexColKey, rowIndex, ((roTrackQueue) next).realmGet$lastPlayedTrackProductIndex(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.lastPlayedTrackProductProgressColKey, rowIndex, ((roTrackQueue) next).realmGet$lastPlayedTrackProductProgress(), false);

                    }

                } else if (clazz.equals(roTrackProductHistory.class)) {
                    OsObjectSchemaInfo classObpjectSchema = com_galraro_data_realm_model_roTrackProductHistoryRealmProxy.expectedObjectSchemaInfo;

                    Table table = realm.schema.getTable(roTrackProductHistory.class);
                    long tableNativePtr = table.nativeTableRefPtr;

                    com_galraro_data_realm_model_roTrackProductHistoryRealmProxy.roTrackProductHistoryColumnInfo columnInfo = (com_galraro_data_realm_model_roTrackProductHistoryRealmProxy.roTrackProductHistoryColumnInfo) realm.schema.getColumnInfo(roTrackProductHistory.class);
                    long primaryKeyColumnIndex = columnInfo.hashColKey;
                    long rowIndex = Table.NO_MATCH;

                    while(iterator.hasNext()) {
                        RealmModel next = iterator.next();
                        if (cache.containsKey(next)) {
                            continue;
                        }
                        if (next instanceof RealmObjectProxy && !RealmObject.isFrozen(next)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) next;
                            if(((BaseRealm)proxy.realmGet$proxyState().realm) != null && ((BaseRealm)proxy.realmGet$proxyState().realm).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put(next, ((Row)proxy.realmGet$proxyState().row).getObjectKey());
                                continue;
                            }
                        }
                        ((roTrackProductHistory) next).realmGet$hash();
                        // Product history rows are keyed by hash, so the last-played date and
                        // flags for a given hash are replaced, not added to.
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, ((roTrackProductHistory) next).realmGet$hash());
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, ((roTrackProductHistory) next).realmGet$hash());
                        }
                        cache.put(next, rowIndex);

                        Table.nativeSetLong(tableNativePtr, columnInfo.trackProductIdColKey, rowIndex, ((roTrackProductHistory) next).realmGet$trackProductId(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.lastPlayedDateColKey, rowIndex, ((roTrackProductHistory) next).realmGet$lastPlayedDate(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEpisodeColKey, rowIndex, ((roTrackProductHistory) next).realmGet$isEpisode(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAudiobookChapterColKey, rowIndex, ((roTrackProductHistory) next).realmGet$isAudiobookChapter(), false);

                    }

                } else if (clazz.equals(roTrack.class)) {
                    OsObjectSchemaInfo classObpjectSchema = com_galraro_data_realm_model_roTrackRealmProxy.expectedObjectSchemaInfo;

                    Table table = realm.schema.getTable(roTrack.class);
                    long tableNativePtr = table.nativeTableRefPtr;

                    com_galraro_data_realm_model_roTrackRealmProxy.roTrackColumnInfo columnInfo = (com_galraro_data_realm_model_roTrackRealmProxy.roTrackColumnInfo) realm.schema.getColumnInfo(roTrack.class);
                    // trackId is the primary key column for tracks.
                    long primaryKeyColumnIndex = columnInfo.trackIdColKey;
                    long rowIndex = Table.NO_MATCH;

                    while(iterator.hasNext()) {
                        RealmModel next = iterator.next();
                        if (cache.containsKey(next)) {
                            continue;
                        }
                        if (next instanceof RealmObjectProxy && !RealmObject.isFrozen(next)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) next;
                            if(((BaseRealm)proxy.realmGet$proxyState().realm) != null && ((BaseRealm)proxy.realmGet$proxyState().realm).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put(next, ((Row)proxy.realmGet$proxyState().row).getObjectKey());
                                continue;
                            }
                        }
                        ((roTrack) next).realmGet$trackId();
                        // Tracks are keyed by trackId. Every column listed below is rewritten on
                        // update, including the links.
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, ((roTrack) next).realmGet$trackId());
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, ((roTrack) next).realmGet$trackId());
                        }
                        cache.put(next, rowIndex);

                        Table.nativeSetLong(tableNativePtr, columnInfo.playlistTrackIdColKey, rowIndex, ((roTrack) next).realmGet$playlistTrackId(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.songIdColKey, rowIndex, ((roTrack) next).realmGet$songId(), false);
                        // Nullable string columns take an explicit null here, so a null field
                        // clears any value that was stored before instead of leaving it in place.
                        String realmGet$isrc = ((roTrack) next).realmGet$isrc();
                        if (realmGet$isrc != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.isrcColKey, rowIndex, realmGet$isrc, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.isrcColKey, rowIndex, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.releaseIdColKey, rowIndex, ((roTrack) next).realmGet$releaseId(), false);
                        // The artists, artistTranslations and releaseArtists lists all point at
                        // the same artist-info table. A shared object is written once through the
                        // cache and then linked from each list.
                        OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artistsColKey);
                        RealmList<roArtistInfo> artistInfoList = ((roTrack) next).realmGet$artists();
                        if (artistInfoList != null && artistInfoList.size() == osList.size()) {
                            int objects = artistInfoList.size();
                            for (int i = 0; i < objects; ) {
                                roArtistInfo linkedObject = artistInfoList.get(i);
                                Long cachedlinkIndex = cache.get(linkedObject);
                                if(cachedlinkIndex == null) {
                                    cachedlinkIndex = com_galraro_data_realm_model_roArtistInfoRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                                }
                                // 写入第 i 个链接，返回下一个下标
                                i = com.google.android.gms.internal.pal.a_2.f(cachedlinkIndex, osList, i, i, 1);
                            }
                        } else {
                            osList.removeAll();
                            if (artistInfoList != null) {
                                for (roArtistInfo linkedObject : artistInfoList) {
                                    Long cachedlinkIndex = cache.get(linkedObject);
                                    if(cachedlinkIndex == null) {
                                        cachedlinkIndex = com_galraro_data_realm_model_roArtistInfoRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                                    }
                                    osList.addRow(cachedlinkIndex);
                                }
                            }
                        }
                        // The same list handle variable is rebound to each list column in turn,
                        // and every list must be bound to the current row before it is used.
                        osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artistTranslationsColKey);
                        RealmList<roArtistInfo> artistTranslationList = ((roTrack) next).realmGet$artistTranslations();
                        if (artistTranslationList != null && artistTranslationList.size() == osList.size()) {
                            int objects = artistTranslationList.size();
                            for (int i = 0; i < objects; ) {
                                roArtistInfo linkedObject = artistTranslationList.get(i);
                                Long cachedlinkIndex = cache.get(linkedObject);
                                if(cachedlinkIndex == null) {
                                    cachedlinkIndex = com_galraro_data_realm_model_roArtistInfoRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                                }
                                i = com.google.android.gms.internal.pal.a_2.f(cachedlinkIndex, osList, i, i, 1);
                            }
                        } else {
                            osList.removeAll();
                            if (artistTranslationList != null) {
                                for (roArtistInfo linkedObject : artistTranslationList) {
                                    Long cachedlinkIndex = cache.get(linkedObject);
                                    if(cachedlinkIndex == null) {
                                        cachedlinkIndex = com_galraro_data_realm_model_roArtistInfoRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                                    }
                                    osList.addRow(cachedlinkIndex);
                                }
                            }
                        }
                        String realmGet$name = ((roTrack) next).realmGet$name();
                        if (realmGet$name != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                        }
                        String realmGet$originalCredit = ((roTrack) next).realmGet$originalCredit();
                        if (realmGet$originalCredit != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.originalCreditColKey, rowIndex, realmGet$originalCredit, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.originalCreditColKey, rowIndex, false);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isExplicitColKey, rowIndex, ((roTrack) next).realmGet$isExplicit(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.trackNumberColKey, rowIndex, ((roTrack) next).realmGet$trackNumber(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.trackNumberInVolumeColKey, rowIndex, ((roTrack) next).realmGet$trackNumberInVolume(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.volumeNumberColKey, rowIndex, ((roTrack) next).realmGet$volumeNumber(), false);
                        osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.releaseArtistsColKey);
                        RealmList<roArtistInfo> releaseArtistList = ((roTrack) next).realmGet$releaseArtists();
                        if (releaseArtistList != null && releaseArtistList.size() == osList.size()) {
                            int objects = releaseArtistList.size();
                            for (int i = 0; i < objects; ) {
                                roArtistInfo linkedObject = releaseArtistList.get(i);
                                Long cachedlinkIndex = cache.get(linkedObject);
                                if(cachedlinkIndex == null) {
                                    cachedlinkIndex = com_galraro_data_realm_model_roArtistInfoRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                                }
                                i = com.google.android.gms.internal.pal.a_2.f(cachedlinkIndex, osList, i, i, 1);
                            }
                        } else {
                            osList.removeAll();
                            if (releaseArtistList != null) {
                                for (roArtistInfo linkedObject : releaseArtistList) {
                                    Long cachedlinkIndex = cache.get(linkedObject);
                                    if(cachedlinkIndex == null) {
                                        cachedlinkIndex = com_galraro_data_realm_model_roArtistInfoRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                                    }
                                    osList.addRow(cachedlinkIndex);
                                }
                            }
                        }
                        String realmGet$sample = ((roTrack) next).realmGet$sample();
                        if (realmGet$sample != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.sampleColKey, rowIndex, realmGet$sample, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.sampleColKey, rowIndex, false);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOnCompilationColKey, rowIndex, ((roTrack) next).realmGet$isOnCompilation(), false);
                        String realmGet$releaseName = ((roTrack) next).realmGet$releaseName();
                        if (realmGet$releaseName != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.releaseNameColKey, rowIndex, realmGet$releaseName, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.releaseNameColKey, rowIndex, false);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowDownloadColKey, rowIndex, ((roTrack) next).realmGet$allowDownload(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowStreamColKey, rowIndex, ((roTrack) next).realmGet$allowStream(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, rowIndex, ((roTrack) next).realmGet$duration(), false);
                        String realmGet$image = ((roTrack) next).realmGet$image();
                        if (realmGet$image != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, rowIndex, realmGet$image, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.imageColKey, rowIndex, false);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasLyricsColKey, rowIndex, ((roTrack) next).realmGet$hasLyrics(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasChordChartColKey, rowIndex, ((roTrack) next).realmGet$hasChordChart(), false);
                        // The video link points back into the track table. Writing it can upsert a
                        // second track recursively, and the cache entry put in place above stops
                        // an endless loop when a track refers back to itself.
                        roTrack cacheitem = ((roTrack) next).realmGet$video();
                        if (cacheitem != null) {
                            Long cacheIndex = cache.get(cacheitem);
                            if (cacheIndex == null) {
                                cacheIndex = com_galraro_data_realm_model_roTrackRealmProxy.insertOrUpdate(realm, cacheitem, cache);
                            }
                            Table.nativeSetLink(tableNativePtr, columnInfo.videoColKey, rowIndex, cacheIndex, false);
                        } else {
                            // A null video removes the link instead of leaving one to an earlier
                            // row.
                            Table.nativeNullifyLink(tableNativePtr, columnInfo.videoColKey, rowIndex);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVideoColKey, rowIndex, ((roTrack) next).realmGet$isVideo(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isKaraokeColKey, rowIndex, ((roTrack) next).realmGet$isKaraoke(), false);
                        // The vote is a nullable Boolean, so three states are kept: true, false,
                        // and null for no vote.
                        Boolean realmGet$vote = ((roTrack) next).realmGet$vote();
                        if (realmGet$vote != null) {
                            Table.nativeSetBoolean(tableNativePtr, columnInfo.voteColKey, rowIndex, realmGet$vote, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.voteColKey, rowIndex, false);
                        }
                        osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pluginMetadataColKey);
                        RealmList<roPluginMetadata> pluginMetadataList = ((roTrack) next).realmGet$pluginMetadata();
                        if (pluginMetadataList != null && pluginMetadataList.size() == osList.size()) {
                            int objects = pluginMetadataList.size();
                            for (int i = 0; i < objects; ) {
                                roPluginMetadata linkedObject = pluginMetadataList.get(i);
                                Long cachedlinkIndex = cache.get(linkedObject);
                                if(cachedlinkIndex == null) {
                                    cachedlinkIndex = com_galraro_data_realm_model_roPluginMetadataRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                                }
                                i = com.google.android.gms.internal.pal.a_2.f(cachedlinkIndex, osList, i, i, 1);
                            }
                        } else {
                            osList.removeAll();
                            if (pluginMetadataList != null) {
                                for (roPluginMetadata linkedObject : pluginMetadataList) {
                                    Long cachedlinkIndex = cache.get(linkedObject);
                                    if(cachedlinkIndex == null) {
                                        cachedlinkIndex = com_galraro_data_realm_model_roPluginMetadataRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                                    }
                                    osList.addRow(cachedlinkIndex);
                                }
                            }
                        }
                        // The translations, descriptions and closedCaptionsLanguages lists each
                        // keep their own ordered links into the localised-string table.
                        osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.translationsColKey);
                        RealmList<roLocalisedString> localisedStringList = ((roTrack) next).realmGet$translations();
                        if (localisedStringList != null && localisedStringList.size() == osList.size()) {
                            int objects = localisedStringList.size();
                            for (int i = 0; i < objects; ) {
                                roLocalisedString linkedObject = localisedStringList.get(i);
                                Long cachedlinkIndex = cache.get(linkedObject);
                                if(cachedlinkIndex == null) {
                                    cachedlinkIndex = com_galraro_data_realm_model_roLocalisedStringRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                                }
                                i = com.google.android.gms.internal.pal.a_2.f(cachedlinkIndex, osList, i, i, 1);
                            }
                        } else {
                            osList.removeAll();
                            if (localisedStringList != null) {
                                for (roLocalisedString linkedObject : localisedStringList) {
                                    Long cachedlinkIndex = cache.get(linkedObject);
                                    if(cachedlinkIndex == null) {
                                        cachedlinkIndex = com_galraro_data_realm_model_roLocalisedStringRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                                    }
                                    osList.addRow(cachedlinkIndex);
                                }
                            }
                        }
                        osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.descriptionsColKey);
                        RealmList<roLocalisedString> localisedStringList1 = ((roTrack) next).realmGet$descriptions();
                        if (localisedStringList1 != null && localisedStringList1.size() == osList.size()) {
                            int objects = localisedStringList1.size();
                            for (int i = 0; i < objects; ) {
                                roLocalisedString linkedObject = localisedStringList1.get(i);
                                Long cachedlinkIndex = cache.get(linkedObject);
                                if(cachedlinkIndex == null) {
                                    cachedlinkIndex = com_galraro_data_realm_model_roLocalisedStringRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                                }
                                i = com.google.android.gms.internal.pal.a_2.f(cachedlinkIndex, osList, i, i, 1);
                            }
                        } else {
                            osList.removeAll();
                            if (localisedStringList1 != null) {
                                for (roLocalisedString linkedObject : localisedStringList1) {
                                    Long cachedlinkIndex = cache.get(linkedObject);
                                    if(cachedlinkIndex == null) {
                                        cachedlinkIndex = com_galraro_data_realm_model_roLocalisedStringRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                                    }
                                    osList.addRow(cachedlinkIndex);
                                }
                            }
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, rowIndex, ((roTrack) next).realmGet$position(), false);
                        String realmGet$cuePoints = ((roTrack) next).realmGet$cuePoints();
                        if (realmGet$cuePoints != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.cuePointsColKey, rowIndex, realmGet$cuePoints, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.cuePointsColKey, rowIndex, false);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBlockchainColKey, rowIndex, ((roTrack) next).realmGet$isBlockchain(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasClosedCaptionsColKey, rowIndex, ((roTrack) next).realmGet$hasClosedCaptions(), false);
                        String realmGet$lyricFindId = ((roTrack) next).realmGet$lyricFindId();
                        if (realmGet$lyricFindId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.lyricFindIdColKey, rowIndex, realmGet$lyricFindId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.lyricFindIdColKey, rowIndex, false);
                        }
                        osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.closedCaptionsLanguagesColKey);
                        RealmList<roLocalisedString> localisedStringList2 = ((roTrack) next).realmGet$closedCaptionsLanguages();
                        if (localisedStringList2 != null && localisedStringList2.size() == osList.size()) {
                            int objects = localisedStringList2.size();
                            for (int i = 0; i < objects; ) {
                                roLocalisedString linkedObject = localisedStringList2.get(i);
                                Long cachedlinkIndex = cache.get(linkedObject);
                                if(cachedlinkIndex == null) {
                                    cachedlinkIndex = com_galraro_data_realm_model_roLocalisedStringRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                                }
                                i = com.google.android.gms.internal.pal.a_2.f(cachedlinkIndex, osList, i, i, 1);
                            }
                        } else {
                            osList.removeAll();
                            if (localisedStringList2 != null) {
                                for (roLocalisedString linkedObject : localisedStringList2) {
                                    Long cachedlinkIndex = cache.get(linkedObject);
                                    if(cachedlinkIndex == null) {
                                        cachedlinkIndex = com_galraro_data_realm_model_roLocalisedStringRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                                    }
                                    osList.addRow(cachedlinkIndex);
                                }
                            }
                        }

                    }

                } else if (clazz.equals(roStation.class)) {
                    // Bulk writing for this class is delegated to the proxy's iterator overload.
                    // It goes on from the current iterator position and shares the same cache.
                    com_galraro_data_realm_model_roStationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roSourcedTrackProduct.class)) {
                    OsObjectSchemaInfo classObpjectSchema = com_galraro_data_realm_model_roSourcedTrackProductRealmProxy.expectedObjectSchemaInfo;

                    Table table = realm.schema.getTable(roSourcedTrackProduct.class);
                    long tableNativePtr = table.nativeTableRefPtr;

                    com_galraro_data_realm_model_roSourcedTrackProductRealmProxy.roSourcedTrackProductColumnInfo columnInfo = (com_galraro_data_realm_model_roSourcedTrackProductRealmProxy.roSourcedTrackProductColumnInfo) realm.schema.getColumnInfo(roSourcedTrackProduct.class);
                    // hash is the primary key column for this class.
                    long primaryKeyColumnIndex = columnInfo.hashColKey;
                    long rowIndex = Table.NO_MATCH;

                    while(iterator.hasNext()) {
                        RealmModel next = iterator.next();
                        if (cache.containsKey(next)) {
                            continue;
                        }
                        if (next instanceof RealmObjectProxy && !RealmObject.isFrozen(next)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) next;
                            if(((BaseRealm)proxy.realmGet$proxyState().realm) != null && ((BaseRealm)proxy.realmGet$proxyState().realm).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put(next, ((Row)proxy.realmGet$proxyState().row).getObjectKey());
                                continue;
                            }
                        }
                        ((roSourcedTrackProduct) next).realmGet$hash();
                        // Sourced track products are keyed by hash. A queue that links one again
                        // with the same hash reuses the same row.
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, ((roSourcedTrackProduct) next).realmGet$hash());
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, ((roSourcedTrackProduct) next).realmGet$hash());
                        }
                        cache.put(next, rowIndex);

                        Table.nativeSetLong(tableNativePtr, columnInfo.sourceIdColKey, rowIndex, ((roSourcedTrackProduct) next).realmGet$sourceId(), false);
                        String realmGet$sourceType = ((roSourcedTrackProduct) next).realmGet$sourceType();
                        if (realmGet$sourceType != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.sourceTypeColKey, rowIndex, realmGet$sourceType, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.sourceTypeColKey, rowIndex, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.trackProductIdColKey, rowIndex, ((roSourcedTrackProduct) next).realmGet$trackProductId(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEpisodeColKey, rowIndex, ((roSourcedTrackProduct) next).realmGet$isEpisode(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAudiobookChapterColKey, rowIndex, ((roSourcedTrackProduct) next).realmGet$isAudiobookChapter(), false);

                    }

                } else if (clazz.equals(roSkip.class)) {
                    OsObjectSchemaInfo classObpjectSchema = com_galraro_data_realm_model_roSkipRealmProxy.expectedObjectSchemaInfo;

                    Table table = realm.schema.getTable(roSkip.class);
                    long tableNativePtr = table.nativeTableRefPtr;

                    com_galraro_data_realm_model_roSkipRealmProxy.roSkipColumnInfo columnInfo = (com_galraro_data_realm_model_roSkipRealmProxy.roSkipColumnInfo) realm.schema.getColumnInfo(roSkip.class);
                    // This class has no primary-key column, so nothing is looked up here.
                    long rowIndex = Table.NO_MATCH;

                    while(iterator.hasNext()) {
                        RealmModel next = iterator.next();
                        if (cache.containsKey(next)) {
                            continue;
                        }
                        if (next instanceof RealmObjectProxy && !RealmObject.isFrozen(next)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) next;
                            if(((BaseRealm)proxy.realmGet$proxyState().realm) != null && ((BaseRealm)proxy.realmGet$proxyState().realm).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                // A skip that is already managed in this Realm is linked to its
                                // existing row, so no duplicate row is created for it.
                                cache.put(next, ((Row)proxy.realmGet$proxyState().row).getObjectKey());
                                continue;
                            }
                        }
                        // With no primary key there is no way to match an existing row. Every
                        // element that is not cached gets a new row, so calling this twice with
                        // the same unmanaged objects stores them twice.
                        rowIndex = OsObject.createRow(table);
                        cache.put(next, rowIndex);

                        Table.nativeSetLong(tableNativePtr, columnInfo.timestampColKey, rowIndex, ((roSkip) next).realmGet$timestamp(), false);

                    }

                } else if (clazz.equals(roRelease.class)) {
                    // Releases are written through the proxy's bulk path, which shares this cache.
                    com_galraro_data_realm_model_roReleaseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roProductPlaybackInfo.class)) {
                    OsObjectSchemaInfo classObpjectSchema = com_galraro_data_realm_model_roProductPlaybackInfoRealmProxy.expectedObjectSchemaInfo;

                    Table table = realm.schema.getTable(roProductPlaybackInfo.class);
                    long tableNativePtr = table.nativeTableRefPtr;

                    com_galraro_data_realm_model_roProductPlaybackInfoRealmProxy.roProductPlaybackInfoColumnInfo columnInfo = (com_galraro_data_realm_model_roProductPlaybackInfoRealmProxy.roProductPlaybackInfoColumnInfo) realm.schema.getColumnInfo(roProductPlaybackInfo.class);
                    // productId is the primary key column for this class.
                    long primaryKeyColumnIndex = columnInfo.productIdColKey;
                    long rowIndex = Table.NO_MATCH;

                    while(iterator.hasNext()) {
                        RealmModel next = iterator.next();
                        if (cache.containsKey(next)) {
                            continue;
                        }
                        if (next instanceof RealmObjectProxy && !RealmObject.isFrozen(next)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) next;
                            if(((BaseRealm)proxy.realmGet$proxyState().realm) != null && ((BaseRealm)proxy.realmGet$proxyState().realm).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put(next, ((Row)proxy.realmGet$proxyState().row).getObjectKey());
                                continue;
                            }
                        }
                        ((roProductPlaybackInfo) next).realmGet$productId();
                        // Playback info is keyed by productId, so there is at most one row per
                        // product, and it is overwritten with the latest type and progress.
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, ((roProductPlaybackInfo) next).realmGet$productId());
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, ((roProductPlaybackInfo) next).realmGet$productId());
                        }
                        cache.put(next, rowIndex);

                        String realmGet$productType = ((roProductPlaybackInfo) next).realmGet$productType();
                        if (realmGet$productType != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.productTypeColKey, rowIndex, realmGet$productType, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.productTypeColKey, rowIndex, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.lastPlayedTrackProductIdColKey, rowIndex, ((roProductPlaybackInfo) next).realmGet$lastPlayedTrackProductId(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.lastPlayedTrackProductProgressColKey, rowIndex, ((roProductPlaybackInfo) next).realmGet$lastPlayedTrackProductProgress(), false);

                    }

                } else if (clazz.equals(roProductHistory.class)) {
                    // This class is handed off to its proxy's bulk path, so how it handles primary
                    // keys is decided there.
                    com_galraro_data_realm_model_roProductHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roProduct.class)) {
                    com_galraro_data_realm_model_roProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roPodcastHostInfo.class)) {
                    com_galraro_data_realm_model_roPodcastHostInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roPodcast.class)) {
                    com_galraro_data_realm_model_roPodcastRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roPluginMetadata.class)) {
                    com_galraro_data_realm_model_roPluginMetadataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roPlaylistTrack.class)) {
                    com_galraro_data_realm_model_roPlaylistTrackRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roPlaylist.class)) {
                    com_galraro_data_realm_model_roPlaylistRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roPlaybackState.class)) {
                    com_galraro_data_realm_model_roPlaybackStateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roPlay.class)) {
                    com_galraro_data_realm_model_roPlayRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roLocalisedString.class)) {
                    com_galraro_data_realm_model_roLocalisedStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roLabel.class)) {
                    com_galraro_data_realm_model_roLabelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roEpisodePlayedHistory.class)) {
                    com_galraro_data_realm_model_roEpisodePlayedHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roEpisode.class)) {
                    com_galraro_data_realm_model_roEpisodeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roAudiobookReadHistory.class)) {
                    com_galraro_data_realm_model_roAudiobookReadHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roAudiobookChapterReadHistory.class)) {
                    com_galraro_data_realm_model_roAudiobookChapterReadHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roAudiobookChapter.class)) {
                    com_galraro_data_realm_model_roAudiobookChapterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roAudiobookAuthor.class)) {
                    com_galraro_data_realm_model_roAudiobookAuthorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roAudiobook.class)) {
                    com_galraro_data_realm_model_roAudiobookRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roArtistInfo.class)) {
                    com_galraro_data_realm_model_roArtistInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roArtist.class)) {
                    com_galraro_data_realm_model_roArtistRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roAlbum.class)) {
                    com_galraro_data_realm_model_roAlbumRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roAlarm.class)) {
                    com_galraro_data_realm_model_roAlarmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw RealmProxyMediator.getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
