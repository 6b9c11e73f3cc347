/*
 * Stand-in for io.realm.annotations.PrimaryKey (see io/realm/Realm.java for why Realm has a stand-in): marks the
 * field by which insertOrUpdate and copyToRealmOrUpdate find the stored object to overwrite.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
