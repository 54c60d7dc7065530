// Stand-in for the visualization engine: the cell layout of a faceted table.
package com.qualara.vis.model.layout;

public class CellTreeTableLayout {
}
