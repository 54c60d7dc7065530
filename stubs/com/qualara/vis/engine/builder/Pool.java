// Stand-in for the visualization engine: the builder's store of objects by kind and id.
package com.qualara.vis.engine.builder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Pool {
    public static final String FRAMEINFO = "frameinfo";
    private final Map<List<String>, Object> entries = new HashMap<>();

    public Object get(String kind, String id) {
        return entries.get(List.of(kind, id));
    }

    public void put(String kind, String id, Object value) {
        entries.put(List.of(kind, id), value);
    }
}
