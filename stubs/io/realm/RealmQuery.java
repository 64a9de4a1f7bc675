// Stand-in for io.realm.RealmQuery (Realm Java): conditions over the stored objects of one class,
// read through the models' column accessors; AND by default, or() and groups as in Realm.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
  private final Realm realm;
  private final Class<E> clazz;
  private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
  private Comparator<Object> order;

  RealmQuery(Realm realm, Class<E> clazz) {
    this.realm = realm;
    this.clazz = clazz;
    groups.push(newGroup());
  }

  private static List<List<Predicate<Object>>> newGroup() {
    List<List<Predicate<Object>>> group = new ArrayList<>();
    group.add(new ArrayList<>());
    return group;
  }

  private static Predicate<Object> matches(List<List<Predicate<Object>>> group) {
    return object -> group.stream().anyMatch(and -> and.stream().allMatch(p -> p.test(object)));
  }

  private RealmQuery<E> add(Predicate<Object> predicate) {
    List<List<Predicate<Object>>> group = groups.peek();
    group.get(group.size() - 1).add(predicate);
    return this;
  }

  /**
   * A wrong field name throws only when findAll tests an object, so a query over a class with no
   * stored objects never throws. Realm rejects the name as soon as the condition is added.
   */
  private RealmQuery<E> compare(String field, Object value) {
    return add(object -> Objects.equals(Fields.get(object, field), value));
  }

  public RealmQuery<E> equalTo(String field, String value) {
    return compare(field, value);
  }

  public RealmQuery<E> equalTo(String field, Boolean value) {
    return compare(field, value);
  }

  public RealmQuery<E> equalTo(String field, Long value) {
    return add(object -> {
      Object stored = Fields.get(object, field);
      return stored == null ? value == null : value != null && ((Number) stored).longValue() == value;
    });
  }

  public RealmQuery<E> contains(String field, String value) {
    return add(object -> {
      Object stored = Fields.get(object, field);
      return stored != null && stored.toString().contains(value);
    });
  }

  public RealmQuery<E> greaterThan(String field, long value) {
    return add(object -> {
      Object stored = Fields.get(object, field);
      return stored != null && ((Number) stored).longValue() > value;
    });
  }

  public RealmQuery<E> beginGroup() {
    groups.push(newGroup());
    return this;
  }

  public RealmQuery<E> endGroup() {
    if (groups.size() < 2) {
      throw new IllegalStateException("endGroup() without beginGroup()");
    }
    return add(matches(groups.pop()));
  }

  public RealmQuery<E> or() {
    groups.peek().add(new ArrayList<>());
    return this;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public RealmQuery<E> sort(String field, Sort sortOrder) {
    Comparator<Object> comparator = Comparator.comparing(
        object -> (Comparable) Fields.get(object, field), Comparator.nullsFirst(Comparator.naturalOrder()));
    order = order == null ? comparator : order.thenComparing(comparator);
    return this;
  }

  public RealmResults<E> findAll() {
    if (groups.size() != 1) {
      throw new IllegalStateException("Missing endGroup()");
    }
    Predicate<Object> filter = matches(groups.peek());
    List<E> found = new ArrayList<>();
    for (Object object : realm.store.all(clazz)) {
      if (filter.test(object)) {
        found.add(clazz.cast(object));
      }
    }
    if (order != null) {
      found.sort(order);
    }
    return new RealmResults<>(realm, found);
  }

  /** Runs at once: the results it returns are already loaded. */
  public RealmResults<E> findAllAsync() {
    return findAll();
  }

  public E findFirst() {
    RealmResults<E> results = findAll();
    return results.isEmpty() ? null : results.get(0);
  }
}
