// Stand-in for androidx.datastore's SingleProcessDataStore under the name datastore.TabSwitcherBinding
// that a recovered library lambda in SettingsTask (kind 1) reads: its file producer and the
// process-wide set of files in use, which the library keeps internal.
package datastore;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class TabSwitcherBinding {
    public static final Object activeFilesLock = new Object();
    public static final Set<String> activeFiles = new LinkedHashSet<>();

    public final Function0<?> fileSource;

    public TabSwitcherBinding(Function0<?> fileSource) {
        this.fileSource = fileSource;
    }
}
