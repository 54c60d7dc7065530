// Stand-in for the visualization engine: the specification of a graph and its facet layout.
package com.qualara.vis.specification;

import com.qualara.vis.specification.facet.FacetLayoutSpecification;

public class GraphSpecification extends Specification {
    private final FacetLayoutSpecification facetLayout;

    public GraphSpecification(FacetLayoutSpecification facetLayout) {
        super(facetLayout);
        this.facetLayout = facetLayout;
    }

    public FacetLayoutSpecification getFacetLayoutChild() {
        return facetLayout;
    }
}
