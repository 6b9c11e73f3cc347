/*
 * Stand-in for io.realm.exceptions.RealmFileException, thrown by Realm when its file can't be opened (see
 * io/realm/Realm.java for why Realm has a stand-in; the in-memory stand-in opens no file).
 */
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {

    public RealmFileException(String message) {
        super(message);
    }
}
