import java.awt.Color;

/**
 * This is class used to customize a block of a tetrad.
 */
public class Block 
{
    /**
     * Grid and location stay null until putSelfInGrid is called.
     */
    private Grid<Block> grid;
    private Location location;
    private Color color = Color.BLUE;

    /**
     * This is the constructor (a default constructor) for the block
     */
    public Block()
    {
        this.grid = null;
        this.location = null;
    }

    /**
     * This is the getter method for the color of the block
     * @return returns the color.
     */
    public Color getColor()
    {
        return color;
    }

    /**
     * This is the setter method for the color of the block
     * @param c will be set as the block's color, which is the only parameter.
     */
    public void setColor( Color c )
    {
        color = c;
    }

    /**
     * This is the getter method for the Grid the block is in
     * @return returns the grid.
     */
    public Grid<Block> getGrid()
    {
        return grid;
    }

    /**
     * This is the getter method for the location of the block
     * @return returns the location.
     */
    public Location getLocation()
    {
        return location;
    }

    /**
     * This method is used to remove a block from its grid.
     */
    public void removeSelfFromGrid()
    {
        grid.remove( location );
        grid = null;
        location = null;
    }

    /**
     * This method is used place a block in the grid in a certain location.
     * @param gr is the grid the block is placed in
     * @param loc is the location in the grid the block is placed
     */
    public void putSelfInGrid( Grid<Block> gr , Location loc )
    {
        grid = gr;
        location = loc;
        // A block already in the target cell is displaced, and its own grid and location are
        // cleared so it no longer claims that cell.
        if( grid.get(location) != null )
        {
            grid.get(location).location = null;
            grid.get(location).grid = null;
        }
        grid.put( location , this );
    }

    /**
     *  This method is used and move a block from one location to another.
     * @param loc this is the new location in the grid the block is moved to
     */
    public void moveTo( Location loc )
    {
        // The old cell is emptied first, so moving to the same location still leaves the block in
        // the grid.
        grid.remove( location );
        putSelfInGrid( grid , loc );
    }

     /**
      * This is a method to print out the details of the block such as the location.
      * @return a string of details of the block
      */
    public String toString()
    {
        return "Block[location=" + location + ",color=" + color + "]";
    }
}
