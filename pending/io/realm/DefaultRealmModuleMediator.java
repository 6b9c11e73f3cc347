/*
 * Copies, inserts and upserts objects of 31 model classes into a Realm and answers schema queries
 * about them, most routines comparing the incoming class with each model class in turn.
 * copyOrUpdate, insert and m write some classes inline, through an OsObjectBuilder or native Table
 * setters, and hand the rest to static methods of other classes; l always hands off.
 * createColumnInfo stores column keys in fields that copyOrUpdate reads, while e, i and d map
 * classes to schema info and names and back. Proxies built in newInstance and copyOrUpdate take
 * their realm and row from the per-thread object context, set just before construction and cleared
 * after.
 */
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The module annotation with no arguments brings every model class in the compiled set into the
 * default schema. Each class listed in the imports therefore needs a branch in createColumnInfo
 * below.
 *
 * Mediate object in to RealmModule
 *
 * Realm module mediator that routes an unmanaged-style insert to the proxy class generated for
 * each model type; every model class in this module needs its own branch here.
 *
 * Model类的默认调节器
 *
 * Mediator for the realm's model classes. Each method below checks the same set of model classes
 * one by one. A newly added model class needs a branch in every method, or calls for it end in the
 * missing-proxy exception.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the model classes this mediator handles, and g hands out this same instance. It is
     * assigned once in the static initializer and never reassigned. The set and the class-by-class
     * branches in the methods below are written separately, so a class added to one place and not
     * the others leaves them disagreeing about which classes exist.
     */
    public static final Set modelClasses;

    static {
        // The initial capacity of 31 equals the number of add calls that follow, one per model
        // class. A HashSet keeps no insertion order, so iterating modelClasses does not follow the
        // order of these calls, and nothing here depends on that order.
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
        // Collections.unmodifiableSet makes any add, remove or clear on modelClasses throw
        // UnsupportedOperationException. The local set is referenced nowhere else, so after class
        // initialization the contents cannot change through this class.
        modelClasses = Collections.unmodifiableSet(set);
    }

    /**
     * Keeps no per-instance state; every routine works from its arguments, the static modelClasses
     * set and the thread's object context.
     */
    public DefaultRealmModuleMediator() {
    }

    /**
     * Returns a managed copy of obj in realm, or obj itself when it is already a live object of
     * this Realm file. Classes without inline code are handed, with the column info for their
     * class, to another class's static method. The inline branches share one plan: reject a proxy
     * from another thread, return an earlier copy found in cache, then either overwrite the row
     * whose primary key matches (when update is true and such a row exists) or build a new row.
     * cache maps each source object to its copy and is passed into every nested copy.
     */
    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel obj, boolean update, HashMap cache, Set flags) {
        // obj is either a generated proxy, whose superclass is the model class, or the model class itself
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        // roVolume has no inline code; its copy is delegated with the column info cast to the type
        // createColumnInfo builds for roVolume. clazz.cast then checks that the returned object is
        // a roVolume and throws ClassCastException if not.
        if (clazz.equals(roVolume.class)) {
            return (RealmModel) clazz.cast(k1_2.c(realm, (j1_2) realm.schema.getColumnInfo(roVolume.class), (roVolume) obj, update, cache, flags));
        } else if (clazz.equals(roTrackQueue.class)) {
            // In this column info, as createColumnInfo fills it, e holds the queueId column key, f
            // queueType, g sourcedTrackProducts, h lastPlayedTrackProductIndex and i
            // lastPlayedTrackProductProgress. The fields are read by letter here, so reordering
            // the addColumnDetails calls there changes which column each write below lands in.
            f1_2 columnInfo = (f1_2) realm.schema.getColumnInfo(roTrackQueue.class);
            roTrackQueue queue = (roTrackQueue) obj;
            OsObjectSchemaInfo schemaInfo = g1_2.d;
            // Only a live managed proxy can skip copying. An unmanaged object, or a frozen proxy
            // even from this very file, continues to the cache lookup and copy below, so copying a
            // frozen object yields a new live copy.
            if (queue instanceof RealmObjectProxy && !RealmObject.isFrozen(queue)) {
                RealmObjectProxy proxy = (RealmObjectProxy) queue;
                // A proxy whose realm is null is treated like an unmanaged object and copied.
                if (proxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    // Thread ids are compared, not file paths, so a proxy from another thread is
                    // rejected even when both Realm instances open the same file. The exception is
                    // raised before any row is read or written.
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Same thread and same canonical file path means the object is already stored
                    // here, so it is returned unchanged and the update flag is ignored. A proxy of
                    // another file opened on this thread falls through and is copied field by
                    // field.
                    if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return (RealmModel) clazz.cast(queue);
                    }
                }
            }
            // Proxy constructors take no arguments; the realm, row and column info reach them
            // through this thread-local context, which must be set right before a proxy is
            // constructed and cleared right after, as each block below does.
            ThreadLocal objectContext = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
            // A hit means this queue was already copied earlier in the same call tree, for
            // instance because two lists reference it; the earlier copy is returned and nothing
            // more is written, so both references end up on one row.
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(queue);
            if (cached != null) {
                queue = (roTrackQueue) cached;
            } else {
                RealmSchema schema = realm.schema;
                boolean canUpdate;
                roTrackQueue existing;
                // With update true the stored primary key decides between overwriting and
                // creating; with update false no lookup is made and the create path runs.
                if (update) {
                    Table table = schema.getTable(roTrackQueue.class);
                    long pkColumn = columnInfo.e;
                    int queueId = queue.realmGet$queueId();
                    // Finds the first row whose queueId column equals the source's queueId; -1
                    // means none. Example: queueId 5 with a stored row for 5 yields that row's key
                    // and the overwrite path; queueId 6 with no stored row yields -1, and the
                    // create path runs even though update was requested.
                    long objKey = Table.nativeFindFirstInt(table.a, pkColumn, queueId);
                    if (objKey != -1L) {
                        try {
                            // The context is filled with the found row before the object on the
                            // next line is constructed, and the finally block clears it even if
                            // construction throws. The new object is cached against the source at
                            // once, so nested copies sharing this cache resolve to it.
                            context.set(realm, table.p(objKey), columnInfo, false, Collections.emptyList());
                            existing = new g1_2();
                            cache.put(queue, existing);
                        } finally {
                            context.clear();
                        }
                        // canUpdate is true only when a row with the key was found; false sends
                        // control to the create path.
                        canUpdate = update;
                    } else {
                        canUpdate = false;
                        existing = null;
                    }
                } else {
                    canUpdate = update;
                    existing = null;
                }
                // Overwrite path: every column, including the sourcedTrackProducts list, is handed
                // to a builder over the queue table, and the value returned in the end is the
                // object constructed above for the found row.
                if (canUpdate) {
                    Table table = schema.getTable(roTrackQueue.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long pkColumn = columnInfo.e;
                    // In the calls on d the source value comes first and the column key second,
                    // the reverse of the t, c and o calls used for other columns; a new column
                    // added here has to keep the argument order of the call it uses.
                    builder.d(queue.realmGet$queueId(), pkColumn);
                    builder.t(columnInfo.f, queue.realmGet$queueType());
                    RealmList products = queue.realmGet$sourcedTrackProducts();
                    if (products != null) {
                        RealmList productsCopy = new RealmList();
                        // Each element already copied in this call is reused from cache; any other
                        // is copied with update passed as true regardless of the caller's flag.
                        // The copies are gathered, in source order, into a new RealmList that is
                        // handed to the builder in one call for column g.
                        for (int i = 0; i < products.size(); i++) {
                            roSourcedTrackProduct product = (roSourcedTrackProduct) products.get(i);
                            roSourcedTrackProduct cachedProduct = (roSourcedTrackProduct) cache.get(product);
                            if (cachedProduct != null) {
                                productsCopy.add(cachedProduct);
                            } else {
                                productsCopy.add(Z0_2.c(realm, (Y0_2) schema.getColumnInfo(roSourcedTrackProduct.class), product, true, cache, flags));
                            }
                        }
                        builder.o(columnInfo.g, productsCopy);
                    } else {
                        // A null source list does not produce an empty copied list; instead a
                        // separate static call receives only the builder and the column key for g.
                        com.google.android.gms.internal.pal.a_2.s(builder, columnInfo.g);
                    }
                    long indexColumn = columnInfo.h;
                    builder.d(queue.realmGet$lastPlayedTrackProductIndex(), indexColumn);
                    builder.c(columnInfo.i, queue.realmGet$lastPlayedTrackProductProgress());
                    // The builder's final call takes no arguments and its result is discarded; the
                    // method then returns the object constructed for the found row, not one built
                    // from the builder.
                    builder.C();
                    queue = existing;
                } else {
                    // Create path, reached when update is false or no row carried the key. The
                    // cache is consulted again before building; an entry there is returned as the
                    // copy and nothing is written.
                    RealmObjectProxy cachedAgain = (RealmObjectProxy) cache.get(queue);
                    if (cachedAgain != null) {
                        queue = (roTrackQueue) cachedAgain;
                    } else {
                        Table table = schema.getTable(roTrackQueue.class);
                        // Only the four scalar columns go into the builder on this path; the list
                        // column is filled later through the new object's own list.
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        long pkColumn = columnInfo.e;
                        builder.d(queue.realmGet$queueId(), pkColumn);
                        builder.t(columnInfo.f, queue.realmGet$queueType());
                        long indexColumn = columnInfo.h;
                        builder.d(queue.realmGet$lastPlayedTrackProductIndex(), indexColumn);
                        builder.c(columnInfo.i, queue.realmGet$lastPlayedTrackProductProgress());
                        // The UncheckedRow returned by the builder's w call is passed through the
                        // context to the object constructed a few steps later, and the context is
                        // cleared right after that construction.
                        UncheckedRow row = builder.w();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
                        newContext.set(realm, row, schema.getColumnInfo(roTrackQueue.class), false, Collections.emptyList());
                        g1_2 created = new g1_2();
                        newContext.clear();
                        // The new copy is cached before its list is filled, so any element copy
                        // that shares this cache and reaches this same queue again receives this
                        // copy instead of starting a second one.
                        cache.put(queue, created);
                        RealmList products = queue.realmGet$sourcedTrackProducts();
                        if (products != null) {
                            RealmList createdProducts = created.realmGet$sourcedTrackProducts();
                            // Clearing first means that after the loop the list holds exactly the
                            // source's elements in source order; an empty source list leaves it
                            // empty, while a null source list skips this block entirely.
                            createdProducts.clear();
                            for (int i = 0; i < products.size(); i++) {
                                roSourcedTrackProduct product = (roSourcedTrackProduct) products.get(i);
                                roSourcedTrackProduct cachedProduct = (roSourcedTrackProduct) cache.get(product);
                                if (cachedProduct != null) {
                                    createdProducts.add(cachedProduct);
                                } else {
                                    // Unlike the overwrite path, elements here are copied with the
                                    // caller's update flag, which can still be true when the queue
                                    // itself was created because its key was absent.
                                    createdProducts.add(Z0_2.c(realm, (Y0_2) schema.getColumnInfo(roSourcedTrackProduct.class), product, update, cache, flags));
                                }
                            }
                        }
                        queue = created;
                    }
                }
            }
            // Whichever path ran, queue now holds the cached copy, the overwritten existing object
            // or the newly created one; clazz.cast checks it is a roTrackQueue.
            return (RealmModel) clazz.cast(queue);
        } else if (clazz.equals(roTrackProductHistory.class)) {
            // Column keys as createColumnInfo fills them: e hash, used below as the primary key, f
            // trackProductId, g lastPlayedDate, h isEpisode, i isAudiobookChapter.
            d1 columnInfo = (d1) realm.schema.getColumnInfo(roTrackProductHistory.class);
            roTrackProductHistory history = (roTrackProductHistory) obj;
            OsObjectSchemaInfo schemaInfo = e1_2.c;
            if (history instanceof RealmObjectProxy && !RealmObject.isFrozen(history)) {
                RealmObjectProxy proxy = (RealmObjectProxy) history;
                if (proxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    // Same thread rule as the other inline branches: a proxy bound to an instance
                    // on another thread stops the copy with IllegalArgumentException before
                    // anything is written.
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
                // This branch reuses the update parameter itself instead of a separate flag: it is
                // set to false when no row carries the hash, and the if below then chooses the
                // create path.
                if (update) {
                    Table table = schema.getTable(roTrackProductHistory.class);
                    long pkColumn = columnInfo.e;
                    long hash = history.realmGet$hash();
                    // Example: a history with hash 42 and update true. If a row keyed 42 exists it
                    // is wrapped, cached and overwritten with trackProductId, lastPlayedDate and
                    // both flags; otherwise a new row keyed 42 is built with the same values.
                    long objKey = Table.nativeFindFirstInt(table.a, pkColumn, hash);
                    if (objKey == -1L) {
                        existing = null;
                        update = false;
                    } else {
                        try {
                            context.set(realm, table.p(objKey), columnInfo, false, Collections.emptyList());
                            existing = new e1_2();
                            cache.put(history, existing);
                        } finally {
                            context.clear();
                        }
                    }
                } else {
                    existing = null;
                }
                // This class has no list columns, so both paths hand the builder the same five
                // columns; they differ only in whether a new row is produced and which object is
                // returned.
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
                    // The returned object is the one constructed for the found row, already cached
                    // against the source at lookup time.
                    history = existing;
                } else {
                    // Create path, reached when update was false from the start or was reset
                    // because the hash was absent.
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
                        // The copy is cached only after the row exists and the object is
                        // constructed; with no links in this class, nothing runs between these
                        // steps that could read the cache.
                        cache.put(history, copied);
                    }
                    history = copied;
                }
            }
            // history now refers to the earlier cached copy, the overwritten existing object or
            // the new copy.
            return (RealmModel) clazz.cast(history);
        } else if (clazz.equals(roTrack.class)) {
            // roTrack, whose schema includes list columns and a video column, is copied by a
            // static method of another class; all nested copying for it happens there.
            return (RealmModel) clazz.cast(i1_2.c(realm, (h1_2) realm.schema.getColumnInfo(roTrack.class), (roTrack) obj, update, cache, flags));
        } else if (clazz.equals(roStation.class)) {
            // Column keys: e stationId (primary key), f stationType, g to k the five lists name,
            // description, coverImage, bannerImage and alternateImage, l bannerUrl, m isActive, n
            // playUrl, o contentTier.
            a1_2 columnInfo = (a1_2) realm.schema.getColumnInfo(roStation.class);
            roStation station = (roStation) obj;
            OsObjectSchemaInfo schemaInfo = b1_2.h;
            // As in the other inline branches, only a live managed proxy can be returned without
            // copying; frozen and unmanaged stations are copied.
            if (station instanceof RealmObjectProxy && !RealmObject.isFrozen(station)) {
                RealmObjectProxy proxy = (RealmObjectProxy) station;
                if (proxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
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
                    // stationId decides the path. Example: update true and a stored stationId 12
                    // lead to the overwrite path, where all eleven columns, the five lists
                    // included, are handed to the builder; a stationId not stored leads to the
                    // create path.
                    long stationId = station.realmGet$stationId();
                    long objKey = Table.nativeFindFirstInt(table.a, pkColumn, stationId);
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
                    // The five list columns are all handled the same way: each roLocalisedString
                    // is taken from cache or copied with update passed as true, the results
                    // gathered in a new RealmList and handed to the builder under that list's own
                    // column key; a null list goes to the separate static call instead.
                    RealmList names = station.realmGet$name();
                    if (names != null) {
                        RealmList namesCopy = new RealmList();
                        for (int i = 0; i < names.size(); i++) {
                            roLocalisedString string = (roLocalisedString) names.get(i);
                            roLocalisedString cachedString = (roLocalisedString) cache.get(string);
                            if (cachedString != null) {
                                namesCopy.add(cachedString);
                            } else {
                                // A localised string that appears in more than one of the
                                // station's lists is copied only once; its second occurrence finds
                                // the first copy in cache.
                                namesCopy.add(z0_2.c(realm, (y0_2) schema.getColumnInfo(roLocalisedString.class), string, true, cache, flags));
                            }
                        }
                        builder.o(columnInfo.g, namesCopy);
                    } else {
                        com.google.android.gms.internal.pal.a_2.s(builder, columnInfo.g);
                    }
                    // Same handling as the name list, for the description column h.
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
                    // Same handling, for the coverImage column i.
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
                    // Same handling, for the bannerImage column j.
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
                    // Same handling, for the alternateImage column k, the last of the five lists.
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
                    // The scalar columns come after the lists: bannerUrl, isActive and playUrl by
                    // column first, contentTier with the value first through d.
                    builder.t(columnInfo.l, station.realmGet$bannerUrl());
                    builder.a(columnInfo.m, station.realmGet$isActive());
                    builder.t(columnInfo.n, station.realmGet$playUrl());
                    long contentTierColumn = columnInfo.o;
                    builder.d(station.realmGet$contentTier(), contentTierColumn);
                    // After the builder's final call the object constructed for the stored row is
                    // returned; no new object is created on this path.
                    builder.C();
                    station = existing;
                } else {
                    // Create path: a copy already present in cache is returned as is, otherwise a
                    // new row is built.
                    RealmObjectProxy cachedAgain = (RealmObjectProxy) cache.get(station);
                    if (cachedAgain != null) {
                        station = (roStation) cachedAgain;
                    } else {
                        Table table = schema.getTable(roStation.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        long pkColumn = columnInfo.e;
                        builder.d(station.realmGet$stationId(), pkColumn);
                        // Only the six scalar columns are written through the builder here; the
                        // five lists are filled afterwards on the new object's lists.
                        builder.t(columnInfo.f, station.realmGet$stationType());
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
                        // Caching the new station before filling its lists lets element copies
                        // that share this cache find it if they lead back to this station.
                        cache.put(station, created);
                        RealmList names = station.realmGet$name();
                        if (names != null) {
                            // Each of the new object's five lists is fetched, cleared and filled
                            // in source order; a null source list skips its block and leaves that
                            // list as the new row has it.
                            RealmList createdNames = created.realmGet$name();
                            createdNames.clear();
                            for (int i = 0; i < names.size(); i++) {
                                roLocalisedString string = (roLocalisedString) names.get(i);
                                roLocalisedString cachedString = (roLocalisedString) cache.get(string);
                                if (cachedString != null) {
                                    createdNames.add(cachedString);
                                } else {
                                    // Elements on the create path are copied with the caller's
                                    // update flag rather than a fixed true.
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
                        // station now refers to the new copy with all five lists filled.
                        station = created;
                    }
                }
            }
            // station is the cached copy, the overwritten existing object or the new copy, checked
            // by clazz.cast.
            return (RealmModel) clazz.cast(station);
        } else if (clazz.equals(roSourcedTrackProduct.class)) {
            // Delegated; the inline queue branch calls this same static method for each sourced
            // track product it copies, so direct and nested copies of this class go through one
            // routine.
            return (RealmModel) clazz.cast(Z0_2.c(realm, (Y0_2) realm.schema.getColumnInfo(roSourcedTrackProduct.class), (roSourcedTrackProduct) obj, update, cache, flags));
        } else if (clazz.equals(roSkip.class)) {
            // roSkip has a single column, timestamp, at key e; this branch looks up no primary
            // key, so the update flag has no effect on it.
            W0_2 columnInfo = (W0_2) realm.schema.getColumnInfo(roSkip.class);
            roSkip skip = (roSkip) obj;
            OsObjectSchemaInfo schemaInfo = X0_2.c;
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
            // A cached copy from earlier in this call is returned and no row is added.
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(skip);
            if (cached != null) {
                skip = (roSkip) cached;
            } else {
                RealmObjectProxy cachedAgain = (RealmObjectProxy) cache.get(skip);
                if (cachedAgain != null) {
                    skip = (roSkip) cachedAgain;
                } else {
                    RealmSchema schema = realm.schema;
                    // With no key lookup every uncached copy adds a row. Example: copying two
                    // distinct unmanaged skips that share a timestamp stores two rows; copying one
                    // instance twice with the same cache stores one.
                    Table table = schema.getTable(roSkip.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.c(columnInfo.e, skip.realmGet$timestamp());
                    UncheckedRow row = builder.w();
                    BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
                    newContext.set(realm, row, schema.getColumnInfo(roSkip.class), false, Collections.emptyList());
                    // The object constructed from the new row is cached against the source before
                    // being returned.
                    roSkip created = new X0_2();
                    newContext.clear();
                    cache.put(skip, created);
                    skip = created;
                }
            }
            return (RealmModel) clazz.cast(skip);
        } else if (clazz.equals(roRelease.class)) {
            // roRelease is delegated like roVolume and roTrack, with the update flag passed along.
            return (RealmModel) clazz.cast(V0_2.c(realm, (U0_2) realm.schema.getColumnInfo(roRelease.class), (roRelease) obj, update, cache, flags));
        } else if (clazz.equals(roProductPlaybackInfo.class)) {
            // Column keys: e productId (primary key), f productType, g lastPlayedTrackProductId, h
            // lastPlayedTrackProductProgress.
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
                    // Example: productId 900 with update true and a stored row for 900 overwrites
                    // productType and both last-played values on that row; with no stored row,
                    // update is reset to false and a row keyed 900 is created.
                    long productId = info.realmGet$productId();
                    long objKey = Table.nativeFindFirstInt(table.a, pkColumn, productId);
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
                // The overwrite writes the same four columns the create path writes, ending with
                // the builder's final call.
                if (update) {
                    Table table = schema.getTable(roProductPlaybackInfo.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long pkColumn = columnInfo.e;
                    builder.d(info.realmGet$productId(), pkColumn);
                    builder.t(columnInfo.f, info.realmGet$productType());
                    long lastPlayedColumn = columnInfo.g;
                    builder.d(info.realmGet$lastPlayedTrackProductId(), lastPlayedColumn);
                    builder.c(columnInfo.h, info.realmGet$lastPlayedTrackProductProgress());
                    builder.C();
                    // info becomes the object for the stored row, already in cache since the
                    // lookup.
                    info = existing;
                } else {
                    // Create path; a cached copy short-circuits building a row.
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
            // Column keys: e hash (primary key), f productId, g productType, h lastPlayedDate.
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
                    // Rows of this class are matched on hash, not productId, so two histories for
                    // one product with different hashes stay as two rows; a matching hash with
                    // update true overwrites.
                    long hash = history.realmGet$hash();
                    long objKey = Table.nativeFindFirstInt(table.a, pkColumn, hash);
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
                // Both paths write the same four columns; only the path chosen above differs.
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
            // history is the cached copy, the overwritten existing object or the new copy.
            return (RealmModel) clazz.cast(history);
        } else if (clazz.equals(roProduct.class)) {
            // The remaining classes, from roProduct down to roAlarm, have no inline code here and
            // are delegated with their column info.
            return (RealmModel) clazz.cast(T0_2.c(realm, (S0_2) realm.schema.getColumnInfo(roProduct.class), (roProduct) obj, update, cache, flags));
        } else if (clazz.equals(roPodcastHostInfo.class)) {
            return (RealmModel) clazz.cast(L0_2.c(realm, (K0_2) realm.schema.getColumnInfo(roPodcastHostInfo.class), (roPodcastHostInfo) obj, update, cache, flags));
        } else if (clazz.equals(roPodcast.class)) {
            return (RealmModel) clazz.cast(N0_2.c(realm, (M0_2) realm.schema.getColumnInfo(roPodcast.class), (roPodcast) obj, update, cache, flags));
        } else if (clazz.equals(roPluginMetadata.class)) {
            // The roPluginMetadata call takes no update argument, and neither do the
            // roPlaybackState and roPlay calls below; these three, with roSkip, are also the four
            // classes j does not list.
            return (RealmModel) clazz.cast(J0_2.c(realm, (I0_2) realm.schema.getColumnInfo(roPluginMetadata.class), (roPluginMetadata) obj, cache, flags));
        } else if (clazz.equals(roPlaylistTrack.class)) {
            return (RealmModel) clazz.cast(H0_2.c(realm, (G0_2) realm.schema.getColumnInfo(roPlaylistTrack.class), (roPlaylistTrack) obj, update, cache, flags));
        } else if (clazz.equals(roPlaylist.class)) {
            return (RealmModel) clazz.cast(F0_2.c(realm, (E0_2) realm.schema.getColumnInfo(roPlaylist.class), (roPlaylist) obj, update, cache, flags));
        } else if (clazz.equals(roPlaybackState.class)) {
            // Delegated without the update flag, like roPluginMetadata.
            return (RealmModel) clazz.cast(D0_2.c(realm, (C0_2) realm.schema.getColumnInfo(roPlaybackState.class), (roPlaybackState) obj, cache, flags));
        } else if (clazz.equals(roPlay.class)) {
            // Delegated without the update flag; like roSkip, this class has a single timestamp
            // column in createColumnInfo.
            return (RealmModel) clazz.cast(B0_2.c(realm, (A0_2) realm.schema.getColumnInfo(roPlay.class), (roPlay) obj, cache, flags));
        } else if (clazz.equals(roLocalisedString.class)) {
            // The station branch calls this same static method for every localised string in its
            // lists, so a direct copy and a nested one go through the same routine.
            return (RealmModel) clazz.cast(z0_2.c(realm, (y0_2) realm.schema.getColumnInfo(roLocalisedString.class), (roLocalisedString) obj, update, cache, flags));
        } else if (clazz.equals(roLabel.class)) {
            return (RealmModel) clazz.cast(x0_2.c(realm, (w0_2) realm.schema.getColumnInfo(roLabel.class), (roLabel) obj, update, cache, flags));
        } else if (clazz.equals(roEpisodePlayedHistory.class)) {
            return (RealmModel) clazz.cast(t0_2.c(realm, (s0_2) realm.schema.getColumnInfo(roEpisodePlayedHistory.class), (roEpisodePlayedHistory) obj, update, cache, flags));
        } else if (clazz.equals(roEpisode.class)) {
            return (RealmModel) clazz.cast(v0_2.c(realm, (u0_2) realm.schema.getColumnInfo(roEpisode.class), (roEpisode) obj, update, cache, flags));
        } else if (clazz.equals(roAudiobookReadHistory.class)) {
            // The history classes below are delegated with the update flag, unlike the inline
            // history branches above.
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
            // Reached by any class not matched above, such as a model class outside the 31, and
            // raises the library's missing-proxy exception.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the column info for one model class: each branch constructs the class-specific
     * holder, looks up the object schema by the class's simple name, and stores each field's
     * column key in the holder's e, f, g and later fields in the order of the calls. copyOrUpdate
     * reads those fields by letter, so the order of the addColumnDetails calls fixes which field
     * means which column.
     */
    @Override
    public final io.realm.internal.ColumnInfo createColumnInfo(Class clazz, OsSchemaInfo schemaInfo) {
        // A null class is rejected explicitly; without this check the first equals call would
        // throw a NullPointerException with no message.
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
        // Each branch reads the proxy's expected schema first so that the proxy class is initialised.
        if (clazz.equals(roVolume.class)) {
            OsObjectSchemaInfo expectedInfo = k1_2.c;
            // The first constructor argument equals the number of addColumnDetails calls in its
            // branch, 3 here; the two agree in every branch below, for example 36 for roTrack and
            // 1 for roSkip and roPlay.
            final io.realm.internal.ColumnInfo columnInfo = new j1_2(3, true);
            // The lookup name is the simple class name, the same string i returns for roVolume.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roVolume");
            ((j1_2)columnInfo).e = ((j1_2)columnInfo).addColumnDetails("hash", "hash", objectSchemaInfo);
            ((j1_2)columnInfo).f = ((j1_2)columnInfo).addColumnDetails("firstTrackIndex", "firstTrackIndex", objectSchemaInfo);
            ((j1_2)columnInfo).g = ((j1_2)columnInfo).addColumnDetails("lastTrackIndex", "lastTrackIndex", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roTrackQueue.class)) {
            OsObjectSchemaInfo expectedInfo = g1_2.d;
            // Five columns, queueId through lastPlayedTrackProductProgress, landing in e to i as
            // the queue branch of copyOrUpdate expects.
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
            // Five columns: hash, trackProductId, lastPlayedDate and the two flags, in e to i.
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
            // roTrack registers 36 columns, e through z and then A through N, matching the 36
            // passed here.
            final io.realm.internal.ColumnInfo columnInfo = new h1_2(36, true);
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
            // Eleven columns, stationId through contentTier in e to o; the five localised-string
            // lists sit in g to k.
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
            // Six columns, hash through isAudiobookChapter, in e to j.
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
            // With one column the object schema lookup is written inline in the call.
            final io.realm.internal.ColumnInfo columnInfo = new W0_2(1, true);
            ((W0_2)columnInfo).e = ((W0_2)columnInfo).addColumnDetails("timestamp", "timestamp", schemaInfo.getObjectSchemaInfo("roSkip"));
            return columnInfo;
        }
        if (clazz.equals(roRelease.class)) {
            OsObjectSchemaInfo expectedInfo = V0_2.h;
            // 24 columns, releaseId through isBlockchain, in e to z and then A and B.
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
            // Four columns, productId first, as read by the copyOrUpdate branch for this class.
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
            // Four columns; e is hash, the key copyOrUpdate matches rows on.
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
            // Eight columns, hash through isFullyDownloaded, in e to l.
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
            // Four columns: id, name, role and image.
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
            // Twelve columns, podcastId through episodes, in e to p.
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
            // Two columns, type and value.
            final io.realm.internal.ColumnInfo columnInfo = new I0_2(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roPluginMetadata");
            ((I0_2)columnInfo).e = ((I0_2)columnInfo).addColumnDetails("type", "type", objectSchemaInfo);
            ((I0_2)columnInfo).f = ((I0_2)columnInfo).addColumnDetails("value", "value", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roPlaylistTrack.class)) {
            OsObjectSchemaInfo expectedInfo = H0_2.c;
            // Two columns, trackId and playlistTrackId.
            final io.realm.internal.ColumnInfo columnInfo = new G0_2(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roPlaylistTrack");
            ((G0_2)columnInfo).e = ((G0_2)columnInfo).addColumnDetails("trackId", "trackId", objectSchemaInfo);
            ((G0_2)columnInfo).f = ((G0_2)columnInfo).addColumnDetails("playlistTrackId", "playlistTrackId", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roPlaylist.class)) {
            OsObjectSchemaInfo expectedInfo = F0_2.g;
            // 17 columns, playlistId through contentTier, in e to u.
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
            // Ten columns, trackId through playerType, in e to n.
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
            // One column, timestamp, with the schema lookup inline as for roSkip.
            final io.realm.internal.ColumnInfo columnInfo = new A0_2(1, true);
            ((A0_2)columnInfo).e = ((A0_2)columnInfo).addColumnDetails("timestamp", "timestamp", schemaInfo.getObjectSchemaInfo("roPlay"));
            return columnInfo;
        }
        if (clazz.equals(roLocalisedString.class)) {
            OsObjectSchemaInfo expectedInfo = z0_2.c;
            // Three columns: hash, language and value.
            final io.realm.internal.ColumnInfo columnInfo = new y0_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roLocalisedString");
            ((y0_2)columnInfo).e = ((y0_2)columnInfo).addColumnDetails("hash", "hash", objectSchemaInfo);
            ((y0_2)columnInfo).f = ((y0_2)columnInfo).addColumnDetails("language", "language", objectSchemaInfo);
            ((y0_2)columnInfo).g = ((y0_2)columnInfo).addColumnDetails("value", "value", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roLabel.class)) {
            OsObjectSchemaInfo expectedInfo = x0_2.c;
            final io.realm.internal.ColumnInfo columnInfo = new w0_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roLabel");
            ((w0_2)columnInfo).e = ((w0_2)columnInfo).addColumnDetails("hash", "hash", objectSchemaInfo);
            ((w0_2)columnInfo).f = ((w0_2)columnInfo).addColumnDetails("id", "id", objectSchemaInfo);
            ((w0_2)columnInfo).g = ((w0_2)columnInfo).addColumnDetails("name", "name", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roEpisodePlayedHistory.class)) {
            OsObjectSchemaInfo expectedInfo = t0_2.c;
            final io.realm.internal.ColumnInfo columnInfo = new s0_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roEpisodePlayedHistory");
            ((s0_2)columnInfo).e = ((s0_2)columnInfo).addColumnDetails("episodeId", "episodeId", objectSchemaInfo);
            ((s0_2)columnInfo).f = ((s0_2)columnInfo).addColumnDetails("elapsedTime", "elapsedTime", objectSchemaInfo);
            ((s0_2)columnInfo).g = ((s0_2)columnInfo).addColumnDetails("isFinished", "isFinished", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roEpisode.class)) {
            OsObjectSchemaInfo expectedInfo = v0_2.d;
            // Twelve columns, episodeId through allowStream, in e to p.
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
            // Five columns; audiobookChapterId is first and audiobookId second.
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
            // 13 columns, audiobookChapterId through allowStream, in e to q.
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
            // Twelve columns, audiobookId through authors, in e to p.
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
            final io.realm.internal.ColumnInfo columnInfo = new e0_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("roArtistInfo");
            ((e0_2)columnInfo).e = ((e0_2)columnInfo).addColumnDetails("artistId", "artistId", objectSchemaInfo);
            ((e0_2)columnInfo).f = ((e0_2)columnInfo).addColumnDetails("name", "name", objectSchemaInfo);
            ((e0_2)columnInfo).g = ((e0_2)columnInfo).addColumnDetails("translations", "translations", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(roArtist.class)) {
            OsObjectSchemaInfo expectedInfo = h0_2.d;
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
            // Seven columns, albumId through translations, in e to k.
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
            // Six columns, alarmId through isSwitchedOn, in e to j.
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
        // A class that is not one of the 31 raises the missing-proxy exception.
        throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
    }

    /**
     * Returns a new map from each of the 31 model classes to the expected object schema read from
     * a static field of another class. The map is rebuilt on every call, so a caller that changes
     * it does not affect later calls.
     */
    @Override
    public final HashMap e() {
        // Capacity 31 equals the number of put calls below.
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

    /**
     * Returns the unmodifiable set built in the static initializer, the same instance on each
     * call.
     */
    @Override
    public final Set g() {
        return modelClasses;
    }

    /**
     * Maps a model class to its simple name, the string createColumnInfo uses for schema lookup
     * and that d maps back. equals matches exact classes only, so a proxy subclass reaches the
     * exception at the end, and a null class throws NullPointerException at the first comparison.
     */
    @Override
    public final String i(Class clazz) {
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
        // Any class not compared above raises the missing-proxy exception.
        throw getMissingProxyClassException(clazz);
    }

    // Resolves a model class from its simple class name.
    @SuppressWarnings("cast")
    @Override
    public final Class d(String className) {
        // Both a null and an empty name raise NullPointerException with the same message used for
        // a null class elsewhere.
        if (className == null || className.isEmpty()) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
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
        // Example: d("roTrack") returns roTrack.class, while "roTracks" or a fully qualified class
        // name reaches this point and throws RealmException quoting the name.
        throw new RealmException("'" + className + "' is not part of the schema for this Realm.");
    }

    // roSkip, roPluginMetadata, roPlaybackState and roPlay are not in this list.
    @Override
    public final boolean j(Class clazz) {
        // True when clazz is one of the 27 listed classes or any subclass of one, a proxy
        // included, since isAssignableFrom accepts subclasses. An unknown class gives false rather
        // than throwing. The four model classes left out are the same four whose copyOrUpdate
        // branches take no update flag or, for roSkip, do no primary-key lookup.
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


    /**
     * Writes object as a new row and returns its object key; a live managed object of this Realm
     * file is not written again and its current key is returned. Classes with a primary key throw
     * on a duplicate instead of overwriting. Linked objects reuse row keys already in cache or are
     * inserted recursively with the same cache. Some classes are written inline with native
     * setters, the rest through the matching proxy class.
     */
    @Override
    public final long insert(Realm realm, RealmObject object, HashMap cache) {
        Class clazz;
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
            // Frozen proxies and proxies of another file are inserted as new rows. Only a live
            // proxy whose Realm path equals this Realm's path returns its existing object key, and
            // unlike copyOrUpdate this branch compares no thread ids.
            if (queue instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(queue)) {
                io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) queue;
                if ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm() != null
                        && ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm()).getPath().equals(realm.getPath())) {
                    return ((io.realm.internal.Row) proxy.realmGet$proxyState().getRow$realm()).getObjectKey();
                }
            }
            Table table = realm.getSchema().getTable(roTrackQueue.class);
            long tableNativePtr = table.getNativePtr();
            TrackQueueColumnInfo columnInfo = (TrackQueueColumnInfo) realm.getSchema().getColumnInfo(roTrackQueue.class);
            long pkColumnKey = columnInfo.queueIdColKey;
            Integer primaryKeyValue = queue.realmGet$queueId();
            // The key check runs before any row is created. Example: inserting a queue with
            // queueId 3 when a row with queueId 3 exists throws; the helper raises it, and the
            // throw null statement after it keeps control from reaching row creation either way,
            // so no row is made and cache is untouched.
            if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, queue.realmGet$queueId()) != -1L) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            // The row is created with its primary key already in place; the remaining columns are
            // then set one by one on the same table pointer.
            long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, queue.realmGet$queueId());
            // Recording the row key before any list is written lets a linked object that leads
            // back to this queue find the key instead of being inserted twice.
            cache.put(queue, createRowWithPrimaryKey);
            String queueType = queue.realmGet$queueType();
            // A null queueType is simply not written, leaving the column as the new row has it;
            // the collection path in m writes an explicit null instead.
            if (queueType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.queueTypeColKey, createRowWithPrimaryKey, queueType, false);
            }
            RealmList sourcedTrackProducts = queue.realmGet$sourcedTrackProducts();
            if (sourcedTrackProducts != null) {
                // The OsList wraps the new row's list column, and elements are appended in source
                // order. An element already in cache is linked by its recorded key; any other is
                // inserted through its proxy class first.
                OsList list = new OsList(table.getUncheckedRow(createRowWithPrimaryKey), columnInfo.sourcedTrackProductsColKey);
                for (roSourcedTrackProduct product : (Iterable<roSourcedTrackProduct>) sourcedTrackProducts) {
                    Long rowKey = (Long) cache.get(product);
                    if (rowKey == null) {
                        rowKey = SourcedTrackProductRealmProxy.insert(realm, product, cache);
                    }
                    list.addRow(rowKey);
                }
            }
            // Both last-played values are stored with nativeSetLong.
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
            // hash is the primary key here, so two histories with equal hashes cannot both be
            // inserted.
            long pkColumnKey = columnInfo.hashColKey;
            Integer primaryKeyValue = history.realmGet$hash();
            if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, history.realmGet$hash()) != -1L) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, history.realmGet$hash());
            cache.put(history, createRowWithPrimaryKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.trackProductIdColKey, createRowWithPrimaryKey,
                    history.realmGet$trackProductId(), false);
            // lastPlayedDate is stored with nativeSetLong, as a plain number, unlike the Date
            // columns of roPlaylist further down, which use timestamps.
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
            // Same pattern as the queue branch, with stationId as the key and five lists of
            // localised strings.
            Table table = realm.getSchema().getTable(roStation.class);
            long tableNativePtr = table.getNativePtr();
            StationColumnInfo columnInfo = (StationColumnInfo) realm.getSchema().getColumnInfo(roStation.class);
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
            // Each of the five lists becomes its own OsList on the new row; a string already
            // inserted, for example because it also appears in another list of the same station,
            // is linked by key rather than inserted again.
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
            // bannerUrl and playUrl are skipped when null; isActive and contentTier are always
            // written.
            String bannerUrl = station.realmGet$bannerUrl();
            if (bannerUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bannerUrlColKey, createRowWithPrimaryKey, bannerUrl, false);
            }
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
        // roSkip has no primary key, so this branch performs no duplicate check.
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
            // createRow adds a row without a key, so inserting two separate skips with equal
            // timestamps gives two rows.
            long createRow = OsObject.createRow(table);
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
            // productId is the primary key, checked before the row is created.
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
            // hash is the key; productId is an ordinary column written after creation.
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
            // roProduct is keyed by hash, and its trackProductIds column holds plain numbers
            // rather than links.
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
            // trackProductIds holds Integer values, not links: a null element becomes a null entry
            // and each other element is stored as a long, in source order. Example: [7, null, 9]
            // becomes three entries, the middle one null.
            RealmList trackProductIds = product.realmGet$trackProductIds();
            if (trackProductIds != null) {
                OsList list = new OsList(table.getUncheckedRow(createRowWithPrimaryKey), columnInfo.trackProductIdsColKey);
                for (Integer trackProductId : (Iterable<Integer>) trackProductIds) {
                    if (trackProductId == null) {
                        list.addNull();
                        continue;
                    }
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
            // podcastId is the key; the string columns that follow are written only when not null.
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
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isExplicitColKey, createRowWithPrimaryKey,
                    podcast.realmGet$isExplicit(), false);
            // priority is stored with nativeSetBoolean, like isExplicit.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.priorityColKey, createRowWithPrimaryKey,
                    podcast.realmGet$priority(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.seriesCountColKey, createRowWithPrimaryKey,
                    podcast.realmGet$seriesCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.episodeCountColKey, createRowWithPrimaryKey,
                    podcast.realmGet$episodeCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, createRowWithPrimaryKey,
                    podcast.realmGet$duration(), false);
            // hosts links to roPodcastHostInfo rows, each reused from cache or inserted through
            // its proxy class.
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
            // episodes links to roEpisode rows, handled the same way as hosts.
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
            // playlistId is the key; name and description below are lists of localised strings,
            // not single strings.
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
            // creatorId, trackCount, publicTrackCount and duration are always written; creatorName
            // and creatorImage only when not null.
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
            // Dates are stored as timestamps from getTime(), in milliseconds since the epoch; a
            // null date is skipped.
            Date createDate = playlist.realmGet$createDate();
            if (createDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createDateColKey, createRowWithPrimaryKey,
                        createDate.getTime(), false);
            }
            Date updateDate = playlist.realmGet$updateDate();
            if (updateDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateColKey, createRowWithPrimaryKey,
                        updateDate.getTime(), false);
            }
            // trackIds links to roPlaylistTrack rows rather than holding plain ids; each is reused
            // from cache or inserted through the playlist track proxy.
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
            // roPlaybackState has no primary key, so each insert adds a row, even for an identical
            // state.
            long createRow = OsObject.createRow(table);
            cache.put(state, createRow);
            Table.nativeSetLong(tableNativePtr, columnInfo.trackIdColKey, createRow, state.realmGet$trackId(), false);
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
            // sourceId and timestamp are always written; the string columns around them are
            // skipped when null.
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
            // roPlay, like roSkip, is stored with createRow and a single timestamp column, so
            // every insert adds a row.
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
            // episodeId is the key; elapsedTime and isFinished are written after creation.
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
            // audiobookId is the key for this history class.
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
            // The key is audiobookChapterId; audiobookId here is an ordinary column, so many
            // chapter histories can share one audiobookId.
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
        // roAlarm is the last class tested; any other class reaching this point is unknown and
        // throws.
        if (!clazz.equals(roAlarm.class)) {
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return AlarmRealmProxy.insert(realm, (roAlarm) object, cache);
    }

    // Delegates to the generated proxy of the object's model class.
    @Override
    public final long l(Realm realm, RealmModel obj, HashMap map) {
        // Proxy instances are subclasses of the model class.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        // Each branch hands the object and map to the insert method of the matching proxy class,
        // with no inline code; a class outside the 31 throws the missing-proxy exception.
        if (clazz.equals(roVolume.class)) {
            return VolumeRealmProxy.insert(realm, (roVolume) obj, map);
        } else if (clazz.equals(roTrackQueue.class)) {
            return TrackQueueRealmProxy.insert(realm, (roTrackQueue) obj, map);
        } else if (clazz.equals(roTrackProductHistory.class)) {
            return TrackProductHistoryRealmProxy.insert(realm, (roTrackProductHistory) obj, map);
        } else if (clazz.equals(roTrack.class)) {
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
            return AlarmRealmProxy.insert(realm, (roAlarm) obj, map);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts or updates the elements of collection. The first element's class selects the code
     * for all of them: the first goes through that proxy class's single-object insertOrUpdate, and
     * any remaining elements are then handled inline here or handed, as the rest of the iterator,
     * to the proxy class. One cache, mapping source objects to row keys, is shared across the
     * whole call so repeated objects and shared links are written once.
     */
    @Override
    public final void m(Realm realm, ArrayList collection) {
        Iterator<? extends RealmModel> iterator = collection.iterator();
        RealmModel object = null;
        // The cache starts sized to the collection.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long> (collection.size());
        // An empty collection writes nothing.
        if (iterator.hasNext()) {
            //  获取集合中的第一个元素
            object = iterator.next();
            Class clazz;

            if (object instanceof RealmObjectProxy) {
                clazz = object.getClass().getSuperclass();
            } else {
                clazz = object.getClass();
            }
            //  将Object转为对应的具体接口
            if (clazz.equals(roVolume.class)) {
                // The iterator has already moved past the first element, so the bulk code below
                // sees only the remaining ones.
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

            // With a single element the method ends here. Otherwise all later elements are treated
            // as the first element's class: in the inline loops, one of another class fails its
            // cast with ClassCastException unless it is already cached or is a live object of this
            // file, both of which are skipped before any cast.
            if (iterator.hasNext()) {
                //  相同类型逻辑
                if (clazz.equals(roVolume.class)) {
                    OsObjectSchemaInfo classObpjectSchema = com_galraro_data_realm_model_roVolumeRealmProxy.expectedObjectSchemaInfo;

                    Table table = realm.schema.getTable(roVolume.class);
                    // The native table pointer is fetched once and used by every setter in the
                    // loop.
                    long tableNativePtr = table.nativeTableRefPtr;

                    com_galraro_data_realm_model_roVolumeRealmProxy.roVolumeColumnInfo columnInfo = (com_galraro_data_realm_model_roVolumeRealmProxy.roVolumeColumnInfo) realm.schema.getColumnInfo(roVolume.class);
                    long primaryKeyColumnIndex = columnInfo.hashColKey;
                    // rowIndex holds the key of the row being written and is reassigned for each
                    // element.
                    long rowIndex = Table.NO_MATCH;

                    while(iterator.hasNext()) {
                        RealmModel next = iterator.next();
                        // An element already in cache has been written earlier in this call and is
                        // skipped.
                        if (cache.containsKey(next)) {
                            continue;
                        }
                        // A live object of this same file, matched by canonical path, is not
                        // written: its current object key is recorded in cache so later links
                        // resolve to it, and the loop moves on.
                        if (next instanceof RealmObjectProxy && !RealmObject.isFrozen(next)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) next;
                            if(((BaseRealm)proxy.realmGet$proxyState().realm) != null && ((BaseRealm)proxy.realmGet$proxyState().realm).configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                cache.put(next, ((Row)proxy.realmGet$proxyState().row).getObjectKey());
                                continue;
                            }
                        }
                        ((roVolume) next).realmGet$hash();
                        // Upsert by hash. Example: hash 10 already stored and hash 11 not: the
                        // element with 10 reuses its row and overwrites firstTrackIndex and
                        // lastTrackIndex, the one with 11 gets a new row keyed 11.
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, ((roVolume) next).realmGet$hash());
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, ((roVolume) next).realmGet$hash());
                        }
                        // The row key is cached before any field is written.
                        cache.put(next, rowIndex);

                        Table.nativeSetLong(tableNativePtr, columnInfo.firstTrackIndexColKey, rowIndex, ((roVolume) next).realmGet$firstTrackIndex(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.lastTrackIndexColKey, rowIndex, ((roVolume) next).realmGet$lastTrackIndex(), false);

                    }

                } else if (clazz.equals(roTrackQueue.class)) {
                    OsObjectSchemaInfo classObpjectSchema = com_galraro_data_realm_model_roTrackQueueRealmProxy.expectedObjectSchemaInfo;

                    Table table = realm.schema.getTable(roTrackQueue.class);
                    long tableNativePtr = table.nativeTableRefPtr;

                    com_galraro_data_realm_model_roTrackQueueRealmProxy.roTrackQueueColumnInfo columnInfo = (com_galraro_data_realm_model_roTrackQueueRealmProxy.roTrackQueueColumnInfo) realm.schema.getColumnInfo(roTrackQueue.class);
                    // queueId is the upsert key for queues.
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
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, ((roTrackQueue) next).realmGet$queueId());
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, ((roTrackQueue) next).realmGet$queueId());
                        }
                        cache.put(next, rowIndex);

                        // Unlike insert, a null queueType is written as an explicit null, so
                        // updating a stored queue clears a previous value.
                        String realmGet$queueType = ((roTrackQueue) next).realmGet$queueType();
                        if (realmGet$queueType != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.queueTypeColKey, rowIndex, realmGet$queueType, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.queueTypeColKey, rowIndex, false);
                        }
                        // The OsList is bound to the row's current list, which for a reused row
                        // may already hold links from an earlier write.
                        OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sourcedTrackProductsColKey);
                        RealmList<roSourcedTrackProduct> sourcedTrackProductList = ((roTrackQueue) next).realmGet$sourcedTrackProducts();
                        // When source and stored lists have the same length, the list is not
                        // cleared; the loop walks positions 0 to size-1 and hands each resolved
                        // row key, with the list and position, to a static helper.
                        if (sourcedTrackProductList != null && sourcedTrackProductList.size() == osList.size()) {
                            int objects = sourcedTrackProductList.size();
                            // The for statement has no increment of its own; i takes whatever the
                            // helper returns, so termination depends on that return value.
                            for (int i = 0; i < objects; ) {
                                roSourcedTrackProduct linkedObject = sourcedTrackProductList.get(i);
                                Long cachedlinkIndex = cache.get(linkedObject);
                                // A linked product not yet written in this call is upserted
                                // through its proxy class first, with the same cache, and its row
                                // key is used.
                                if(cachedlinkIndex == null) {
                                    cachedlinkIndex = com_galraro_data_realm_model_roSourcedTrackProductRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                                }
                                // 写入第 i 个链接，返回下一个下标
                                i = com.google.android.gms.internal.pal.a_2.f(cachedlinkIndex, osList, i, i, 1);
                            }
                        } else {
                            // A length mismatch or a null source list empties the stored list,
                            // then refills it in source order. Example: four stored links and a
                            // source of two leave a list of two; a null source leaves it empty.
                            osList.removeAll();
                            if (sourcedTrackProductList != null) {
                                for (roSourcedTrackProduct linkedObject : sourcedTrackProductList) {
                                    Long cachedlinkIndex = cache.get(linkedObject);
                                    if(cachedlinkIndex == null) {
                                        cachedlinkIndex = com_galraro_data_realm_model_roSourcedTrackProductRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                                    }
                                    osList.addRow(cachedlinkIndex);
                                }
                            }
                        }
                        // Both last-played values are overwritten on every upsert.
                        Table.nativeSetLong(tableNativePtr, columnInfo.lastPlayedTrackProductIndexColKey, rowIndex, ((roTrackQueue) next).realmGet$lastPlayedTrackProductIndex(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.lastPlayedTrackProductProgressColKey, rowIndex, ((roTrackQueue) next).realmGet$lastPlayedTrackProductProgress(), false);

                    }

                } else if (clazz.equals(roTrackProductHistory.class)) {
                    OsObjectSchemaInfo classObpjectSchema = com_galraro_data_realm_model_roTrackProductHistoryRealmProxy.expectedObjectSchemaInfo;

                    Table table = realm.schema.getTable(roTrackProductHistory.class);
                    long tableNativePtr = table.nativeTableRefPtr;

                    com_galraro_data_realm_model_roTrackProductHistoryRealmProxy.roTrackProductHistoryColumnInfo columnInfo = (com_galraro_data_realm_model_roTrackProductHistoryRealmProxy.roTrackProductHistoryColumnInfo) realm.schema.getColumnInfo(roTrackProductHistory.class);
                    // hash is the upsert key for track product histories; all four other columns
                    // are overwritten each time.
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
                    // trackId is the upsert key; every other column of a matching row is
                    // overwritten, with nulls written as nulls.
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
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, ((roTrack) next).realmGet$trackId());
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, ((roTrack) next).realmGet$trackId());
                        }
                        cache.put(next, rowIndex);

                        // playlistTrackId, songId and releaseId are long columns and always
                        // written.
                        Table.nativeSetLong(tableNativePtr, columnInfo.playlistTrackIdColKey, rowIndex, ((roTrack) next).realmGet$playlistTrackId(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.songIdColKey, rowIndex, ((roTrack) next).realmGet$songId(), false);
                        String realmGet$isrc = ((roTrack) next).realmGet$isrc();
                        if (realmGet$isrc != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.isrcColKey, rowIndex, realmGet$isrc, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.isrcColKey, rowIndex, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.releaseIdColKey, rowIndex, ((roTrack) next).realmGet$releaseId(), false);
                        // artists, artistTranslations and releaseArtists are three separate lists
                        // of roArtistInfo links, each reconciled with the same equal-length or
                        // clear-and-refill rule.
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
                        // osList is reassigned for each list column; each new OsList is built from
                        // the row and that column's key, so nothing carries over between columns.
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
                        // name, originalCredit, sample, releaseName, image, cuePoints and
                        // lyricFindId all follow the same rule: a null source value becomes a null
                        // in the row.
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
                        // The boolean and long columns between the lists are overwritten
                        // unconditionally.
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
                        // video is a single link to another roTrack. A linked track not yet in
                        // cache is upserted first through the track proxy's insertOrUpdate; a
                        // track whose video is itself finds its own key in cache, since the
                        // element was cached before its fields were written.
                        roTrack cacheitem = ((roTrack) next).realmGet$video();
                        if (cacheitem != null) {
                            Long cacheIndex = cache.get(cacheitem);
                            if (cacheIndex == null) {
                                cacheIndex = com_galraro_data_realm_model_roTrackRealmProxy.insertOrUpdate(realm, cacheitem, cache);
                            }
                            Table.nativeSetLink(tableNativePtr, columnInfo.videoColKey, rowIndex, cacheIndex, false);
                        } else {
                            // A null video removes any stored link instead of leaving the old one.
                            Table.nativeNullifyLink(tableNativePtr, columnInfo.videoColKey, rowIndex);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVideoColKey, rowIndex, ((roTrack) next).realmGet$isVideo(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isKaraokeColKey, rowIndex, ((roTrack) next).realmGet$isKaraoke(), false);
                        // vote is a nullable Boolean, so null is stored as null rather than false.
                        Boolean realmGet$vote = ((roTrack) next).realmGet$vote();
                        if (realmGet$vote != null) {
                            Table.nativeSetBoolean(tableNativePtr, columnInfo.voteColKey, rowIndex, realmGet$vote, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.voteColKey, rowIndex, false);
                        }
                        // pluginMetadata links to roPluginMetadata rows through that class's proxy
                        // insertOrUpdate, under the same list rule.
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
                        // translations, descriptions and closedCaptionsLanguages are lists of
                        // roLocalisedString links, each upserted through the localised-string
                        // proxy when not cached.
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
                        // position is a long column, written every time.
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
                    // For roStation the rest of the iterator, already past the first element, is
                    // handed to the proxy class.
                    com_galraro_data_realm_model_roStationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roSourcedTrackProduct.class)) {
                    OsObjectSchemaInfo classObpjectSchema = com_galraro_data_realm_model_roSourcedTrackProductRealmProxy.expectedObjectSchemaInfo;

                    Table table = realm.schema.getTable(roSourcedTrackProduct.class);
                    long tableNativePtr = table.nativeTableRefPtr;

                    com_galraro_data_realm_model_roSourcedTrackProductRealmProxy.roSourcedTrackProductColumnInfo columnInfo = (com_galraro_data_realm_model_roSourcedTrackProductRealmProxy.roSourcedTrackProductColumnInfo) realm.schema.getColumnInfo(roSourcedTrackProduct.class);
                    // hash is the upsert key for sourced track products.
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
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, ((roSourcedTrackProduct) next).realmGet$hash());
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, ((roSourcedTrackProduct) next).realmGet$hash());
                        }
                        cache.put(next, rowIndex);

                        // sourceId and trackProductId are always written; a null sourceType
                        // becomes a null in the row.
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
                    // roSkip has no key column, so there is no lookup in this loop.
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
                        // Every element not cached and not a live object of this file gets a new
                        // row. Example: three distinct skips with equal timestamps produce three
                        // rows.
                        rowIndex = OsObject.createRow(table);
                        cache.put(next, rowIndex);

                        Table.nativeSetLong(tableNativePtr, columnInfo.timestampColKey, rowIndex, ((roSkip) next).realmGet$timestamp(), false);

                    }

                } else if (clazz.equals(roRelease.class)) {
                    // roRelease hands the rest of the iterator to its proxy class.
                    com_galraro_data_realm_model_roReleaseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(roProductPlaybackInfo.class)) {
                    OsObjectSchemaInfo classObpjectSchema = com_galraro_data_realm_model_roProductPlaybackInfoRealmProxy.expectedObjectSchemaInfo;

                    Table table = realm.schema.getTable(roProductPlaybackInfo.class);
                    long tableNativePtr = table.nativeTableRefPtr;

                    com_galraro_data_realm_model_roProductPlaybackInfoRealmProxy.roProductPlaybackInfoColumnInfo columnInfo = (com_galraro_data_realm_model_roProductPlaybackInfoRealmProxy.roProductPlaybackInfoColumnInfo) realm.schema.getColumnInfo(roProductPlaybackInfo.class);
                    // productId is the upsert key here, as in copyOrUpdate.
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
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, ((roProductPlaybackInfo) next).realmGet$productId());
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, ((roProductPlaybackInfo) next).realmGet$productId());
                        }
                        cache.put(next, rowIndex);

                        // A null productType is written as null, clearing any stored value on a
                        // reused row.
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
                    // From roProductHistory through roAlarm each branch hands the rest of the
                    // iterator to its proxy class.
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
                    // Unreachable for the classes above; any other first-element class already
                    // threw in the first dispatch.
                    throw RealmProxyMediator.getMissingProxyClassException(clazz);
                }
            }
        }
    }

    // None of the model classes is an embedded object.
    @Override
    public final boolean isEmbedded(Class clazz) {
        // Answers false for every one of the 31 classes; unlike j, an unknown class throws rather
        // than returning false.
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
            // A class outside the 31 raises the missing-proxy exception.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    // The proxy constructors read their realm, row and column info from the thread's object context.
    @Override
    public final RealmModel newInstance(Class clazz, BaseRealm realm, Row row, ColumnInfo columnInfo, boolean addToRow, List linkedQueries) {
        // Creates the proxy for clazz bound to row. Proxies are built with no-argument
        // constructors, so realm, row, column info, addToRow and linkedQueries reach them through
        // this thread's object context, which is filled first.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context must be filled before any proxy constructor runs.
            objectContext.set(realm, row, columnInfo, addToRow, linkedQueries);
            // The null check runs after the context is set; the finally block still clears it when
            // the exception is thrown.
            if (clazz == null) {
                throw new NullPointerException("A class extending RealmObject must be provided");
            } else if (clazz.equals(roVolume.class)) {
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
                // An unknown class throws here, and the finally block still clears the context.
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing after every call, whether it returns or throws, keeps a later construction
            // on this thread from picking up this row.
            objectContext.clear();
        }
    }

    @Override
    public final boolean transformerApplied() {
        // Always answers true.
        return true;
    }

    @Override
    public final void updateEmbeddedObject(io.realm.Realm realm, RealmModel realmObject, RealmModel object, HashMap cache, Set excludeFields) {
        // Every branch throws: none of the 31 classes is embedded, in line with isEmbedded, and
        // any other class gets the missing-proxy exception. The class tested is object's
        // superclass, which for a proxy is the model class.
        Class clazz = object.getClass().getSuperclass();
        if (clazz.equals(roVolume.class)) {
            // The exception names the fully qualified model class.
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
            // Reached when the superclass is none of the 31 model classes.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }
}
