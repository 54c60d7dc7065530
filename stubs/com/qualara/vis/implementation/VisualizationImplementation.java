// Stand-in for the visualization engine: a built visualization, its specification, graphics and pool.
package com.qualara.vis.implementation;

import com.qualara.vis.Visualization;
import com.qualara.vis.engine.builder.FrameInfo;
import com.qualara.vis.engine.builder.Pool;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.model.graphics.Graphic;
import com.qualara.vis.model.graphics.geometry.ElementGraphic;
import com.qualara.vis.model.layout.CellTreeTableLayout;
import com.qualara.vis.model.layout.Layout;
import com.qualara.vis.specification.VisualizationSpecification;

import java.util.List;

public class VisualizationImplementation implements Visualization {
    private final VisualizationSpecification specification;
    private final Graphic topGraphic;
    private final Pool pool = new Pool();

    public VisualizationImplementation(VisualizationSpecification specification, Graphic topGraphic) {
        this.specification = specification;
        this.topGraphic = topGraphic;
        // Stands in for the layout pass: each element graphic gets its frame info in the pool.
        if (topGraphic != null) {
            List<Graphic> elements = topGraphic.findDesendentsOfType(ElementGraphic.class);
            if (topGraphic instanceof ElementGraphic) {
                elements.add(0, topGraphic);
            }
            for (Graphic g : elements) {
                pool.put(Pool.FRAMEINFO, g.getIdentifier().getId(), new FrameInfo(new Layout(new CellTreeTableLayout())));
            }
        }
    }

    public Pool getPool() {
        return pool;
    }

    public Graphic getTopGraphic() throws VisualizationException {
        if (topGraphic == null) {
            throw new VisualizationException("The visualization was not built");
        }
        return topGraphic;
    }

    public VisualizationSpecification getSpecification() {
        return specification;
    }
}
