// Stand-in for timber.log.Timber.Tree under the minified name y8.a_2 with which the recovered code
// logs; a is d(), j is i() and l is tag(), each handed on to Timber.
package y8;

import timber.log.Timber;

public final class a_2 {
    public void a(String message, Object... args) {
        Timber.d(message, args);
    }

    public void j(String message, Object... args) {
        Timber.i(message, args);
    }

    public a_2 l(String tag) {
        Timber.tag(tag);
        return this;
    }
}
