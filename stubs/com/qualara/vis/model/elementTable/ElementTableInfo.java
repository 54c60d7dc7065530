// Stand-in for the visualization engine: facts about an element table.
package com.qualara.vis.model.elementTable;

public class ElementTableInfo {
    private final int dimensionCount;

    public ElementTableInfo(int dimensionCount) {
        this.dimensionCount = dimensionCount;
    }

    public int getDimensionCount() {
        return dimensionCount;
    }
}
