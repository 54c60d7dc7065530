/*
 * Tests CachedFacetStructure against a small hand-built visualization: a 2 x 2 cell tree with
 * mixed contents and case lists, an element table with dimensions that must not count as header
 * levels, and a graphic tree with a nested element graphic and duplicated axis ids. All tests but
 * one call table(graph), which builds fresh objects each time, so no test sees state from another.
 * Two tests also build a single-row tree directly, to reach a leaf spanning two columns and a
 * table with only one row.
 */
package com.qualara.pivottable.scripting;

import com.qualara.vis.exception.VisualizationRuntimeException;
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
import org.junit.Test;

import java.awt.Dimension;
import java.util.Locale;

import static org.junit.Assert.*;

public class CachedFacetStructureTest {
    /**
     * Style and format are shared instances, so assertSame can check that the exact objects put
     * into content come back unchanged.
     */
    private final Style style = new Style();
    private final Format format = new Format();
    /**
     * Level 1 uses "colAxis", whose title mixes text with the number 1234.5. Level 2 uses
     * "rowAxis" with a null major-tick child, which Specification skips when searching
     * descendants.
     */
    private final GraphSpecification graph = new GraphSpecification(new FacetLayoutSpecification(
            new FacetLevelSpecification(1, new AxisSpecification("colAxis", new LabelSpecification("Total ", 1234.5), new Specification())),
            new FacetLevelSpecification(2, new AxisSpecification("rowAxis", new LabelSpecification("Row"), null))));

    /** Two rows (r1, r2) of two columns (a, b); each leaf is keyed [column, row]. */
    private CachedFacetStructure table(Specification... specs) {
        // The leaves cover four cases: (a,r1) has label, value and one case 0. (b,r1) has no
        // content and no case. (a,r2) has a value but a null label, and two cases 2 and 3. (b,r2)
        // has no content but case 4.
        Cell root = new Cell(new CellKey(), false,
                new Cell(new CellKey("r1"), true,
                        new LeafCell(new CellKey("a", "r1"), new SimpleContent(new AString("1.5"), 1.5, style, format), new IntList(0)),
                        new LeafCell(new CellKey("b", "r1"), SimpleContent.NO_CONTENT, new IntList())),
                new Cell(new CellKey("r2"), true,
                        new LeafCell(new CellKey("a", "r2"), new SimpleContent(null, 7, style, format), new IntList(2, 3)),
                        new LeafCell(new CellKey("b", "r2"), SimpleContent.NO_CONTENT, new IntList(4))));
        // Only the first two dimensions are non-special FACET ones, one for columns and one for
        // rows. The special facet and the POSITION dimension must be left out of the header depth.
        ElementTable elements = new ElementTable(new DimensionData(Purpose.FACET, false, 0), new DimensionData(Purpose.FACET, false, 1),
                new DimensionData(Purpose.FACET, true, 0), new DimensionData(Purpose.POSITION, false, 1));
        // The element graphic sits one level below the top, and two axis graphics share the id
        // "colAxis": only the second holds tick "a" with label "Alpha".
        Graphic top = new Graphic("top", new Graphic("group", new ElementGraphic("elements", root, elements)),
                new AxisGraphic("colAxis", new Tick("x", new AString("Ex"))), new AxisGraphic("colAxis", new Tick("a", new AString("Alpha"))),
                new AxisGraphic("rowAxis"));
        // The specs passed in become the specification's children. Locale.GERMANY makes number
        // parts use '.' for grouping and ',' for decimals.
        return new CachedFacetStructure(new VisualizationImplementation(new VisualizationSpecification(Locale.GERMANY, specs), top));
    }

    @Test
    public void tableSize() {
        CachedFacetStructure facets = table(graph);
        assertEquals(2, facets.columnCount());
        assertEquals(2, facets.rowCount());
        // With no top graphic, rowCount reports -1 while columnCount throws, so the two methods
        // treat an unbuilt visualization differently.
        CachedFacetStructure unbuilt = new CachedFacetStructure(new VisualizationImplementation(new VisualizationSpecification(Locale.US), null));
        assertEquals(-1, unbuilt.rowCount());
        assertThrows(VisualizationRuntimeException.class, unbuilt::columnCount);
    }

    @Test
    public void headerDepthCountsOnlyNonSpecialFacetDimensions() {
        CachedFacetStructure facets = table(graph);
        // Four dimensions exist, but only one non-special facet dimension on each side counts,
        // giving depth 1 and 1.
        assertEquals(1, facets.columnLevelCount());
        assertEquals(1, facets.rowLevelCount());
    }

    @Test
    public void dataCell() {
        CachedFacetStructure facets = table(graph);
        assertEquals("1.5", facets.getDataLabel(0, 0).toString());
        assertEquals(1.5, facets.getDataValue(0, 0));
        assertSame(style, facets.getDataStyle(0, 0));
        assertSame(format, facets.getDataFormat(0, 0));
        // A single case index is returned as is.
        assertEquals(0, facets.getDataCaseIndex(0, 0));
    }

