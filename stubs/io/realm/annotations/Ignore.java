/*
 * Stand-in for io.realm.annotations.Ignore (see io/realm/Realm.java for why Realm has a stand-in): a field so marked
 * is not stored, so copies into and out of the Realm leave it at its default.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
