// Stand-in for the visualization engine: the style of a data cell.
package com.qualara.vis.view.styles;

public class Style {
}
