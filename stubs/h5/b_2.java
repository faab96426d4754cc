// Stand-in for dagger.hilt.internal.GeneratedComponentManagerHolder under the minified name h5.b_2
// with which the recovered Hilt base classes declare it; d() is generatedComponent(), which it hands
// on, and the holder's manager is the object itself.
package h5;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public interface b_2 extends GeneratedComponentManagerHolder {
    Object d();

    @Override
    default Object generatedComponent() {
        return d();
    }

    @Override
    default GeneratedComponentManager<?> componentManager() {
        return this;
    }
}
