/*
 * Stand-in for io.realm.Realm (Realm Java 10): the real one needs Realm's native core, which loads only on
 * Android. This one keeps each configuration's objects in memory, one table per model class, for as long as
 * the process lives, and answers the queries the app makes over them.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Gives each instance the shared Store for its file path and copies models into and out of that
 * store's tables by reflection. A transaction holds the store's lock and keeps copies of the table
 * lists so that cancel can put them back. Unlike Realm, instances are not tied to the thread that
 * made them and are not reference-counted: getInstance returns a new one on every call, and close
 * affects only that one.
 */
public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> stores = new HashMap<>();
    /** Where Realm keeps its files: the app's files directory, as Realm.init takes it from the context. */
    private static java.io.File directory;

    /** One database: its tables and the lock that lets one write transaction run at a time. */
    static final class Store {
        final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
        final ReentrantLock writeLock = new ReentrantLock();
    }

    private final RealmConfiguration configuration;
    final Store store;
    private Map<Class<?>, List<RealmModel>> snapshot;
    private boolean closed;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        directory = context.getFilesDir();
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration, stores.computeIfAbsent(new java.io.File(directory, configuration.getRealmFileName()).getPath(), name -> new Store()));
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        synchronized (store) {
            snapshot = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> table : store.tables.entrySet()) {
                snapshot.put(table.getKey(), new ArrayList<>(table.getValue()));
            }
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        snapshot = null;
        store.writeLock.unlock();
    }

    /** Puts the tables back as they were at beginTransaction (changes made to stored objects' fields stay). */
    public void cancelTransaction() {
        // Realm also rolls back field writes made in the transaction, so a stored object changed
        // and then cancelled keeps its new values here but not in Realm.
        checkInTransaction();
        synchronized (store) {
            store.tables.clear();
            store.tables.putAll(snapshot);
            for (List<RealmModel> table : snapshot.values()) {
                for (RealmModel object : table) {
                    ((RealmObject) object).store = store;
                    ((RealmObject) object).deleted = false;
                }
            }
        }
        snapshot = null;
        store.writeLock.unlock();
    }

    public boolean isInTransaction() {
        return snapshot != null;
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return store(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkHasPrimaryKey(object);
        return store(object, true);
    }

    public void insert(RealmModel object) {
        store(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            store(object, false);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        store(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            store(object, true);
        }
    }

    /** A detached deep copy: changing it leaves the stored object as it is. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        if (!RealmObject.isValid(object) || !RealmObject.isManaged(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return (E) copy(object, null, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (isInTransaction()) {
            cancelTransaction();
        }
        closed = true;
    }

    List<RealmModel> table(Class<?> clazz) {
        synchronized (store) {
            return new ArrayList<>(store.tables.getOrDefault(clazz, new ArrayList<>()));
        }
    }

    static void remove(RealmObject object) {
        Store store = object.store;
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        synchronized (store) {
            List<RealmModel> table = store.tables.get(object.getClass());
            if (table != null) {
                table.removeIf(stored -> stored == object);
            }
        }
        object.store = null;
        object.deleted = true;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E store(E object, boolean update) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (store) {
            return (E) copy(object, update, new IdentityHashMap<>());
        }
    }

    /**
     * Deep-copies object with the objects and lists it holds: into this Realm's tables when update is set
     * (true: an object whose primary key is stored already overwrites the stored one; false: it is an error),
     * out of the Realm as detached objects when update is null.
     */
    @SuppressWarnings("unchecked")
    private RealmModel copy(RealmModel object, Boolean update, Map<Object, Object> copies) {
        RealmModel copy = (RealmModel) copies.get(object);
        // A model that implements RealmModel without extending RealmObject fails this cast with a
        // ClassCastException, whereas Realm accepts such classes when they are annotated
        // @RealmClass.
        if (copy != null || update != null && ((RealmObject) object).store == store) {
            return copy != null ? copy : object;
        }
        Field primaryKey = primaryKey(object.getClass());
        if (update != null && primaryKey != null) {
            Object key = read(primaryKey, object);
            for (RealmModel stored : store.tables.getOrDefault(object.getClass(), new ArrayList<>())) {
                if (Objects.equals(read(primaryKey, stored), key)) {
                    if (!update) {
                        throw new RealmException("Primary key value already exists: " + key);
                    }
                    copy = stored;
                }
            }
        }
        try {
            if (copy == null) {
                // Stored copies are plain instances of the model class, not managed proxies, so
                // assigning their fields outside a write transaction is not refused here as it is
                // in Realm.
                copy = object.getClass().getDeclaredConstructor().newInstance();
                if (update != null) {
                    ((RealmObject) copy).store = store;
                    store.tables.computeIfAbsent(object.getClass(), clazz -> new ArrayList<>()).add(copy);
                }
            }
            copies.put(object, copy);
            for (Field field : fields(object.getClass())) {
                Object value = field.get(object);
                if (value instanceof RealmModel) {
                    value = copy((RealmModel) value, update, copies);
                } else if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object item : (RealmList<Object>) value) {
                        list.add(item instanceof RealmModel ? copy((RealmModel) item, update, copies) : item);
                    }
                    value = list;
                }
                field.set(copy, value);
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not copy " + object.getClass().getName(), e);
        }
    }

    /** The persisted fields of a model class: its own and its superclasses' below RealmObject, without @Ignore. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isAnnotationPresent(Ignore.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not read " + field.getName(), e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static void checkHasPrimaryKey(RealmModel object) {
        if (object != null && primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }
}
