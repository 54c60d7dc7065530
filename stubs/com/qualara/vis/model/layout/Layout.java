// Stand-in for the visualization engine: the layout of a frame, holding its cell layout.
package com.qualara.vis.model.layout;

public class Layout {
    private final Object cellLayout;

    public Layout(Object cellLayout) {
        this.cellLayout = cellLayout;
    }

    public Object getCellLayout() {
        return cellLayout;
    }
}
