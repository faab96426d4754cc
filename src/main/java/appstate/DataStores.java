package appstate;

import c7.m_2;

import k7.e0_2;
import k7.l1;

/**
 * Holds the one data store delegate shared by every PreferencesStore, so they all use the same
 * store instance.
 */
public abstract class DataStores {

    public static final h7.f_2[] properties;

    public static final a1.c_2 dataStoreDelegate;

    static {
        h7.f_2[] propertyArr = new h7.f_2[1];
        // Property descriptor for dataStore; PreferencesStore reads entry 0.
        m_2 dataStoreProperty = new m_2(DataStores.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        propertyArr[0] = dataStoreProperty;
        properties = propertyArr;
        a1.a_2 contextMapper = a1.a_2.n;
        q7.c_2 dispatcher = e0_2.b;
        l1 job = f8.d_2.c();
        // Scope for the data store: dispatcher combined with a fresh job
        p7.d_2 scope = f8.d_2.b(q6.b_2.c0(dispatcher, job));
        dataStoreDelegate = new a1.c_2(contextMapper, scope);
    }
}