    @Test
    public void dataCellWithoutContentOrCase() {
        CachedFacetStructure facets = table(graph);
        // A NO_CONTENT leaf gives a null value, and a null label stays null rather than becoming
        // empty text.
        assertNull(facets.getDataValue(0, 1));
        assertNull(facets.getDataLabel(1, 0));
        // An empty case list gives -1, but two cases (2 and 3) throw IllegalStateException instead
        // of choosing one.
        assertEquals(-1, facets.getDataCaseIndex(0, 1));
        assertThrows(IllegalStateException.class, () -> facets.getDataCaseIndex(1, 0));
    }

    @Test
    public void unitInsideWideLeafHasNoCellOfItsOwn() {
        // One leaf, 2 units wide and 1 high, covers columns 0 and 1 of a single row. Its
        // SimpleContent is null.
        Cell row = new Cell(new CellKey(), true, new LeafCell(new CellKey("ab"), null, new IntList(0), new Dimension(2, 1)));
        CachedFacetStructure facets = new CachedFacetStructure(new VisualizationImplementation(new VisualizationSpecification(Locale.US, graph),
                new ElementGraphic("elements", row, new ElementTable())));
        // Column 1 lies inside the wide leaf, so each query returns its empty answer (null, -1 or
        // an empty array) rather than repeating the leaf's data.
        assertNull(facets.getDataValue(0, 1));
        assertNull(facets.getDataStyle(0, 1));
        assertNull(facets.getDataFormat(0, 1));
        assertEquals(-1, facets.getDataCaseIndex(0, 1));
        assertEquals(0, facets.getFaceting(0, 1).length);
        assertNull(facets.getFacetAxisLabel(0, 1, 1));
        // Column 0 is the leaf itself, but with null content its style and format are also null.
        assertNull(facets.getDataStyle(0, 0));
        assertNull(facets.getDataFormat(0, 0));
    }

    @Test
    public void facetValues() {
        CachedFacetStructure facets = table(graph);
        // Faceting returns the leaf key, column value first: row 1, column 0 is leaf (a,r2).
        assertArrayEquals(new String[] {"a", "r2"}, facets.getFaceting(1, 0));
        // Level n reads key position n - 1, so level 2 gives the row value "r2".
        assertEquals("r2", facets.getFacetAxisValue(1, 0, 2));
        // Levels outside 1 to 2 are rejected, both below (0) and above (3).
        assertThrows(IllegalArgumentException.class, () -> facets.getFacetAxisValue(1, 0, 0));
        assertThrows(IllegalArgumentException.class, () -> facets.getFacetAxisValue(1, 0, 3));
    }

    @Test
    public void cellOutsideTable() {
        CachedFacetStructure facets = table(graph);
        // The cases cover one past the last column, a negative row, one past the last row, and row
        // 1 of a one-row table.
        assertOutside(facets, 0, 2);
        assertOutside(facets, -1, 0);
        assertOutside(facets, 2, 0);
        Cell oneRow = new Cell(new CellKey(), true, new LeafCell(new CellKey("a"), SimpleContent.NO_CONTENT, new IntList()),
                new LeafCell(new CellKey("b"), SimpleContent.NO_CONTENT, new IntList()));
        assertOutside(new CachedFacetStructure(new VisualizationImplementation(new VisualizationSpecification(Locale.US),
                new ElementGraphic("elements", oneRow, new ElementTable()))), 1, 0);
    }

    private static void assertOutside(CachedFacetStructure facets, int row, int col) {
        // The message is checked exactly, so changing its text breaks these tests.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> facets.getFaceting(row, col));
        assertEquals("cell outside table", e.getMessage());
    }

    @Test
    public void facetAxisTitle() throws Exception {
        // 1234.5 in German format is "1.234,5", with '.' grouping thousands and ',' before
        // decimals.
        assertEquals("Total 1.234,5", table(graph).getFacetAxisTitle(1));
    }

    @Test
    public void facetAxisLabel() {
        CachedFacetStructure facets = table(graph);
        // Tick "a" is found even though the first "colAxis" graphic only holds tick "x".
        assertEquals("Alpha", facets.getFacetAxisLabel(0, 0, 1));
        // Column b has no tick, so its label falls back to the facet value "b".
        assertEquals("b", facets.getFacetAxisLabel(0, 1, 1));
        // rowAxis has no ticks and no major-tick specification, and the label is null rather than
        // the value "r1".
        assertNull(facets.getFacetAxisLabel(0, 0, 2));
    }

    @Test
    public void cornerText() throws Exception {
        assertEquals("Corner", table(graph, new TableLayoutSpecification(new LabelSpecification("Corner"))).getCornerText());
        // Without a TableLayoutSpecification there is no corner label, so the result is null.
        assertNull(table(graph).getCornerText());
    }
}
