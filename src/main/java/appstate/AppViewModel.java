/*
 * Holds the app-open counter for the UI. The constructor builds a PreferencesStore on the
 * application context and an empty LiveData, then launches OpenCountLoader to load the count. The
 * same LiveData object sits in both mutableOpenCount and openCount, so values set through one are
 * what observers of the other receive.
 */
package appstate;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class AppViewModel extends AndroidViewModel {

    public final PreferencesStore preferencesStore;
    public final MutableLiveData<Integer> mutableOpenCount;
    public final MutableLiveData<Integer> openCount;

    public AppViewModel(Application application) {
        super(application);
        Context applicationContext = application.getApplicationContext();
        this.preferencesStore = new PreferencesStore(applicationContext);
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        this.mutableOpenCount = liveData;
        this.openCount = liveData;
        // Reuses the coroutine scope stored under the job key, else creates and stores one
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // Because the launch uses the view model scope, the loader is cancelled when the view
        // model is cleared.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenCountLoader(this, null));
    }
}
