// Stand-in for the visualization engine: a data cell of the facet cell tree.
package com.qualara.vis.model.facets;

import com.qualara.vis.util.IntList;

public class LeafCell extends Cell {
    private final SimpleContent simpleContent;
    private final IntList cellFilter;

    public LeafCell(CellKey cellKey, SimpleContent simpleContent, IntList cellFilter) {
        super(cellKey, false);
        this.simpleContent = simpleContent;
        this.cellFilter = cellFilter;
    }

    public SimpleContent getSimpleContent() {
        return simpleContent;
    }

    public IntList getCellFilter() {
        return cellFilter;
    }
}
