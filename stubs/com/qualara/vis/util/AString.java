// Stand-in for the visualization engine: the engine's text.
package com.qualara.vis.util;

public class AString {
    private final String text;

    public AString(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
