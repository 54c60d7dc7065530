// Stand-in for the visualization engine: the table of elements and its dimensions.
package com.qualara.vis.model.elementTable;

import com.qualara.vis.model.algebra.DimensionData;

public class ElementTable {
    private final DimensionData[] dimensions;

    public ElementTable(DimensionData... dimensions) {
        this.dimensions = dimensions;
    }

    public ElementTableInfo getInfo() {
        return new ElementTableInfo(dimensions.length);
    }

    public DimensionData getInfo(int dimension) {
        return dimensions[dimension];
    }
}
