/*
 * Adapts an OsList of booleans to ManagedList. get casts each element to Boolean, and
 * validateValue accepts only null or a Boolean. add, set and insert unbox the value and pass it
 * with osList.f to OsList's native boolean calls.
 */
package app.model.proxy;

import io.realm.internal.OsList;

import java.util.Locale;

public final class ManagedBooleanList extends ManagedList {

    public ManagedBooleanList(BaseRealm baseRealm, OsList osList, Class clazz) {
        super(baseRealm, osList, clazz);
    }

    @Override
    public Object get(int location) {
        return (Boolean) osList.a(location);
    }

    @Override
    public void validateValue(Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof Boolean) {
            return; // OK
        }

        throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.lang.Boolean", value.getClass().getName()));
    }

    @Override
    public void add(Object object) {
        // validateValue lets null through, but unboxing null here throws NullPointerException; set
        // and insert unbox the same way.
        boolean toInsert = (boolean)object;
        OsList.nativeAddBoolean(osList.f, toInsert);
    }

    @Override
    public void set(int location, Object object) {
        OsList.nativeSetBoolean(osList.f, location, (boolean) object);
    }

    @Override
    public void insert(int location, Object object) {
        OsList.nativeInsertBoolean(osList.f, location, (boolean) object);
    }
}
