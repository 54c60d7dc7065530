// Stand-in for the visualization engine: what the layout pass keeps for a graphic's frame.
package com.qualara.vis.engine.builder;

import com.qualara.vis.model.layout.Layout;

public class FrameInfo {
    private final Layout layout;

    public FrameInfo(Layout layout) {
        this.layout = layout;
    }

    public Layout getLayout() {
        return layout;
    }
}
