// Stand-in for the visualization engine: a list of ints.
package com.qualara.vis.util;

public class IntList {
    private final int[] values;

    public IntList(int... values) {
        this.values = values;
    }

    public int size() {
        return values.length;
    }

    public int get(int index) {
        return values[index];
    }
}
