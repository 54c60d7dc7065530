// Stand-in for the visualization engine: one dimension of an element table.
package com.qualara.vis.model.algebra;

public class DimensionData {
    private final Purpose purpose;
    private final boolean special;
    private final int dimensionAssignment;

    /** dimensionAssignment: 0 for a column, 1 for a row. */
    public DimensionData(Purpose purpose, boolean special, int dimensionAssignment) {
        this.purpose = purpose;
        this.special = special;
        this.dimensionAssignment = dimensionAssignment;
    }

    public Purpose getPurpose() {
        return purpose;
    }

    public boolean isSpecial() {
        return special;
    }

    public int getDimensionAssignment() {
        return dimensionAssignment;
    }
}
