package com.qualara.pivottable.scripting;

import com.qualara.vis.Visualization;
import com.qualara.vis.engine.builder.FormatBuilder;
import com.qualara.vis.engine.builder.FrameInfo;
import com.qualara.vis.engine.builder.LabelBuilder;
import com.qualara.vis.engine.builder.Pool;
import com.qualara.vis.exception.BadParameterException;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.exception.VisualizationRuntimeException;
import com.qualara.vis.implementation.VisualizationImplementation;
import com.qualara.vis.model.algebra.DimensionData;
import com.qualara.vis.model.algebra.Purpose;
import com.qualara.vis.model.elementTable.ElementTable;
import com.qualara.vis.model.facets.Cell;
import com.qualara.vis.model.facets.LeafCell;
import com.qualara.vis.model.facets.SimpleContent;
import com.qualara.vis.model.graphics.Graphic;
import com.qualara.vis.model.graphics.geometry.ElementGraphic;
import com.qualara.vis.model.graphics.guides.AxisGraphic;
import com.qualara.vis.model.layout.CellTreeTableLayout;
import com.qualara.vis.model.scales.Tick;
import com.qualara.vis.specification.GraphSpecification;
import com.qualara.vis.specification.axis.AxisSpecification;
import com.qualara.vis.specification.facet.FacetLevelSpecification;
import com.qualara.vis.specification.facet.TableLayoutSpecification;
import com.qualara.vis.specification.label.LabelSpecification;
import com.qualara.vis.util.AString;
import com.qualara.vis.util.IntList;
import com.qualara.vis.util.format.Format;
import com.qualara.vis.view.styles.Style;

import java.util.Iterator;

/**
 * A class that caches the layout of facets of a visualization. The purpose of this class is
 * to provide speedy access to values relating to the structure and layout
 * of the table.
 */
public class CachedFacetStructure {
    
    private static final int COLUMN = 0;
    private static final int ROW = 1;
    private Cell rootCell;
    private boolean builtSimpleContents;
    private final VisualizationImplementation vis;
    
    public CachedFacetStructure(Visualization visualization) {
        builtSimpleContents = false;
        // The cast requires the implementation class. Any other Visualization fails here with a
        // ClassCastException.
        this.vis = (VisualizationImplementation) visualization;
    }
    
    /**
     *Gets the number of columns.
     * @return The number of columns.
     */
    public int columnCount() {
        return getRootCell().getSizeInUnits().width;
    }
    
    /**
     * Gets the number of levels in the column header.
     * @return The number of levels in the column header.
     */
    public int columnLevelCount() {
        return countFacets(getRootCell(),COLUMN);
    }
    
    /**
     * Gets the number of rows.
     * @return The number of rows.
     */
    public int rowCount() {
        // Unlike columnCount, which throws when there is no root cell, this returns -1 when every
        // attempt fails.
        tryGetRootCell();
        if (rootCell != null){
            return rootCell.getSizeInUnits().height;
        }
        else return -1;
    }
    
    /**
     * Tries to get the root cell (but a certain number of times) if an exception 
     * is thrown
     */
    private void tryGetRootCell(){
        // The do-while calls getRootCell up to four times: the post-decrement test passes for 3, 2
        // and 1 and fails at 0.
        int howManyTimesToTry=3;
        do{
            try{
                getRootCell();
                if (rootCell == null){
                    // The pause happens only when the call returned without setting the root cell.
                    // A thrown exception retries at once.
                    Thread.sleep(100);
                }
            }catch(Exception e){
                //do nothing 
            }
        }while (howManyTimesToTry-->0 && rootCell == null);        
    }
    
    /**
     * Gets the number of levels in the row header.
     * @return The number of levels in the row header.
     */
    public int rowLevelCount() {
        return countFacets(getRootCell(),ROW);
    }
    
    /**
     * Get the label of a data cell.  Returns null if there is no label
     * @param row The row of the data cell.
     * @param col The column of the data cell.
     * @return The label of the data cell, or null if there is no label.
     */
    public AString getDataLabel(int row, int col) {
        if ((getCell(row,col) == null) || 
                (getCell(row,col).getSimpleContent() == null)){
            return null;
        }
        return getCell(row,col).getSimpleContent().getContent();
    }
    
    /**
     * Gets the data value of a data cell.  Returns null if there is no value.
     * @param row The row of the data cell.
     * @param col The column of the data cell.
     * @return The value of the data cell.
     * */
    public Object getDataValue(int row, int col) {
        LeafCell lc = getCell(row, col);
        SimpleContent sc = (lc == null) ? null : lc.getSimpleContent();
        // NO_CONTENT is treated the same as a missing content object.
        if (sc != null && sc != SimpleContent.NO_CONTENT) { 
            return sc.getValue();
        }
        return null;
    }
    
