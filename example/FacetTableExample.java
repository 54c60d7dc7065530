/*
 * Hand-builds the facet cell tree, graphic tree and specification that CachedFacetStructure reads,
 * then queries it for every data cell. Data flows from nested Cell objects and AxisGraphic ticks,
 * through a VisualizationImplementation that pairs them with the specification, into
 * CachedFacetStructure. The ids "regionAxis" and "yearAxis" appear both on the axis graphics and
 * in the facet-level AxisSpecification objects, so each facet level can be matched to the graphic
 * holding its tick labels.
 */
import com.qualara.pivottable.scripting.CachedFacetStructure;
import com.qualara.vis.implementation.VisualizationImplementation;
import com.qualara.vis.model.algebra.DimensionData;
import com.qualara.vis.model.algebra.Purpose;
import com.qualara.vis.model.elementTable.ElementTable;
import com.qualara.vis.model.facets.Cell;
import com.qualara.vis.model.facets.CellKey;
import com.qualara.vis.model.facets.LeafCell;
import com.qualara.vis.model.facets.SimpleContent;
import com.qualara.vis.model.graphics.Graphic;
import com.qualara.vis.model.graphics.geometry.ElementGraphic;
import com.qualara.vis.model.graphics.guides.AxisGraphic;
import com.qualara.vis.model.scales.Tick;
import com.qualara.vis.specification.GraphSpecification;
import com.qualara.vis.specification.Specification;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.axis.AxisSpecification;
import com.qualara.vis.specification.facet.FacetLayoutSpecification;
import com.qualara.vis.specification.facet.FacetLevelSpecification;
import com.qualara.vis.specification.facet.TableLayoutSpecification;
import com.qualara.vis.specification.label.LabelSpecification;
import com.qualara.vis.util.AString;
import com.qualara.vis.util.IntList;
import com.qualara.vis.util.format.Format;
import com.qualara.vis.view.styles.Style;

import java.util.Arrays;
import java.util.Locale;

/** Builds a 3 x 2 pivot table (regions across, years down) and prints what CachedFacetStructure answers. */
public class FacetTableExample {
    public static void main(String[] args) throws Exception {
        String[] regions = {"N", "S", "E"};
        String[] years = {"2025", "2026"};
        Style style = new Style();
        Format format = new Format();
        Cell[] rows = new Cell[years.length];
        for (int r = 0; r < years.length; r++) {
            Cell[] cells = new Cell[regions.length];
            for (int c = 0; c < regions.length; c++) {
                // Each cell's running number (r * 3 + c) gives both its sales and its case index:
                // 2025 holds 100, 200, 300 and 2026 holds 400, 500, 600 for N, S, E, with case
                // indexes 0 to 5.
                int sales = 100 * (r * regions.length + c + 1);
                // The key lists the region before the year, the same order as facet level 1
                // (columns) then level 2 (rows). The text "$400" and the number 400 are kept
                // apart, so label and value can be read separately.
                cells[c] = new LeafCell(new CellKey(regions[c], years[r]),
                        new SimpleContent(new AString("$" + sales), sales, style, format), new IntList(r * regions.length + c));
            }
            // The row is split on x, so its three region leaves sit side by side, and its key
            // holds only the year.
            rows[r] = new Cell(new CellKey(years[r]), true, cells);
        }
        // The root is not split on x, so the two year rows stack vertically, giving a table 3
        // units wide and 2 high.
        Cell root = new Cell(new CellKey(), false, rows);
        // Two non-special FACET dimensions, one for columns (0) and one for rows (1), plus a
        // POSITION dimension. By the header-depth test, this should print one column level and one
        // row level.
        ElementTable table = new ElementTable(new DimensionData(Purpose.FACET, false, 0),
                new DimensionData(Purpose.FACET, false, 1), new DimensionData(Purpose.POSITION, false, 0));
        // The element graphic and both axis graphics are siblings under "frame".
        Graphic top = new Graphic("frame", new ElementGraphic("elements", root, table),
                new AxisGraphic("regionAxis", new Tick("N", new AString("North")), new Tick("S", new AString("South")),
                        new Tick("E", new AString("East"))),
                // 2026 has no tick, so its label falls back to the facet value.
                new AxisGraphic("yearAxis", new Tick("2025", new AString("FY 2025"))));
        // Locale.US decides how number parts of labels are written, such as the 1000 in the corner
        // label.
        VisualizationSpecification spec = new VisualizationSpecification(Locale.US,
                new GraphSpecification(new FacetLayoutSpecification(
                        new FacetLevelSpecification(1, new AxisSpecification("regionAxis", new LabelSpecification("Region"), new Specification())),
                        new FacetLevelSpecification(2, new AxisSpecification("yearAxis", new LabelSpecification("Year"), new Specification())))),
                new TableLayoutSpecification(new LabelSpecification("Sales per ", 1000, " units")));

        // A non-null top graphic is needed, since the tests show that without one rowCount gives
        // -1 and columnCount throws.
        CachedFacetStructure facets = new CachedFacetStructure(new VisualizationImplementation(spec, top));
        System.out.println("table size: " + facets.columnCount() + " columns x " + facets.rowCount() + " rows");
        System.out.println("header depth: " + facets.columnLevelCount() + " column levels, " + facets.rowLevelCount() + " row levels");
        for (int r = 0; r < facets.rowCount(); r++) {
            for (int c = 0; c < facets.columnCount(); c++) {
                // The identity checks work because the same style and format instances were passed
                // into every SimpleContent.
                System.out.println("cell (" + r + "," + c + "): label " + facets.getDataLabel(r, c)
                        + ", value " + facets.getDataValue(r, c)
                        + (facets.getDataStyle(r, c) == style ? ", body style" : ", no style")
                        + (facets.getDataFormat(r, c) == format ? ", plain format" : ", no format")
                        + ", case " + facets.getDataCaseIndex(r, c)
                        + ", facets " + Arrays.toString(facets.getFaceting(r, c))
                        + ", level 1 " + facets.getFacetAxisValue(r, c, 1) + " labelled " + facets.getFacetAxisLabel(r, c, 1)
                        + ", level 2 " + facets.getFacetAxisValue(r, c, 2) + " labelled " + facets.getFacetAxisLabel(r, c, 2));
            }
        }
        // Titles come from each level's LabelSpecification, here the plain texts "Region" and
        // "Year".
        System.out.println("axis titles: " + facets.getFacetAxisTitle(1) + ", " + facets.getFacetAxisTitle(2));
        // The corner label joins text with the number part 1000, which is formatted for the
        // specification's locale.
        System.out.println("corner text: " + facets.getCornerText());
    }
}
