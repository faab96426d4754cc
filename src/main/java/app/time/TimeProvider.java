package app.time;

import app.templates.PageTemplateSource;

/**
 * The clock the stores stamp their entries with.
 */
public class TimeProvider implements PageTemplateSource {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