    /**
     * Gets the data style of a data cell.
     * @param row The row of the data cell.
     * @param col The column of the data cell
     * @return The data style of the data cell.
     */
    public Style getDataStyle(int row, int col) {
        LeafCell lc = getCell(row,col);
        if ((lc == null) || (lc.getSimpleContent() == null)){
            return null;
        }
        return lc.getSimpleContent().getStyle();
    }
    
    /**
     * Gets the data case index of a data cell.
     * @param row The row of the data cell
     * @param col The column of the data cell
     * @return The data case index of the data cell, or -1 if it has none.
     * @throws java.lang.IllegalStateException If the data cell has more than
     * one value
     */
    public int getDataCaseIndex(int row, int col) {
        LeafCell lc = getCell(row,col);
        if (lc == null){
            return -1;
        }
        IntList cellFilter = lc.getCellFilter();
        // Zero entries give -1, one entry gives that case index, and more than one is rejected.
        if ( cellFilter.size() > 1 ) {
            throw new IllegalStateException("Cell had multiple values -- this should never occur");
        }
        return (cellFilter.size()==0) ? -1 : cellFilter.get(0);
    }
    /**
     * Gets the format used by the data value of the cell
     * @param row  the row of the data cell
     * @param col the column of the data cell
     * @return  The format of the data cell.
     */
    public Format getDataFormat(int row, int col) {
        LeafCell lc = getCell(row,col);
        if ((lc == null) || (lc.getSimpleContent() == null)){
            return null;
        }
        return lc.getSimpleContent().getFormat();
    }
    
    /**
     * Fetches the cell layout of the element graphic so that the simple contents
     * of leaf cells are available
     */
    private void makeSimpleContents() {
        Pool pool = this.vis.getPool();
        try {
            ElementGraphic eg = searchForElementGraphic(this.vis.getTopGraphic());
            CellTreeTableLayout cellLayout = (CellTreeTableLayout) ((FrameInfo)pool.get(Pool.FRAMEINFO, eg.getIdentifier().getId())).getLayout().getCellLayout();
            // The flag is set only after the layout lookup succeeds. A failure throws here and is
            // tried again on the next cell access.
            builtSimpleContents = true;
        } catch (Exception e) {
            throw new VisualizationRuntimeException(e);
        }
    }
    
    /**
     * Gets a particular cell at the specified position
     * @param row The row of the cell
     * @param col The column of the cell 
     * @return The corresponding leaf cell.
     */
    private LeafCell getCell(int row, int col) {
        // The leaf is resolved before the layout is fetched, so a position outside the table
        // throws before any layout work is done.
        LeafCell lc =getIndexedChild(getRootCell(), row, col);
        if (!builtSimpleContents) {
            makeSimpleContents();
        }
        return lc;
    }
    
    /**
     * Gets the cell that is a child of the current cell, starting with the root cell
     * @param current The current cell
     * @param row The row of the cell
     * @param col The coloumn of the cell
     * @return The corresponding leaf cell.
     * @throws java.lang.IllegalArgumentException If the cell is outside the table range
     */
    private LeafCell getIndexedChild(Cell current, int row, int col) {
        // Offsets are relative to the current cell, so each recursion step checks the reduced
        // position against the child's own size.
        if (col<0 || col>=current.getSizeInUnits().getWidth()) {
            throw new IllegalArgumentException("cell outside table");
        }
        // The leaf test further down returns a cell only at offset (0,0), so a unit inside a
        // multi-unit leaf yields null rather than that leaf.
        if (row<0 || row>=current.getSizeInUnits().getHeight()) {
            throw new IllegalArgumentException("cell outside table");
        }
        if (current.isLeaf()) {
            if (row==0 && col==0) {
                return (LeafCell)current;
            } else {
                return null;
            }
        }
        int soFar = 0;
        if (current.isSplitOnX()) {
            Iterator<Cell> i = current.getChildren().iterator();
            while (i.hasNext()) {
                Cell child = i.next();
                // Children are walked left to right, adding their widths. With widths 2 and 3 and
                // col 3, the first child fails (0+2>3 is false), soFar becomes 2, and the second
                // child matches with col 3-2=1.
                if (soFar+child.getSizeInUnits().width>col) {
                    return getIndexedChild(child, row, col-soFar);
                }
                soFar += child.getSizeInUnits().width;
            }
        } else {
            Iterator<Cell> i = current.getChildren().iterator();
            while (i.hasNext()) {
                Cell child = i.next();
                // The same walk as the split-on-X case, but rows are consumed by child heights and
                // the column passes through unchanged.
                if (soFar+child.getSizeInUnits().height>row) {
                    return getIndexedChild(child, row-soFar, col);
                }
                soFar += child.getSizeInUnits().height;
            }
        }
        // Reached only when the children's sizes add up to less than the requested offset.
        throw new IllegalArgumentException("cell outside table");
    }
    
