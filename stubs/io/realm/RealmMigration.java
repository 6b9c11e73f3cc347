/*
 * Stand-in for io.realm.RealmMigration, the type RealmConfiguration.Builder.migration takes (see Realm.java for why
 * Realm has a stand-in). The in-memory databases start empty at each launch, so there is never an older schema to
 * migrate and no member is called.
 */
package io.realm;

public interface RealmMigration {
}
