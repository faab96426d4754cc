package app.holders;

import a6.m_2;

/**
 * Holds one shared m_2, created when this class is first initialized.
 */
public abstract class  FormatHolder {

    public static final m_2 instance = new m_2();
}
