/*
 * Builds the protobuf map-entry descriptor for preference maps once, when the class loads. Keys
 * are strings that default to empty, and values are messages that default to
 * PreferencesProto.Value's default instance.
 */
package app.browser;

import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.MapEntryLite;
import androidx.datastore.preferences.protobuf.WireFormat;

public abstract class PreferenceEntryDefaults {
    public static final MapEntryLite descriptor;

    static {
        WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
        WireFormat.FieldType valueType = WireFormat.FieldType.MESSAGE;
        PreferencesProto.Value defaultValue = PreferencesProto.Value.getDefaultInstance();
        descriptor = MapEntryLite.newDefaultInstance(keyType, "", valueType, defaultValue);
    }
}
