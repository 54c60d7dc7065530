// Stand-in for the visualization engine: a node of the specification tree.
package com.qualara.vis.specification;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class Specification {
    private final Specification[] children;

    /** Null children are allowed and skipped. */
    public Specification(Specification... children) {
        this.children = children;
    }

    /** Every descendant of the type, depth first, in an array of that type. */
    public Specification[] findDescendantsOfType(Class<?> type) {
        List<Specification> found = new ArrayList<>();
        collect(type, found);
        return found.toArray((Specification[]) Array.newInstance(type, 0));
    }

    private void collect(Class<?> type, List<Specification> found) {
        for (Specification child : children) {
            if (child != null) {
                if (type.isInstance(child)) {
                    found.add(child);
                }
                child.collect(type, found);
            }
        }
    }
}
