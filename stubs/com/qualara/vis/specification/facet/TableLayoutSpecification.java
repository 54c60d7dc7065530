// Stand-in for the visualization engine: the specification of a table layout and its corner label.
package com.qualara.vis.specification.facet;

import com.qualara.vis.specification.Specification;
import com.qualara.vis.specification.label.LabelSpecification;

public class TableLayoutSpecification extends Specification {
    private final LabelSpecification cornerLabel;

    public TableLayoutSpecification(LabelSpecification cornerLabel) {
        super(cornerLabel);
        this.cornerLabel = cornerLabel;
    }

    public LabelSpecification getCornerLabelChild() {
        return cornerLabel;
    }
}
