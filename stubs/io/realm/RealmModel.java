/*
 * Stand-in for io.realm.RealmModel: the marker interface of Realm model classes (see Realm.java for why Realm
 * has a stand-in).
 */
package io.realm;

public interface RealmModel {
}
