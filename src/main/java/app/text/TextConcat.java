package app.text;

/**
 * Joins two strings through a builder.
 */
public final class TextConcat {
    private TextConcat() {
    }

    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
