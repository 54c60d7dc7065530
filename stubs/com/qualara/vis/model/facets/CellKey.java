// Stand-in for the visualization engine: the facet values that key a cell.
package com.qualara.vis.model.facets;

public class CellKey {
    private final String[] values;

    public CellKey(String... values) {
        this.values = values;
    }

    public String[] toArray() {
        return values.clone();
    }
}
