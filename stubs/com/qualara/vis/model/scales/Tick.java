// Stand-in for the visualization engine: a tick of a scale, its value and label.
package com.qualara.vis.model.scales;

import com.qualara.vis.util.AString;

public class Tick {
    private final Object value;
    private final AString label;

    public Tick(Object value, AString label) {
        this.value = value;
        this.label = label;
    }

    public Object getValue() {
        return value;
    }

    public AString getLabel() {
        return label;
    }
}
