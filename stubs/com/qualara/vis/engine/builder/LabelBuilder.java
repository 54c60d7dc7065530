// Stand-in for the visualization engine: builds the text of a label specification.
package com.qualara.vis.engine.builder;

import com.qualara.vis.exception.BadParameterException;
import com.qualara.vis.specification.label.LabelSpecification;
import com.qualara.vis.util.AString;

import java.text.NumberFormat;

public class LabelBuilder {
    public static AString makeCompositeLabel(LabelSpecification label, FormatBuilder formats) throws BadParameterException {
        StringBuilder text = new StringBuilder();
        for (Object part : label.getParts()) {
            if (part == null) {
                throw new BadParameterException("Label part is null");
            }
            text.append(part instanceof Number ? NumberFormat.getInstance(formats.getLocale()).format(part) : part.toString());
        }
        return new AString(text.toString());
    }
}
