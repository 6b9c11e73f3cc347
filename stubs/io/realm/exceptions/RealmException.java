/*
 * Stand-in for io.realm.exceptions.RealmException (see io/realm/Realm.java for why Realm has a stand-in).
 */
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
