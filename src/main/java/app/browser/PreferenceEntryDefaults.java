package app.browser;

import androidx.datastore.preferences.protobuf.e2_2;
import androidx.datastore.preferences.protobuf.g2_2;
import androidx.datastore.preferences.protobuf.i2_2;
import androidx.datastore.preferences.protobuf.r0_2;

public abstract class PreferenceEntryDefaults {
    public static final r0_2 descriptor;

    static {
        e2_2 keyType = i2_2.n;
        g2_2 valueType = i2_2.MESSAGE;
        PreferenceValue defaultValue = PreferenceValue.defaultInstance();
        descriptor = new r0_2(keyType, valueType, defaultValue);
    }
}
