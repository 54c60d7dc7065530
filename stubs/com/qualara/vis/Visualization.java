// Stand-in for the visualization engine: a visualization, as a caller holds it.
package com.qualara.vis;

public interface Visualization {
}
