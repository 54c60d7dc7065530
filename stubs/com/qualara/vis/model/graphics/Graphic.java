// Stand-in for the visualization engine: a node of the graphic tree.
package com.qualara.vis.model.graphics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Graphic {
    private final Identifier identifier;
    private final List<Graphic> children;

    public Graphic(String id, Graphic... children) {
        this.identifier = new Identifier(id);
        this.children = List.of(children);
    }

    public Identifier getIdentifier() {
        return identifier;
    }

    public Iterator<Graphic> getChildIterator() {
        return children.iterator();
    }

    /** Every descendant of the type, depth first. */
    public List<Graphic> findDesendentsOfType(Class<?> type) {
        List<Graphic> found = new ArrayList<>();
        for (Graphic child : children) {
            if (type.isInstance(child)) {
                found.add(child);
            }
            found.addAll(child.findDesendentsOfType(type));
        }
        return found;
    }
}