    /**
     * Uses the root cell and the level to get the total number of facets
     * @param root The root cell
     * @param level The level 
     * @return The total number of facets
     */
    private int countFacets(Cell root, int level) {
        int count = 0;
        ElementTable table = getTable();
        for (int i = 0; i < table.getInfo().getDimensionCount(); i++) {
            DimensionData dimension = table.getInfo(i);
            // COLUMN (0) and ROW (1) are compared with the dimension assignment. Special
            // dimensions and non-facet dimensions are not counted.
            if(dimension.getPurpose()==Purpose.FACET && !dimension.isSpecial() && dimension.getDimensionAssignment()==level) {
                count++;
            }
        }
        return count;
    }
    
    /**
     * Gets the facet values of a cell
     * @param row The row of the cell
     * @param col The column of the cell
     * @return The facet values of a cell
     */
    public String[] getFaceting(int row,int col) {
        Cell cell = getIndexedChild(getRootCell(),row,col);
        // A unit inside a multi-unit leaf has no cell of its own, and so no facet values.
        return (cell == null) ? new String[0] : cell.getCellKey().toArray();
    }
    
    /**
     * Gets the facet value of a cell for the specified axis level
     * @param row The row of the cell
     * @param col The column of the cell
     * @param axisLevel The level of the axis, starting at 1
     * @return The facet value
     * @throws java.lang.IllegalArgumentException If there is no such facet
     */
    public String getFacetAxisValue(int row,int col,int axisLevel) {
        String[] facets = getFaceting(row,col);
        // Levels are 1-based, so level 1 reads facets[0]. Level 0 or a level past the key length
        // is rejected.
        if (axisLevel>=1 && axisLevel<=facets.length){
            return facets[axisLevel-1];
        }
        throw new IllegalArgumentException("No such facet: "+axisLevel);
    }
    
    /**
     * Gets the facet axis label for a row or column
     * @param axisLevel The level of the axis
     * @return The axis label
     * @throws BadParameterException
     */
    public String getFacetAxisTitle(int axisLevel) throws BadParameterException{
        AxisSpecification spec = getFacetAxisSpecification(axisLevel);
        return (spec == null) ? null : getStringFromLabel(spec.getLabel());
    }
    
    /**
     * Gets the corner text of the facets
     * @return The corner text
     * @throws BadParameterException
     */
    public String getCornerText() throws  BadParameterException{
        TableLayoutSpecification[] spec = (TableLayoutSpecification[])this.vis.getSpecification()
                .findDescendantsOfType(TableLayoutSpecification.class);
        // Only the first table layout specification is used. Having none gives null rather than an
        // error.
        if (spec.length <1){
            return null;
        }
        return getStringFromLabel(spec[0].getCornerLabelChild());                
    }
    /**
     * Gets a String from a label specification
     * @param label The Label Specification
     * @return The String
     * @throws BadParameterException 
     */
    private String getStringFromLabel(LabelSpecification label) throws BadParameterException{
        // Null labels pass through so that a missing title or corner label comes back as null.
        if(label==null){
            return null;
        }
        // Labels are built with the specification's locale and this visualization's pool.
        return LabelBuilder.makeCompositeLabel(label, new FormatBuilder(this.vis.getSpecification().getLocale(), this.vis.getPool()))
                .toString();         
    }
    
