// Stand-in for androidx.core's AccessibilityViewCommand.CommandArguments under the minified name
// t0.l_2, the argument type of a recovered library lambda in ActionDispatcher.
package t0;

public abstract class l_2 {
}
