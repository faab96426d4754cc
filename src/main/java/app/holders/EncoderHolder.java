package app.holders;

import a6.v_2;

/**
 * Holds one shared v_2, created when this class is first initialized.
 */
public abstract class EncoderHolder {

    public static final v_2 instance = new v_2();
}
