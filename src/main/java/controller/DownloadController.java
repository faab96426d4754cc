package controller;

import kotlin.jvm.functions.Function1;

/**
 * A download the user was asked about; the callback starts it with the address it is given.
 */
public final class DownloadController {
    public final Function1<Object, ?> callback;

    public DownloadController(Function1<Object, ?> callback) {
        this.callback = callback;
    }
}
