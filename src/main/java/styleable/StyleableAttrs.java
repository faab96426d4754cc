/*
 * Attribute-id arrays of the kind passed to obtainStyledAttributes. An attribute's position in its
 * array is the index used to read it from the resulting TypedArray, so entries must not be
 * reordered.
 */
package styleable;

public abstract class StyleableAttrs {
    public static final int[] layoutAttrs = {16843173, 16843551, 16844359, 2130968629, 2130969163};
    public static final int[] gridAttrs = {2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063};
    public static final int[] textAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969055, 2130969064, 2130969065, 2130969066, 2130969733};
    public static final int[] viewAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] frameAttrs = {16843173, 16844052};
}
