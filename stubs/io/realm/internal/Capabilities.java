/*
 * Stand-in for io.realm.internal.Capabilities, the thread check Realm makes before it delivers change
 * notifications (see io/realm/Realm.java for why Realm has a stand-in). The in-memory stand-in delivers none, so
 * nothing calls it; the app's merged class that carries the Android implementation implements it.
 */
package io.realm.internal;

public interface Capabilities {

    void checkCanDeliverNotification(String exceptionMessage);
}
