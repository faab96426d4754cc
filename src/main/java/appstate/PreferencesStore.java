package appstate;

import android.content.Context;

import b7.l_2;

import java.util.List;

import k7.v_2;

import y0.k0_2;

public final class PreferencesStore {

    public final Context context;

    public final b1.e_2 key;
    public final androidx.slidingpanelayout.widget.d_2 openCountFlow;

    public PreferencesStore(Context context) {
        this.context = context;
        // The key name is what is saved on disk; renaming it loses counts already stored.
        this.key = new b1.e_2("many_times_app_opened");
        h7.f_2[] properties = DataStores.properties;
        a1.c_2 delegate = DataStores.dataStoreDelegate;
        h7.f_2 property = properties[0];
        b1.c_2 dataStore = delegate.e;
        // The shared data store is created once, under the delegate's lock
        if (dataStore == null) {
            synchronized (delegate.d) {
                // Checked again under the lock, since another thread may have created the store
                // after the unlocked read.
                if (delegate.e == null) {
                    // Application context keeps the process-wide store from holding on to an
                    // activity.
                    Context applicationContext = context.getApplicationContext();
                    l_2 produceMigrations = delegate.b;
                    a1.b_2 fileProducer = new a1.b_2(0, applicationContext, delegate);
                    List migrations = (List) produceMigrations.h(applicationContext);
                    v_2 scope = delegate.c;
                    b1.d_2 fileSource = new b1.d_2(fileProducer, 0);
                    x2.a_2 handler = new x2.a_2();
                    List initTasksList = q6.b_2.R(new y0.d_2(migrations, (t6.d_2) null));
                    k0_2 coreStore = new k0_2(fileSource, initTasksList, handler, scope);
                    delegate.e = new b1.c_2(coreStore);
                }
                dataStore = delegate.e;
                q6.b_2.l(dataStore);
            }
        }
        n7.e_2 data = dataStore.getData();
        DataStoreErrorHandler errorHandler = new DataStoreErrorHandler(null);
        // Read errors go to the error handler instead of ending the flow of data.
        n7.h_2 safeData = new n7.h_2(data, errorHandler);
        // The open-count flow is built from the guarded data and this store, whose key it can
        // read.
        this.openCountFlow = new androidx.slidingpanelayout.widget.d_2(safeData, this, 1);
    }
}
