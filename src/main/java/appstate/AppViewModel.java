package appstate;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.c0_2;

import java.util.HashMap;

import k7.d1_2;
import k7.e0_2;
import k7.v_2;

import p7.o_2;

/**
 * Exposes the app-open count; openCount and mutableOpenCount are the same object, so observers of
 * either see every write.
 */
public final class AppViewModel extends androidx.lifecycle.a_2 {

    public final PreferencesStore preferencesStore;
    public final c0_2 mutableOpenCount;
    public final c0_2 openCount;

    public AppViewModel(Application application) {
        super(application);
        Context applicationContext = application.getApplicationContext();
        this.preferencesStore = new PreferencesStore(applicationContext);
        c0_2 liveData = new c0_2();
        this.mutableOpenCount = liveData;
        this.openCount = liveData;
        // Reuses the coroutine scope stored under the job key, else creates and stores one
        HashMap tags = this.a;
        v_2 storedScope;
        // With no tag map there can be no stored scope yet.
        if (tags == null) {
            storedScope = null;
        } else {
            // The map is read under its own lock because other threads may touch it.
            synchronized (tags) {
                storedScope = (v_2) this.a.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
            }
        }
        v_2 scope = storedScope;
        if (storedScope == null) {
            d1_2 job = f8.d_2.c();
            q7.d_2 dispatcher = e0_2.a;
            scope = (v_2) c(new androidx.lifecycle.e_2(job.y(((l7.c_2) o_2.a).q)), "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        }
        // Starts loading the count as soon as the model is built.
        f8.d_2.d0(scope, null, new OpenCountLoader(this, null), 3);
    }
}
