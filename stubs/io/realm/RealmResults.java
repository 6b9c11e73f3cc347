/*
 * Stand-in for io.realm.RealmResults, what RealmQuery.findAll returns (see Realm.java for why Realm has a
 * stand-in). Unlike Realm's live results, it holds the objects that matched when the query ran.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> objects;

    RealmResults(Realm realm, List<E> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** A copy of the results that stays the same while their objects are deleted. */
    public RealmResults<E> createSnapshot() {
        return new RealmResults<>(realm, new java.util.ArrayList<>(objects));
    }

    /** Waits for the query's results; these are filled when the query runs, so they are always loaded. */
    public boolean load() {
        return true;
    }

    /** Deletes every object in the results that is still stored; false when the results were empty. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        if (objects.isEmpty()) {
            return false;
        }
        for (E object : objects) {
            if (RealmObject.isValid(object)) {
                RealmObject.deleteFromRealm(object);
            }
        }
        objects.clear();
        return true;
    }

    /** These results already hold a fixed set of objects, so they are their own frozen copy. */
    public RealmResults<E> freeze() {
        return this;
    }
}
