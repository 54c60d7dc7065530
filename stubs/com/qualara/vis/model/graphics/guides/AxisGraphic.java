// Stand-in for the visualization engine: the graphic of an axis and its major ticks.
package com.qualara.vis.model.graphics.guides;

import com.qualara.vis.model.graphics.Graphic;
import com.qualara.vis.model.scales.Tick;

public class AxisGraphic extends Graphic {
    private final Tick[] majorTicks;

    public AxisGraphic(String id, Tick... majorTicks) {
        super(id);
        this.majorTicks = majorTicks;
    }

    public Tick[] getMajorTicks() {
        return majorTicks;
    }
}
