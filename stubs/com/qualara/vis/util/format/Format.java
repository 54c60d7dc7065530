// Stand-in for the visualization engine: the format of a data value.
package com.qualara.vis.util.format;

public class Format {
}
