// Stand-in for the visualization engine: the id of a graphic.
package com.qualara.vis.model.graphics;

public class Identifier {
    private final String id;

    public Identifier(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
