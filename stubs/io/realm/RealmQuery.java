/*
 * Stand-in for io.realm.RealmQuery (see Realm.java for why Realm has a stand-in): the conditions and the order
 * the app chains on a query are kept and checked against the objects of the model's table when the query runs.
 * As in Realm, each condition changes this query and returns it.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, stored -> Objects.equals(stored, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, stored -> compare(stored, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, stored -> compare(stored, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, stored -> Objects.equals(stored, value));
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return where(fieldName, stored -> Arrays.stream(values).anyMatch(value -> compare(stored, value) == 0));
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return where(fieldName, stored -> Arrays.stream(values).anyMatch(value -> compare(stored, value) == 0));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return where(fieldName, stored -> Arrays.asList(values).contains(stored));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return where(fieldName, stored -> stored != null && compare(stored, value) > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return where(fieldName, stored -> stored != null && compare(stored, value) > 0);
    }

    /** Inclusive at both ends. */
    public RealmQuery<E> between(String fieldName, long from, long to) {
        return where(fieldName, stored -> stored != null && compare(stored, from) >= 0 && compare(stored, to) <= 0);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** Nulls come first in ascending order, as in Realm. */
    @SuppressWarnings("unchecked")
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = Realm.field(clazz, fieldName);
        Comparator<Object> byField = Comparator.comparing(object -> (Comparable<Object>) Realm.read(field, object),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? byField.reversed() : byField;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        realm.checkOpen();
        List<E> found = new ArrayList<>();
        for (RealmModel object : realm.table(clazz)) {
            if (conditions.stream().allMatch(condition -> condition.test(object))) {
                found.add((E) object);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return new RealmResults<>(realm, found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return findAll().size();
    }

    /**
     * Unlike Realm, which checks that the Realm is still open each time a condition is added, this
     * adds the condition unchecked and touches the Realm only when findAll runs.
     */
    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        Field field = Realm.field(clazz, fieldName);
        conditions.add(object -> test.test(Realm.read(field, object)));
        return this;
    }

    /** Numbers of any width compare by value. */
    private static int compare(Object stored, Number value) {
        if (stored == null || value == null) {
            return stored == value ? 0 : -1;
        }
        // A stored value that is not a number throws ClassCastException here, at findAll time,
        // whereas Realm rejects a numeric condition on a field of another type as soon as the
        // condition is added.
        Number number = (Number) stored;
        if (number instanceof Double || number instanceof Float || value instanceof Double || value instanceof Float) {
            return Double.compare(number.doubleValue(), value.doubleValue());
        }
        return Long.compare(number.longValue(), value.longValue());
    }
}
