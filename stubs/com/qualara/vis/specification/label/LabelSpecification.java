// Stand-in for the visualization engine: the specification of a label, made of text and number parts.
package com.qualara.vis.specification.label;

import com.qualara.vis.specification.Specification;

public class LabelSpecification extends Specification {
    private final Object[] parts;

    public LabelSpecification(Object... parts) {
        this.parts = parts;
    }

    public Object[] getParts() {
        return parts;
    }
}
