package app.holders;

import a6.n_2;

/**
 * Holds one shared n_2, created when this class is first initialized.
 */
public abstract class ParserHolder {

    public static final n_2 instance = new n_2();
}
