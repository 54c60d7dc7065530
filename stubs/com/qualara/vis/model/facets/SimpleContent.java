// Stand-in for the visualization engine: what a data cell shows.
package com.qualara.vis.model.facets;

import com.qualara.vis.util.AString;
import com.qualara.vis.util.format.Format;
import com.qualara.vis.view.styles.Style;

public class SimpleContent {
    public static final SimpleContent NO_CONTENT = new SimpleContent(null, null, null, null);
    private final AString content;
    private final Object value;
    private final Style style;
    private final Format format;

    public SimpleContent(AString content, Object value, Style style, Format format) {
        this.content = content;
        this.value = value;
        this.style = style;
        this.format = format;
    }

    public AString getContent() {
        return content;
    }

    public Object getValue() {
        return value;
    }

    public Style getStyle() {
        return style;
    }

    public Format getFormat() {
        return format;
    }
}
