// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the name c7.MaterialDialogHolder with which
// the recovered blocklist dialog code shares the shown edit dialog; value is the held object.
package c7;

public final class MaterialDialogHolder {
    public Object value;
}
