// Stand-in for the visualization engine: the specification of an axis, its label and major ticks.
package com.qualara.vis.specification.axis;

import com.qualara.vis.specification.Specification;
import com.qualara.vis.specification.label.LabelSpecification;

public class AxisSpecification extends Specification {
    private final String id;
    private final LabelSpecification label;
    private final Specification majorTick;

    public AxisSpecification(String id, LabelSpecification label, Specification majorTick) {
        super(label, majorTick);
        this.id = id;
        this.label = label;
        this.majorTick = majorTick;
    }

    public String getId() {
        return id;
    }

    public LabelSpecification getLabel() {
        return label;
    }

    public Specification getMajorTickChild() {
        return majorTick;
    }
}
