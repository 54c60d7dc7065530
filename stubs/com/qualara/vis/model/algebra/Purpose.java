// Stand-in for the visualization engine: what a dimension is used for.
package com.qualara.vis.model.algebra;

public enum Purpose {
    FACET, POSITION
}
