// Stand-in for the visualization engine: a data cell of the facet cell tree.
package com.qualara.vis.model.facets;

import com.qualara.vis.util.IntList;

import java.awt.Dimension;

public class LeafCell extends Cell {
    private final SimpleContent simpleContent;
    private final IntList cellFilter;
    private final Dimension sizeInUnits;

    public LeafCell(CellKey cellKey, SimpleContent simpleContent, IntList cellFilter) {
        this(cellKey, simpleContent, cellFilter, new Dimension(1, 1));
    }

    /** A leaf that spans several rows or columns of the table. */
    public LeafCell(CellKey cellKey, SimpleContent simpleContent, IntList cellFilter, Dimension sizeInUnits) {
        super(cellKey, false);
        this.simpleContent = simpleContent;
        this.cellFilter = cellFilter;
        this.sizeInUnits = sizeInUnits;
    }

    public SimpleContent getSimpleContent() {
        return simpleContent;
    }

    public IntList getCellFilter() {
        return cellFilter;
    }

    @Override
    public Dimension getSizeInUnits() {
        return new Dimension(sizeInUnits);
    }
}
