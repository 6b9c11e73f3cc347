/*
 * Stand-in for io.realm.Sort, the order RealmQuery.sort takes (see Realm.java for why Realm has a stand-in).
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
