// Stand-in for kotlin.jvm.internal.Intrinsics under the name q6.Intrinsics that the recovered settings
// code imports; each method hands on to the real one (S is CollectionsKt.listOf).
package q6;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    @SafeVarargs
    public static <T> List<T> S(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
