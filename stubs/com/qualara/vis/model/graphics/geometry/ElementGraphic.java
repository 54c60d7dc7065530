// Stand-in for the visualization engine: the graphic that draws the elements in their facet cells.
package com.qualara.vis.model.graphics.geometry;

import com.qualara.vis.model.elementTable.ElementTable;
import com.qualara.vis.model.facets.Cell;
import com.qualara.vis.model.graphics.Graphic;

public class ElementGraphic extends Graphic {
    private final Cell rootCell;
    private final ElementTable elementTable;

    public ElementGraphic(String id, Cell rootCell, ElementTable elementTable) {
        super(id);
        this.rootCell = rootCell;
        this.elementTable = elementTable;
    }

    public Cell getRootCell() {
        return rootCell;
    }

    public ElementTable getElementTable() {
        return elementTable;
    }
}
