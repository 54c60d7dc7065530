// Stand-in for the visualization engine: the specification of a facet layout and its levels.
package com.qualara.vis.specification.facet;

import com.qualara.vis.specification.Specification;

public class FacetLayoutSpecification extends Specification {
    private final FacetLevelSpecification[] facetLevels;

    public FacetLayoutSpecification(FacetLevelSpecification... facetLevels) {
        super(facetLevels);
        this.facetLevels = facetLevels;
    }

    public FacetLevelSpecification[] getFacetLevels() {
        return facetLevels;
    }
}
