// Stand-in for androidx.datastore's internal SingleProcessDataStore, which a recovered library
// lambda in SettingsTask (kind 1) reads: its file producer and the process-wide set of files in
// use, which the library keeps internal.
package datastore;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class SingleProcessDataStore {
    public static final Object activeFilesLock = new Object();
    public static final Set<String> activeFiles = new LinkedHashSet<>();

    public final Function0<?> fileSource;

    public SingleProcessDataStore(Function0<?> fileSource) {
        this.fileSource = fileSource;
    }
}
