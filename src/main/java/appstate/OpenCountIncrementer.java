package appstate;

import b7.p_2;

/**
 * Data store edit step: given the mutable preferences, raises the open counter by one.
 */
public final class OpenCountIncrementer extends v6.h_2 implements p_2 {

    public Object preferences;

    public final PreferencesStore store;

    public OpenCountIncrementer(PreferencesStore store, t6.d_2 completion) {
        super(2, completion);
        this.store = store;
    }

    @Override
    public final t6.d_2 a(Object obj, t6.d_2 completion) {
        OpenCountIncrementer openCountIncrementer = new OpenCountIncrementer(this.store, completion);
        // The preferences handed to this run are kept for o to read.
        openCountIncrementer.preferences = obj;
        return openCountIncrementer;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        OpenCountIncrementer openCountIncrementer = (OpenCountIncrementer) a((b1.a_2) obj, (t6.d_2) obj2);
        q6.i_2 unit = q6.i_2.a;
        // Runs the body at once and returns unit without suspending.
        openCountIncrementer.o(unit);
        return unit;
    }

    // Adds one to the stored counter; a missing value counts as 0
    @Override
    public final Object o(Object obj) {
        q6.b_2.v0(obj);
        b1.a_2 mutablePreferences = (b1.a_2) this.preferences;
        PreferencesStore preferencesStore = this.store;
        b1.e_2 key = preferencesStore.key;
        Integer num = (Integer) mutablePreferences.a.get(key);
        int intValue = num == null ? 0 : num.intValue();
        // Plain int addition: at Integer.MAX_VALUE the stored count wraps to Integer.MIN_VALUE.
        Integer num2 = new Integer(intValue + 1);
        b1.e_2 key2 = preferencesStore.key;
        mutablePreferences.b(key2, num2);
        // Logs the count before the increment, e.g. 4 when 5 is now stored.
        q6.b_2.o0(Integer.valueOf(intValue), "increaseNumberOfTimesOpened: ");
        return q6.i_2.a;
    }
}
