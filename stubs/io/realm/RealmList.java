/*
 * Stand-in for io.realm.RealmList, the list type of the ro* models' to-many fields (see Realm.java for why Realm
 * has a stand-in). Here it is a plain list: Realm copies its items into the tables when it stores the object that
 * holds it.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        addAll(Arrays.asList(objects));
    }
}
