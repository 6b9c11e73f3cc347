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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The model classes of this module. The set is unmodifiable so the schema cannot change after
     * class load.
     */
    public static final Set modelClasses;

    static {
        // The capacity matches the 31 model classes; adding a model means adding it here and a
        // branch in copyOrUpdate.
        HashSet set = new HashSet<>(31);
        set.add(roVolume.class);
        set.add(roTrackQueue.class);
        set.add(roTrackProductHistory.class);
        set.add(roTrack.class);
        set.add(roStation.class);
        set.add(roSourcedTrackProduct.class);
        set.add(roSkip.class);
        set.add(roRelease.class);
        set.add(roProductPlaybackInfo.class);
        set.add(roProductHistory.class);
        set.add(roProduct.class);
        set.add(roPodcastHostInfo.class);
        set.add(roPodcast.class);
        set.add(roPluginMetadata.class);
        set.add(roPlaylistTrack.class);
        set.add(roPlaylist.class);
        set.add(roPlaybackState.class);
        set.add(roPlay.class);
        set.add(roLocalisedString.class);
        set.add(roLabel.class);
        set.add(roEpisodePlayedHistory.class);
        set.add(roEpisode.class);
        set.add(roAudiobookReadHistory.class);
        set.add(roAudiobookChapterReadHistory.class);
        set.add(roAudiobookChapter.class);
        set.add(roAudiobookAuthor.class);
        set.add(roAudiobook.class);
        set.add(roArtistInfo.class);
        set.add(roArtist.class);
        set.add(roAlbum.class);
        set.add(roAlarm.class);
        modelClasses = Collections.unmodifiableSet(set);
    }

    public DefaultRealmModuleMediator() {
    }

    /**
     * Copies obj into realm and returns the managed version, choosing a branch by model class.
     * With update set, an object whose primary key already exists is merged into that row;
     * otherwise a new row is inserted. The cache maps each source object to its managed copy for
     * the whole object graph, so shared and cyclic references are copied once.
     */
    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel obj, boolean update, HashMap cache, Set flags) {
        // obj is either a generated proxy, whose superclass is the model class, or the model class itself
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        // Some types are copied inline below and others through a per-type call; either way an
        // update only merges where a primary key match exists.
        if (clazz.equals(roVolume.class)) {
            return (RealmModel) clazz.cast(k1_2.c(realm, (j1_2) realm.schema.getColumnInfo(roVolume.class), (roVolume) obj, update, cache, flags));
        } else if (clazz.equals(roTrackQueue.class)) {
            f1_2 columnInfo = (f1_2) realm.schema.getColumnInfo(roTrackQueue.class);
            roTrackQueue queue = (roTrackQueue) obj;
            OsObjectSchemaInfo schemaInfo = g1_2.d;
            if (queue instanceof RealmObjectProxy && !RealmObject.isFrozen(queue)) {
                RealmObjectProxy proxy = (RealmObjectProxy) queue;
                if (proxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return (RealmModel) clazz.cast(queue);
                    }
                }
            }
            ThreadLocal objectContext = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(queue);
            if (cached != null) {
                queue = (roTrackQueue) cached;
            } else {
                RealmSchema schema = realm.schema;
                boolean canUpdate;
                roTrackQueue existing;
                if (update) {
                    Table table = schema.getTable(roTrackQueue.class);
                    long pkColumn = columnInfo.e;
                    int queueId = queue.realmGet$queueId();
                    // A result of -1 means no row holds this primary key, so the object is
                    // inserted as a new row instead of merged into an existing one.
                    long objKey = Table.nativeFindFirstInt(table.a, pkColumn, queueId);
                    if (objKey != -1L) {
                        try {
                            // The context is set only for the length of the proxy constructor
                            // call, which reads the row and column info from this thread-local;
                            // the finally block clears it even if construction throws, so a later
                            // constructor on this thread never sees a stale row.
                            context.set(realm, table.p(objKey), columnInfo, false, Collections.emptyList());
                            existing = new g1_2();
                            // The existing row is cached before its lists are rebuilt, so a nested
                            // object that points back to this queue resolves to this row instead
                            // of recursing again.
                            cache.put(queue, existing);
                        } finally {
                            context.clear();
                        }
                        // Merging is allowed only when the caller asked for an update and a row
                        // with the same queueId already exists; otherwise the object is inserted.
                        canUpdate = update;
                    } else {
                        canUpdate = false;
                        existing = null;
                    }
                } else {
                    canUpdate = update;
                    existing = null;
                }
                if (canUpdate) {
                    Table table = schema.getTable(roTrackQueue.class);
                    // The builder collects every column value and writes them to the row in one
                    // step, which keeps the partly filled object from being visible.
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long pkColumn = columnInfo.e;
                    // The primary key is written again with the same value so the builder can
                    // locate the existing row when it merges.
                    builder.d(queue.realmGet$queueId(), pkColumn);
                    builder.t(columnInfo.f, queue.realmGet$queueType());
                    RealmList products = queue.realmGet$sourcedTrackProducts();
                    // A null list and an empty list are handled differently: null clears the
                    // stored list through the helper in the else branch, while an empty list
                    // writes an empty copy.
                    if (products != null) {
                        RealmList productsCopy = new RealmList();
                        for (int i = 0; i < products.size(); i++) {
                            roSourcedTrackProduct product = (roSourcedTrackProduct) products.get(i);
                            // The cache maps each source object to its managed copy, so an element
                            // that appears twice in the list, or that was already copied elsewhere
                            // in this graph, is added as the same row rather than duplicated.
                            roSourcedTrackProduct cachedProduct = (roSourcedTrackProduct) cache.get(product);
                            if (cachedProduct != null) {
                                productsCopy.add(cachedProduct);
                            } else {
                                // Nested elements are always copied in update mode here, so a
                                // track product with an existing primary key is merged and not
                                // inserted a second time.
                                productsCopy.add(Z0_2.c(realm, (Y0_2) schema.getColumnInfo(roSourcedTrackProduct.class), product, true, cache, flags));
                            }
                        }
                        builder.o(columnInfo.g, productsCopy);
                    } else {
                        com.google.android.gms.internal.pal.a_2.s(builder, columnInfo.g);
                    }
                    long indexColumn = columnInfo.h;
                    builder.d(queue.realmGet$lastPlayedTrackProductIndex(), indexColumn);
                    builder.c(columnInfo.i, queue.realmGet$lastPlayedTrackProductProgress());
                    // Writes the collected values over the row that was found by primary key.
                    builder.C();
                    // The caller gets the managed proxy of the existing row, not the unmanaged
                    // input.
                    queue = existing;
                } else {
                    // Checked again because copying an earlier nested object could have added this
                    // queue to the cache while this call was running.
                    RealmObjectProxy cachedAgain = (RealmObjectProxy) cache.get(queue);
                    if (cachedAgain != null) {
                        queue = (roTrackQueue) cachedAgain;
                    } else {
                        Table table = schema.getTable(roTrackQueue.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        long pkColumn = columnInfo.e;
                        builder.d(queue.realmGet$queueId(), pkColumn);
                        builder.t(columnInfo.f, queue.realmGet$queueType());
                        long indexColumn = columnInfo.h;
                        builder.d(queue.realmGet$lastPlayedTrackProductIndex(), indexColumn);
                        builder.c(columnInfo.i, queue.realmGet$lastPlayedTrackProductProgress());
                        // The scalar columns are written and the row is created first, because
                        // list elements can only be attached to a row that already exists.
                        UncheckedRow row = builder.w();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
                        newContext.set(realm, row, schema.getColumnInfo(roTrackQueue.class), false, Collections.emptyList());
                        g1_2 created = new g1_2();
                        newContext.clear();
                        // Cached before the list is filled so that a cycle through the list finds
                        // this new row and stops.
                        cache.put(queue, created);
                        RealmList products = queue.realmGet$sourcedTrackProducts();
                        if (products != null) {
                            RealmList createdProducts = created.realmGet$sourcedTrackProducts();
                            // The new row's list is cleared before elements are added, so the
                            // result holds exactly the input's elements in the input's order.
                            createdProducts.clear();
                            for (int i = 0; i < products.size(); i++) {
                                roSourcedTrackProduct product = (roSourcedTrackProduct) products.get(i);
                                roSourcedTrackProduct cachedProduct = (roSourcedTrackProduct) cache.get(product);
                                if (cachedProduct != null) {
                                    createdProducts.add(cachedProduct);
                                } else {
                                    // Elements here follow the caller's update flag, which is
                                    // false on this path unless the queueId lookup found no row.
                                    createdProducts.add(Z0_2.c(realm, (Y0_2) schema.getColumnInfo(roSourcedTrackProduct.class), product, update, cache, flags));
                                }
                            }
                        }
                        queue = created;
                    }
                }
            }
            return (RealmModel) clazz.cast(queue);
        } else if (clazz.equals(roTrackProductHistory.class)) {
            d1 columnInfo = (d1) realm.schema.getColumnInfo(roTrackProductHistory.class);
            roTrackProductHistory history = (roTrackProductHistory) obj;
            OsObjectSchemaInfo schemaInfo = e1_2.c;
            if (history instanceof RealmObjectProxy && !RealmObject.isFrozen(history)) {
                RealmObjectProxy proxy = (RealmObjectProxy) history;
                if (proxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return (RealmModel) clazz.cast(history);
                    }
                }
            }
            ThreadLocal objectContext = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(history);
            if (cached != null) {
                history = (roTrackProductHistory) cached;
            } else {
                RealmSchema schema = realm.schema;
                roTrackProductHistory existing;
                if (update) {
                    Table table = schema.getTable(roTrackProductHistory.class);
                    long pkColumn = columnInfo.e;
                    // The hash is the primary key of this type, so two histories with the same
                    // hash map to one row.
                    long hash = history.realmGet$hash();
                    long objKey = Table.nativeFindFirstInt(table.a, pkColumn, hash);
                    // No row holds this hash, so update is turned off and the object falls through
                    // to the insert path below.
                    if (objKey == -1L) {
                        existing = null;
                        update = false;
                    } else {
                        try {
                            context.set(realm, table.p(objKey), columnInfo, false, Collections.emptyList());
                            existing = new e1_2();
                            // Caching the found row stops the same input being looked up and
                            // merged again elsewhere in the graph.
                            cache.put(history, existing);
                        } finally {
                            context.clear();
                        }
                    }
                } else {
                    existing = null;
                }
                if (update) {
                    Table table = schema.getTable(roTrackProductHistory.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long pkColumn = columnInfo.e;
                    builder.d(history.realmGet$hash(), pkColumn);
                    long trackProductIdColumn = columnInfo.f;
                    builder.d(history.realmGet$trackProductId(), trackProductIdColumn);
                    builder.c(columnInfo.g, history.realmGet$lastPlayedDate());
                    builder.a(columnInfo.h, history.realmGet$isEpisode());
                    builder.a(columnInfo.i, history.realmGet$isAudiobookChapter());
                    builder.C();
                    history = existing;
                } else {
                    // Looked up again in case this history was copied as a side effect since the
                    // first cache check.
                    RealmObjectProxy cachedAgain = (RealmObjectProxy) cache.get(history);
                    roTrackProductHistory copied;
                    if (cachedAgain != null) {
                        copied = (roTrackProductHistory) cachedAgain;
                    } else {
                        Table table = schema.getTable(roTrackProductHistory.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        long pkColumn = columnInfo.e;
                        builder.d(history.realmGet$hash(), pkColumn);
                        long trackProductIdColumn = columnInfo.f;
                        builder.d(history.realmGet$trackProductId(), trackProductIdColumn);
                        builder.c(columnInfo.g, history.realmGet$lastPlayedDate());
                        builder.a(columnInfo.h, history.realmGet$isEpisode());
                        builder.a(columnInfo.i, history.realmGet$isAudiobookChapter());
                        UncheckedRow row = builder.w();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
                        newContext.set(realm, row, schema.getColumnInfo(roTrackProductHistory.class), false, Collections.emptyList());
                        copied = new e1_2();
                        newContext.clear();
                        cache.put(history, copied);
                    }
                    history = copied;
                }
            }
            return (RealmModel) clazz.cast(history);
        } else if (clazz.equals(roTrack.class)) {
            return (RealmModel) clazz.cast(i1_2.c(realm, (h1_2) realm.schema.getColumnInfo(roTrack.class), (roTrack) obj, update, cache, flags));
        } else if (clazz.equals(roStation.class)) {
            a1_2 columnInfo = (a1_2) realm.schema.getColumnInfo(roStation.class);
            roStation station = (roStation) obj;
            OsObjectSchemaInfo schemaInfo = b1_2.h;
            if (station instanceof RealmObjectProxy && !RealmObject.isFrozen(station)) {
                RealmObjectProxy proxy = (RealmObjectProxy) station;
                if (proxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    // Managed objects are thread-confined in Realm; an object that belongs to a
                    // Realm opened on another thread cannot be read here, so the copy fails fast.
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // The same file on the same thread means the object is already stored here; it
                    // is returned as is and nothing is written.
                    if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return (RealmModel) clazz.cast(station);
                    }
                }
            }
            ThreadLocal objectContext = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(station);
            if (cached != null) {
                station = (roStation) cached;
            } else {
                RealmSchema schema = realm.schema;
                boolean canUpdate;
                b1_2 existing;
                if (update) {
                    Table table = schema.getTable(roStation.class);
                    long pkColumn = columnInfo.e;
                    long stationId = station.realmGet$stationId();
                    long objKey = Table.nativeFindFirstInt(table.a, pkColumn, stationId);
                    // Only an existing stationId lets the update path run; a miss inserts a new
                    // station instead.
                    if (objKey != -1L) {
                        try {
                            context.set(realm, table.p(objKey), columnInfo, false, Collections.emptyList());
                            existing = new b1_2();
                            cache.put(station, existing);
                        } finally {
                            context.clear();
                        }
                        canUpdate = update;
                    } else {
                        canUpdate = false;
                        existing = null;
                    }
                } else {
                    canUpdate = update;
                    existing = null;
                }
                if (canUpdate) {
                    Table table = schema.getTable(roStation.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long pkColumn = columnInfo.e;
                    builder.d(station.realmGet$stationId(), pkColumn);
                    builder.t(columnInfo.f, station.realmGet$stationType());
                    // Each of the five localised string lists is copied in the same way: cached
                    // elements are reused, and the rest are copied with merge enabled and attached
                    // in the input's order.
                    RealmList names = station.realmGet$name();
                    if (names != null) {
                        RealmList namesCopy = new RealmList();
                        for (int i = 0; i < names.size(); i++) {
                            roLocalisedString string = (roLocalisedString) names.get(i);
                            roLocalisedString cachedString = (roLocalisedString) cache.get(string);
                            if (cachedString != null) {
                                namesCopy.add(cachedString);
                            } else {
                                namesCopy.add(z0_2.c(realm, (y0_2) schema.getColumnInfo(roLocalisedString.class), string, true, cache, flags));
                            }
                        }
                        builder.o(columnInfo.g, namesCopy);
                    } else {
                        com.google.android.gms.internal.pal.a_2.s(builder, columnInfo.g);
                    }
                    RealmList descriptions = station.realmGet$description();
                    if (descriptions != null) {
                        RealmList descriptionsCopy = new RealmList();
                        for (int i = 0; i < descriptions.size(); i++) {
                            roLocalisedString string = (roLocalisedString) descriptions.get(i);
                            roLocalisedString cachedString = (roLocalisedString) cache.get(string);
                            if (cachedString != null) {
                                descriptionsCopy.add(cachedString);
                            } else {
                                descriptionsCopy.add(z0_2.c(realm, (y0_2) schema.getColumnInfo(roLocalisedString.class), string, true, cache, flags));
                            }
                        }
                        builder.o(columnInfo.h, descriptionsCopy);
                    } else {
                        com.google.android.gms.internal.pal.a_2.s(builder, columnInfo.h);
                    }
                    RealmList coverImages = station.realmGet$coverImage();
                    if (coverImages != null) {
                        RealmList coverImagesCopy = new RealmList();
                        for (int i = 0; i < coverImages.size(); i++) {
                            roLocalisedString string = (roLocalisedString) coverImages.get(i);
                            roLocalisedString cachedString = (roLocalisedString) cache.get(string);
                            if (cachedString != null) {
                                coverImagesCopy.add(cachedString);
                            } else {
                                coverImagesCopy.add(z0_2.c(realm, (y0_2) schema.getColumnInfo(roLocalisedString.class), string, true, cache, flags));
                            }
                        }
                        builder.o(columnInfo.i, coverImagesCopy);
                    } else {
                        com.google.android.gms.internal.pal.a_2.s(builder, columnInfo.i);
                    }
                    RealmList bannerImages = station.realmGet$bannerImage();
                    if (bannerImages != null) {
                        RealmList bannerImagesCopy = new RealmList();
                        for (int i = 0; i < bannerImages.size(); i++) {
                            roLocalisedString string = (roLocalisedString) bannerImages.get(i);
                            roLocalisedString cachedString = (roLocalisedString) cache.get(string);
                            if (cachedString != null) {
                                bannerImagesCopy.add(cachedString);
                            } else {
                                bannerImagesCopy.add(z0_2.c(realm, (y0_2) schema.getColumnInfo(roLocalisedString.class), string, true, cache, flags));
                            }
                        }
                        builder.o(columnInfo.j, bannerImagesCopy);
                    } else {
                        com.google.android.gms.internal.pal.a_2.s(builder, columnInfo.j);
                    }
                    RealmList alternateImages = station.realmGet$alternateImage();
                    if (alternateImages != null) {
                        RealmList alternateImagesCopy = new RealmList();
                        for (int i = 0; i < alternateImages.size(); i++) {
                            roLocalisedString string = (roLocalisedString) alternateImages.get(i);
                            roLocalisedString cachedString = (roLocalisedString) cache.get(string);
                            if (cachedString != null) {
                                alternateImagesCopy.add(cachedString);
                            } else {
                                alternateImagesCopy.add(z0_2.c(realm, (y0_2) schema.getColumnInfo(roLocalisedString.class), string, true, cache, flags));
                            }
                        }
                        builder.o(columnInfo.k, alternateImagesCopy);
                    } else {
                        com.google.android.gms.internal.pal.a_2.s(builder, columnInfo.k);
                    }
                    // Scalar columns are written after the lists; the order of builder calls does
                    // not change what is written, because everything is applied together when the
                    // builder is committed.
                    builder.t(columnInfo.l, station.realmGet$bannerUrl());
                    builder.a(columnInfo.m, station.realmGet$isActive());
                    builder.t(columnInfo.n, station.realmGet$playUrl());
                    long contentTierColumn = columnInfo.o;
                    builder.d(station.realmGet$contentTier(), contentTierColumn);
                    builder.C();
                    station = existing;
                } else {
                    RealmObjectProxy cachedAgain = (RealmObjectProxy) cache.get(station);
                    if (cachedAgain != null) {
                        station = (roStation) cachedAgain;
                    } else {
                        Table table = schema.getTable(roStation.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        long pkColumn = columnInfo.e;
                        builder.d(station.realmGet$stationId(), pkColumn);
                        builder.t(columnInfo.f, station.realmGet$stationType());
                        // On insert the lists are left out of the builder and attached after the
                        // row exists, so only the scalar columns are written here.
                        builder.t(columnInfo.l, station.realmGet$bannerUrl());
                        builder.a(columnInfo.m, station.realmGet$isActive());
                        builder.t(columnInfo.n, station.realmGet$playUrl());
                        long contentTierColumn = columnInfo.o;
                        builder.d(station.realmGet$contentTier(), contentTierColumn);
                        UncheckedRow row = builder.w();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
                        newContext.set(realm, row, schema.getColumnInfo(roStation.class), false, Collections.emptyList());
                        b1_2 created = new b1_2();
                        newContext.clear();
                        // Cached before any of the lists is filled, so a localised string that
                        // leads back to this station reuses this row.
                        cache.put(station, created);
                        RealmList names = station.realmGet$name();
                        if (names != null) {
                            RealmList createdNames = created.realmGet$name();
                            // Clearing first makes the stored list match the input exactly, even
                            // if the new row started with entries.
                            createdNames.clear();
                            for (int i = 0; i < names.size(); i++) {
                                roLocalisedString string = (roLocalisedString) names.get(i);
                                roLocalisedString cachedString = (roLocalisedString) cache.get(string);
                                if (cachedString != null) {
                                    createdNames.add(cachedString);
                                } else {
                                    createdNames.add(z0_2.c(realm, (y0_2) schema.getColumnInfo(roLocalisedString.class), string, update, cache, flags));
                                }
                            }
                        }
                        RealmList descriptions = station.realmGet$description();
                        if (descriptions != null) {
                            RealmList createdDescriptions = created.realmGet$description();
                            createdDescriptions.clear();
                            for (int i = 0; i < descriptions.size(); i++) {
                                roLocalisedString string = (roLocalisedString) descriptions.get(i);
                                roLocalisedString cachedString = (roLocalisedString) cache.get(string);
                                if (cachedString != null) {
                                    createdDescriptions.add(cachedString);
                                } else {
                                    createdDescriptions.add(z0_2.c(realm, (y0_2) schema.getColumnInfo(roLocalisedString.class), string, update, cache, flags));
                                }
                            }
                        }
                        RealmList coverImages = station.realmGet$coverImage();
                        if (coverImages != null) {
                            RealmList createdCoverImages = created.realmGet$coverImage();
                            createdCoverImages.clear();
                            for (int i = 0; i < coverImages.size(); i++) {
                                roLocalisedString string = (roLocalisedString) coverImages.get(i);
                                roLocalisedString cachedString = (roLocalisedString) cache.get(string);
                                if (cachedString != null) {
                                    createdCoverImages.add(cachedString);
                                } else {
                                    createdCoverImages.add(z0_2.c(realm, (y0_2) schema.getColumnInfo(roLocalisedString.class), string, update, cache, flags));
                                }
                            }
                        }
                        RealmList bannerImages = station.realmGet$bannerImage();
                        if (bannerImages != null) {
                            RealmList createdBannerImages = created.realmGet$bannerImage();
                            createdBannerImages.clear();
                            for (int i = 0; i < bannerImages.size(); i++) {
                                roLocalisedString string = (roLocalisedString) bannerImages.get(i);
                                roLocalisedString cachedString = (roLocalisedString) cache.get(string);
                                if (cachedString != null) {
                                    createdBannerImages.add(cachedString);
                                } else {
                                    createdBannerImages.add(z0_2.c(realm, (y0_2) schema.getColumnInfo(roLocalisedString.class), string, update, cache, flags));
                                }
                            }
                        }
                        RealmList alternateImages = station.realmGet$alternateImage();
                        if (alternateImages != null) {
                            RealmList createdAlternateImages = created.realmGet$alternateImage();
                            createdAlternateImages.clear();
                            for (int i = 0; i < alternateImages.size(); i++) {
                                roLocalisedString string = (roLocalisedString) alternateImages.get(i);
                                roLocalisedString cachedString = (roLocalisedString) cache.get(string);
                                if (cachedString != null) {
                                    createdAlternateImages.add(cachedString);
                                } else {
                                    createdAlternateImages.add(z0_2.c(realm, (y0_2) schema.getColumnInfo(roLocalisedString.class), string, update, cache, flags));
                                }
                            }
                        }
                        station = created;
                    }
                }
            }
            return (RealmModel) clazz.cast(station);
        } else if (clazz.equals(roSourcedTrackProduct.class)) {
            return (RealmModel) clazz.cast(Z0_2.c(realm, (Y0_2) realm.schema.getColumnInfo(roSourcedTrackProduct.class), (roSourcedTrackProduct) obj, update, cache, flags));
        } else if (clazz.equals(roSkip.class)) {
            W0_2 columnInfo = (W0_2) realm.schema.getColumnInfo(roSkip.class);
            roSkip skip = (roSkip) obj;
            OsObjectSchemaInfo schemaInfo = X0_2.c;
            // A frozen object is always copied rather than returned, because a frozen instance
            // cannot stand in for a live object of this Realm.
            if (skip instanceof RealmObjectProxy && !RealmObject.isFrozen(skip)) {
                RealmObjectProxy proxy = (RealmObjectProxy) skip;
                if (proxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return (RealmModel) clazz.cast(skip);
                    }
                }
            }
            ThreadLocal objectContext = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(skip);
            if (cached != null) {
                skip = (roSkip) cached;
            } else {
                // This type has no primary-key lookup, so every copy that is not already cached
                // inserts a new row; copying the same unmanaged skip twice in separate calls gives
                // two rows.
                RealmObjectProxy cachedAgain = (RealmObjectProxy) cache.get(skip);
                if (cachedAgain != null) {
                    skip = (roSkip) cachedAgain;
                } else {
                    RealmSchema schema = realm.schema;
                    Table table = schema.getTable(roSkip.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // timestamp is the only column written for a skip.
                    builder.c(columnInfo.e, skip.realmGet$timestamp());
                    UncheckedRow row = builder.w();
                    BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
                    newContext.set(realm, row, schema.getColumnInfo(roSkip.class), false, Collections.emptyList());
                    // The proxy must be built while the context is set, because its constructor
                    // takes the row from the thread-local.
                    roSkip created = new X0_2();
                    newContext.clear();
                    cache.put(skip, created);
                    skip = created;
                }
            }
            return (RealmModel) clazz.cast(skip);
        } else if (clazz.equals(roRelease.class)) {
            return (RealmModel) clazz.cast(V0_2.c(realm, (U0_2) realm.schema.getColumnInfo(roRelease.class), (roRelease) obj, update, cache, flags));
        } else if (clazz.equals(roProductPlaybackInfo.class)) {
            Q0_2 columnInfo = (Q0_2) realm.schema.getColumnInfo(roProductPlaybackInfo.class);
            roProductPlaybackInfo info = (roProductPlaybackInfo) obj;
            OsObjectSchemaInfo schemaInfo = R0_2.c;
            if (info instanceof RealmObjectProxy && !RealmObject.isFrozen(info)) {
                RealmObjectProxy proxy = (RealmObjectProxy) info;
                if (proxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return (RealmModel) clazz.cast(info);
                    }
                }
            }
            ThreadLocal objectContext = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(info);
            if (cached != null) {
                info = (roProductPlaybackInfo) cached;
            } else {
                RealmSchema schema = realm.schema;
                roProductPlaybackInfo existing;
                if (update) {
                    Table table = schema.getTable(roProductPlaybackInfo.class);
                    long pkColumn = columnInfo.e;
                    // productId is the primary key; at most one playback info row exists per
                    // product.
                    long productId = info.realmGet$productId();
                    long objKey = Table.nativeFindFirstInt(table.a, pkColumn, productId);
                    // A missing productId turns the merge into an insert.
                    if (objKey == -1L) {
                        existing = null;
                        update = false;
                    } else {
                        try {
                            context.set(realm, table.p(objKey), columnInfo, false, Collections.emptyList());
                            existing = new R0_2();
                            cache.put(info, existing);
                        } finally {
                            context.clear();
                        }
                    }
                } else {
                    existing = null;
                }
                if (update) {
                    Table table = schema.getTable(roProductPlaybackInfo.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long pkColumn = columnInfo.e;
                    builder.d(info.realmGet$productId(), pkColumn);
                    builder.t(columnInfo.f, info.realmGet$productType());
                    long lastPlayedColumn = columnInfo.g;
                    // Stores only the id of the last played track product, not a link to it, so no
                    // nested copy is needed.
                    builder.d(info.realmGet$lastPlayedTrackProductId(), lastPlayedColumn);
                    builder.c(columnInfo.h, info.realmGet$lastPlayedTrackProductProgress());
                    builder.C();
                    info = existing;
                } else {
                    RealmObjectProxy cachedAgain = (RealmObjectProxy) cache.get(info);
                    roProductPlaybackInfo copied;
                    if (cachedAgain != null) {
                        copied = (roProductPlaybackInfo) cachedAgain;
                    } else {
                        Table table = schema.getTable(roProductPlaybackInfo.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        long pkColumn = columnInfo.e;
                        builder.d(info.realmGet$productId(), pkColumn);
                        builder.t(columnInfo.f, info.realmGet$productType());
                        long lastPlayedColumn = columnInfo.g;
                        builder.d(info.realmGet$lastPlayedTrackProductId(), lastPlayedColumn);
                        builder.c(columnInfo.h, info.realmGet$lastPlayedTrackProductProgress());
                        UncheckedRow row = builder.w();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
                        newContext.set(realm, row, schema.getColumnInfo(roProductPlaybackInfo.class), false, Collections.emptyList());
                        copied = new R0_2();
                        newContext.clear();
                        cache.put(info, copied);
                    }
                    info = copied;
                }
            }
            return (RealmModel) clazz.cast(info);
        } else if (clazz.equals(roProductHistory.class)) {
            O0_2 columnInfo = (O0_2) realm.schema.getColumnInfo(roProductHistory.class);
            roProductHistory history = (roProductHistory) obj;
            OsObjectSchemaInfo schemaInfo = P0_2.c;
            if (history instanceof RealmObjectProxy && !RealmObject.isFrozen(history)) {
                RealmObjectProxy proxy = (RealmObjectProxy) history;
                if (proxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return (RealmModel) clazz.cast(history);
                    }
                }
            }
            ThreadLocal objectContext = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(history);
            if (cached != null) {
                history = (roProductHistory) cached;
            } else {
                RealmSchema schema = realm.schema;
                roProductHistory existing;
                if (update) {
                    Table table = schema.getTable(roProductHistory.class);
                    long pkColumn = columnInfo.e;
                    // The hash is the primary key of a product history row.
                    long hash = history.realmGet$hash();
                    long objKey = Table.nativeFindFirstInt(table.a, pkColumn, hash);
                    // Without a matching hash the object is inserted as a new row.
                    if (objKey == -1L) {
                        existing = null;
                        update = false;
                    } else {
                        try {
                            context.set(realm, table.p(objKey), columnInfo, false, Collections.emptyList());
                            existing = new P0_2();
                            cache.put(history, existing);
                        } finally {
                            context.clear();
                        }
                    }
                } else {
                    existing = null;
                }
                if (update) {
                    Table table = schema.getTable(roProductHistory.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long pkColumn = columnInfo.e;
                    builder.d(history.realmGet$hash(), pkColumn);
                    long productIdColumn = columnInfo.f;
                    builder.d(history.realmGet$productId(), productIdColumn);
                    builder.t(columnInfo.g, history.realmGet$productType());
                    builder.c(columnInfo.h, history.realmGet$lastPlayedDate());
                    builder.C();
                    history = existing;
                } else {
                    RealmObjectProxy cachedAgain = (RealmObjectProxy) cache.get(history);
                    roProductHistory copied;
                    if (cachedAgain != null) {
                        copied = (roProductHistory) cachedAgain;
                    } else {
                        Table table = schema.getTable(roProductHistory.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        long pkColumn = columnInfo.e;
                        builder.d(history.realmGet$hash(), pkColumn);
                        long productIdColumn = columnInfo.f;
                        builder.d(history.realmGet$productId(), productIdColumn);
                        builder.t(columnInfo.g, history.realmGet$productType());
                        builder.c(columnInfo.h, history.realmGet$lastPlayedDate());
                        UncheckedRow row = builder.w();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
                        newContext.set(realm, row, schema.getColumnInfo(roProductHistory.class), false, Collections.emptyList());
                        copied = new P0_2();
                        newContext.clear();
                        cache.put(history, copied);
                    }
                    history = copied;
                }
            }
            return (RealmModel) clazz.cast(history);
        } else if (clazz.equals(roProduct.class)) {
            return (RealmModel) clazz.cast(T0_2.c(realm, (S0_2) realm.schema.getColumnInfo(roProduct.class), (roProduct) obj, update, cache, flags));
        } else if (clazz.equals(roPodcastHostInfo.class)) {
            return (RealmModel) clazz.cast(L0_2.c(realm, (K0_2) realm.schema.getColumnInfo(roPodcastHostInfo.class), (roPodcastHostInfo) obj, update, cache, flags));
        } else if (clazz.equals(roPodcast.class)) {
            return (RealmModel) clazz.cast(N0_2.c(realm, (M0_2) realm.schema.getColumnInfo(roPodcast.class), (roPodcast) obj, update, cache, flags));
        } else if (clazz.equals(roPluginMetadata.class)) {
            // This type and a few others below are copied without the update flag, so they are
            // never merged by primary key.
            return (RealmModel) clazz.cast(J0_2.c(realm, (I0_2) realm.schema.getColumnInfo(roPluginMetadata.class), (roPluginMetadata) obj, cache, flags));
        } else if (clazz.equals(roPlaylistTrack.class)) {
            return (RealmModel) clazz.cast(H0_2.c(realm, (G0_2) realm.schema.getColumnInfo(roPlaylistTrack.class), (roPlaylistTrack) obj, update, cache, flags));
        } else if (clazz.equals(roPlaylist.class)) {
            return (RealmModel) clazz.cast(F0_2.c(realm, (E0_2) realm.schema.getColumnInfo(roPlaylist.class), (roPlaylist) obj, update, cache, flags));
        } else if (clazz.equals(roPlaybackState.class)) {
            return (RealmModel) clazz.cast(D0_2.c(realm, (C0_2) realm.schema.getColumnInfo(roPlaybackState.class), (roPlaybackState) obj, cache, flags));
        } else if (clazz.equals(roPlay.class)) {
            return (RealmModel) clazz.cast(B0_2.c(realm, (A0_2) realm.schema.getColumnInfo(roPlay.class), (roPlay) obj, cache, flags));
        } else if (clazz.equals(roLocalisedString.class)) {
            return (RealmModel) clazz.cast(z0_2.c(realm, (y0_2) realm.schema.getColumnInfo(roLocalisedString.class), (roLocalisedString) obj, update, cache, flags));
        } else if (clazz.equals(roLabel.class)) {
            return (RealmModel) clazz.cast(x0_2.c(realm, (w0_2) realm.schema.getColumnInfo(roLabel.class), (roLabel) obj, update, cache, flags));
        } else if (clazz.equals(roEpisodePlayedHistory.class)) {
            return (RealmModel) clazz.cast(t0_2.c(realm, (s0_2) realm.schema.getColumnInfo(roEpisodePlayedHistory.class), (roEpisodePlayedHistory) obj, update, cache, flags));
        } else if (clazz.equals(roEpisode.class)) {
            return (RealmModel) clazz.cast(v0_2.c(realm, (u0_2) realm.schema.getColumnInfo(roEpisode.class), (roEpisode) obj, update, cache, flags));
        } else if (clazz.equals(roAudiobookReadHistory.class)) {
            return (RealmModel) clazz.cast(p0.c(realm, (o0_2) realm.schema.getColumnInfo(roAudiobookReadHistory.class), (roAudiobookReadHistory) obj, update, cache, flags));
        } else if (clazz.equals(roAudiobookChapterReadHistory.class)) {
            return (RealmModel) clazz.cast(l0.c(realm, (k0_2) realm.schema.getColumnInfo(roAudiobookChapterReadHistory.class), (roAudiobookChapterReadHistory) obj, update, cache, flags));
        } else if (clazz.equals(roAudiobookChapter.class)) {
            return (RealmModel) clazz.cast(n0_2.c(realm, (m0_2) realm.schema.getColumnInfo(roAudiobookChapter.class), (roAudiobookChapter) obj, update, cache, flags));
        } else if (clazz.equals(roAudiobookAuthor.class)) {
            return (RealmModel) clazz.cast(j0_2.c(realm, (i0_2) realm.schema.getColumnInfo(roAudiobookAuthor.class), (roAudiobookAuthor) obj, update, cache, flags));
        } else if (clazz.equals(roAudiobook.class)) {
            return (RealmModel) clazz.cast(r0_2.c(realm, (q0_2) realm.schema.getColumnInfo(roAudiobook.class), (roAudiobook) obj, update, cache, flags));
        } else if (clazz.equals(roArtistInfo.class)) {
            return (RealmModel) clazz.cast(f0_2.c(realm, (e0_2) realm.schema.getColumnInfo(roArtistInfo.class), (roArtistInfo) obj, update, cache, flags));
        } else if (clazz.equals(roArtist.class)) {
            return (RealmModel) clazz.cast(h0_2.c(realm, (g0_2) realm.schema.getColumnInfo(roArtist.class), (roArtist) obj, update, cache, flags));
        } else if (clazz.equals(roAlbum.class)) {
            return (RealmModel) clazz.cast(d0_2.c(realm, (c0_2) realm.schema.getColumnInfo(roAlbum.class), (roAlbum) obj, update, cache, flags));
        } else if (clazz.equals(roAlarm.class)) {
            return (RealmModel) clazz.cast(b0_2.c(realm, (a0_2) realm.schema.getColumnInfo(roAlarm.class), (roAlarm) obj, update, cache, flags));
        } else {
            // Reached only for a class that is not one of the 31 in modelClasses; anything else
            // has no proxy in this module.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

}
