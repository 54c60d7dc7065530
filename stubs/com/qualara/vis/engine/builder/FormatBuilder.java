// Stand-in for the visualization engine: the builder of formats for a locale.
package com.qualara.vis.engine.builder;

import java.util.Locale;

public class FormatBuilder {
    private final Locale locale;

    public FormatBuilder(Locale locale, Pool pool) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }
}
