// Stand-in for the visualization engine: the specification of a whole visualization.
package com.qualara.vis.specification;

import java.util.Locale;

public class VisualizationSpecification extends Specification {
    private final Locale locale;

    public VisualizationSpecification(Locale locale, Specification... children) {
        super(children);
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }
}
