// Stand-in for the Kotlin runtime helpers that R8 merged into one class under the minified name
// q6.b_2; each hands on to the real kotlin-stdlib (or Android) function named beside it.
package q6;

import android.webkit.MimeTypeMap;

import java.io.Closeable;
import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class b_2 {
    private b_2() {
    }

    /** Intrinsics.checkNotNullParameter */
    public static void p(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullParameter */
    public static void q(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullExpressionValue */
    public static void o(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull */
    public static void l(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.areEqual */
    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException */
    public static void w0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.stringPlus, arguments swapped */
    public static String o0(Object value, String prefix) {
        return Intrinsics.stringPlus(prefix, value);
    }

    /** CloseableKt.closeFinally */
    public static void t(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** CollectionsKt.listOf */
    public static <T> List<T> R(T element) {
        return CollectionsKt.listOf(element);
    }

    /** ResultKt.throwOnFailure */
    public static void v0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** RangesKt.until */
    public static IntRange A0(int from, int to) {
        return RangesKt.until(from, to);
    }

    /** MimeTypeMap.getFileExtensionFromUrl */
    public static String O(String url) {
        return MimeTypeMap.getFileExtensionFromUrl(url);
    }
}
