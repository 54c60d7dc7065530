// Stand-in for the visualization engine: the specification of one facet level and its axes.
package com.qualara.vis.specification.facet;

import com.qualara.vis.specification.Specification;
import com.qualara.vis.specification.axis.AxisSpecification;

public class FacetLevelSpecification extends Specification {
    private final int level;
    private final AxisSpecification[] axis;

    public FacetLevelSpecification(int level, AxisSpecification... axis) {
        super(axis);
        this.level = level;
        this.axis = axis;
    }

    public Integer getLevel() {
        return level;
    }

    public AxisSpecification[] getAxis() {
        return axis;
    }
}
