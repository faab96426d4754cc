// Stand-in for androidx.window.core.Version under the name util.BigIntParts whose three parts a
// recovered library lambda in SettingsTask (kind 3) packs into one number.
package util;

public final class BigIntParts {
    public final int high;
    public final int middle;
    public final int low;

    public BigIntParts(int high, int middle, int low) {
        this.high = high;
        this.middle = middle;
        this.low = low;
    }
}
