/*
 * Implements a Kotlin read-write property backed by one SharedPreferences key. Both directions
 * choose the typed accessor by runtime type: getValue by the default's type and setValue by the
 * written value's type, so the two must agree for a key. Neither method uses thisRef or property,
 * which is why callers may pass null for them.
 */
package app.settings;

import android.content.SharedPreferences;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * One stored setting: reads and writes the value under its key in the preferences file, with the
 * default's type (Boolean, Integer, Float, String or an enum, stored by name).
 */
public final class PreferenceDelegate<T> implements ReadWriteProperty<Object, T> {
    public final SharedPreferences preferences;
    public final String key;
    public final T defaultValue;

    public PreferenceDelegate(SharedPreferences preferences, String key, T defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue(Object thisRef, KProperty<?> property) {
        Object value;
        // The default decides the type: a key stored as another type makes the typed getter throw
        // ClassCastException, and a null default falls through to the String branch.
        if (defaultValue instanceof Boolean) {
            value = preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Enum) {
            // Enums are kept by constant name, and valueOf throws IllegalArgumentException when
            // the stored name matches no constant of the default's enum.
            String name = preferences.getString(key, ((Enum<?>) defaultValue).name());
            value = Enum.valueOf(((Enum) defaultValue).getDeclaringClass(), name);
        } else {
            value = preferences.getString(key, (String) defaultValue);
        }
        return (T) value;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        SharedPreferences.Editor editor = preferences.edit();
        // A null value reaches the String branch, and putString with null removes the key, so the
        // next read returns the default.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Enum) {
            editor.putString(key, ((Enum<?>) value).name());
        } else {
            editor.putString(key, (String) value);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getValue already sees the new value.
        editor.apply();
    }
}
