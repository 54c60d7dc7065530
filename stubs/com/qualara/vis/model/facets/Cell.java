// Stand-in for the visualization engine: a cell of the facet cell tree, split on x or y into its children.
package com.qualara.vis.model.facets;

import java.awt.Dimension;
import java.util.List;

public class Cell {
    private final CellKey cellKey;
    private final boolean splitOnX;
    private final List<Cell> children;

    public Cell(CellKey cellKey, boolean splitOnX, Cell... children) {
        this.cellKey = cellKey;
        this.splitOnX = splitOnX;
        this.children = List.of(children);
    }

    public CellKey getCellKey() {
        return cellKey;
    }

    public boolean isSplitOnX() {
        return splitOnX;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public List<Cell> getChildren() {
        return children;
    }

    /** 1 x 1 for a leaf; else the children's sizes added along the split, the largest across it. */
    public Dimension getSizeInUnits() {
        if (isLeaf()) {
            return new Dimension(1, 1);
        }
        Dimension size = new Dimension();
        for (Cell child : children) {
            Dimension d = child.getSizeInUnits();
            if (splitOnX) {
                size.width += d.width;
                size.height = Math.max(size.height, d.height);
            } else {
                size.height += d.height;
                size.width = Math.max(size.width, d.width);
            }
        }
        return size;
    }
}
