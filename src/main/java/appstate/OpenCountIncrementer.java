/*
 * Suspend lambda that edits a MutablePreferences. create binds the preferences to a fresh
 * instance, invoke runs that instance at once, and invokeSuspend reads the counter under
 * PreferencesStore.key and writes back that value plus one. The body never suspends, so invoke
 * returns Unit directly.
 */
package appstate;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class OpenCountIncrementer extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create, this holds the MutablePreferences being edited.
     */
    public Object preferences;

    public final PreferencesStore store;

    public OpenCountIncrementer(PreferencesStore store, Continuation completion) {
        // The arity is 2: the preferences and the continuation.
        super(2, completion);
        this.store = store;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        OpenCountIncrementer openCountIncrementer = new OpenCountIncrementer(this.store, completion);
        openCountIncrementer.preferences = obj;
        return openCountIncrementer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OpenCountIncrementer openCountIncrementer = (OpenCountIncrementer) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        openCountIncrementer.invokeSuspend(unit);
        return unit;
    }

    // Adds one to the stored counter; a missing value counts as 0
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failed result, while a first run passes Unit.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        PreferencesStore preferencesStore = this.store;
        Preferences.Key<Integer> key = preferencesStore.key;
        Integer num = mutablePreferences.get(key);
        // For example, a stored 4 is written back as 5, and a missing value is written as 1.
        // Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
        int intValue = num == null ? 0 : num.intValue();
        Integer num2 = new Integer(intValue + 1);
        Preferences.Key<Integer> key2 = preferencesStore.key;
        mutablePreferences.set(key2, num2);
        return Unit.INSTANCE;
    }
}
