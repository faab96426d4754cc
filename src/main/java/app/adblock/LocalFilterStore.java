package app.adblock;

/**
 * The filter lists kept on the device.
 */
public final class LocalFilterStore {
}