    /**
     * Gets the facet axis label of a cell at the specified position and top level
     * axis.
     * @param row The row of the cell
     * @param col The column of the cell
     * @param axisLevel The top level axis
     * @return The facet axis label
     */
    public String getFacetAxisLabel(int row,int col,int axisLevel) {
        String[] facets = getFaceting(row,col);
        try{
            AxisSpecification spec = getFacetAxisSpecification(axisLevel);
            // Null means no axis is defined for the level, the axis has no major tick
            // specification, or the cell has no facet value at the level.
            if (spec == null || spec.getMajorTickChild() == null || axisLevel > facets.length){
                return null;
            }
            AString astr =getAxisTickLabel(facets[axisLevel-1],spec.getId());
            // When no tick label matches, the raw facet value is returned.
            return (astr == null) ? facets[axisLevel-1]: astr.toString();
        }catch(VisualizationException e){
            // Only the axis lookup errors are mapped to IllegalArgumentException here.
            throw new IllegalArgumentException("No such axis: "+axisLevel);
        }
    }
    /**
     * Gets a String for a particular position and axis id
     * @param position The position of the string
     * @param axisId  The axis id of the string
     * @return The String
     * @throws VisualizationException Method could not get the axis
     */
    private AString getAxisTickLabel(String position,String axisId) throws VisualizationException{
        Iterator<Graphic> i = this.vis.getTopGraphic().findDesendentsOfType(AxisGraphic.class).iterator();
        while (i.hasNext()) {
            AxisGraphic axis = (AxisGraphic) i.next();
            // Several axis graphics may share an id. The search moves on to the next one when this
            // one has no tick at the position.
            if(axis.getIdentifier().getId().equals(axisId) ) {
                AString astr = getLabel(position, axis);
                if(astr!=null) return astr;
            }
        }
        return null;
    }
    /**
     * Gets an AString representing a tick label from a particular position and
     * axis graphic.  Should return null if there is no tick label for the specified position
     * @param position The position of the label.
     * @param axis The axis graphic.
     * @return  An AString representing a tick label from a particular position and
     * axis graphic.  If the value can not be found, a null AString.
     */
    private AString getLabel(String position,AxisGraphic axis) throws VisualizationException{
        Tick[] ticks = axis.getMajorTicks();
        for(int i =0;i<ticks.length;i++){
            // Matching compares the tick value with the facet string by equals, with no
            // formatting.
            if(ticks[i].getValue().equals(position)){
                return ticks[i].getLabel();
            }
        }
        return null;
    }
    /**
     * Gets the AxisSpecification for a particular level
     * @param axisLevel The level of the axis
     * @return The Axis Specification, or null if the axis can not be found
     */
    private AxisSpecification getFacetAxisSpecification(int axisLevel) {
        // Only the first graph specification is searched for facet levels.
        GraphSpecification spec = ((GraphSpecification[])this.vis.getSpecification()
                .findDescendantsOfType(GraphSpecification.class))[0];
        FacetLevelSpecification[] facetLevels = spec.getFacetLayoutChild().getFacetLevels();
        for (int i =0; i<facetLevels.length;  i++){
            if (facetLevels[i].getLevel().intValue() == axisLevel){
                AxisSpecification[] axes = facetLevels[i].getAxis();
                // Only the first axis of a matching level is used. A level with no axes gives
                // null.
                return axes.length > 0 ? axes[0] : null;
            }
        }
        return null;
    }
    /**
     * This gets the root cell; caching is used so that we don't have to search 
     * for it
     * @return The root cell
     * @throws VisualizationRuntimeException If there is no element graphic
     */
    private Cell getRootCell() {
        // The root cell is cached for the life of this object, so later layout changes to the
        // visualization are not picked up.
        if (rootCell != null) {
            return rootCell;
        }
        try {
            ElementGraphic eg = searchForElementGraphic(this.vis.getTopGraphic());
            // An empty graphic tree is reported as a runtime exception rather than a null root.
            if (eg==null) {
                throw new VisualizationRuntimeException("No elements in the visualization");
            }
            rootCell = eg.getRootCell();
            return rootCell;
        } catch (VisualizationException e) {
            throw new VisualizationRuntimeException(e);
        }
    }
    /**
     * Gets the element table for the element graphic
     * @return The Element Table for the element graphic
     * @throws VisualizationRuntimeException If there is no element graphic
     */
    private ElementTable getTable() {
        try {
            // Unlike the root cell, the element table is not cached, and the graphic tree is
            // searched on every call.
            ElementGraphic eg = searchForElementGraphic(this.vis.getTopGraphic());
            if (eg == null){
                throw new VisualizationRuntimeException("No elements in the visualization");
            }
            return eg.getElementTable();
        } catch (VisualizationException e) {
            throw new VisualizationRuntimeException(e);
        }
    }
    /***
     * Recursively search for an ElementGraphic in the visualization node tree
     * @param g The current top graphic
     * @return ElementGraphic or null if it is not found under this graphic
     */
    private ElementGraphic searchForElementGraphic(Graphic g) {
        // The search is depth-first, and the first element graphic found in child order wins.
        if (g instanceof ElementGraphic) { //base case
            return (ElementGraphic)g;
        } else { //not base case; go deeper
            Iterator i = g.getChildIterator();
            while (i.hasNext()){
                ElementGraphic eg = searchForElementGraphic((Graphic)i.next());
                if (eg != null) {
                    return eg;
                }
            }
        }
        return null;
    }
}
