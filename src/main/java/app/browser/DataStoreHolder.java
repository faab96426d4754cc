package app.browser;

import b7.l_2;

import k7.v_2;

public final class DataStoreHolder {
    public final String name;
    public final l_2 listProvider;
    public final v_2 scope;
    public final Object lock;
    public volatile b1.c_2 instance;

    public DataStoreHolder(l_2 listProvider, v_2 scope) {
        this.name = "APP_REVIEW";
        this.listProvider = listProvider;
        this.scope = scope;
        this.lock = new Object();
    }
}
