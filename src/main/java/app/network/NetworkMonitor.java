/*
 * Holds the system connectivity manager together with the application, both handed in by the
 * caller; the constructor only stores them and the class reads no network state itself.
 */
package app.network;

import android.app.Application;
import android.net.ConnectivityManager;

/**
 * Connectivity state.
 */
public class NetworkMonitor {
    public final ConnectivityManager connectivityManager;
    public final Application application;

    public NetworkMonitor(ConnectivityManager connectivityManager, Application application) {
        this.connectivityManager = connectivityManager;
        this.application = application;
    }
}
