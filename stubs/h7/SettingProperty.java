// Stand-in for kotlin.reflect.KProperty under the name h7.SettingProperty with which the recovered
// settings code types the entries of AdBlockSettings.PROPERTIES; it is the real Kotlin property
// reference of the named property of the owner class.
package h7;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class SettingProperty extends MutablePropertyReference1Impl {
    public SettingProperty(Class<?> owner, String name) {
        super(owner, name, "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "()Ljava/lang/Object;", 0);
    }
}
