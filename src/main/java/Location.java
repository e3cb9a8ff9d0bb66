/**
 * This is class used to name one cell of a grid by its row and column.
 */
public class Location
{
    /**
     * The coordinates are stored as given, with no range check, and never change after
     * construction since there are no setters.
     */
    private int row;
    private int col;

    /**
     * This is the constructor for a location
     * @param r is the row of the cell
     * @param c is the column of the cell
     */
    public Location( int r , int c )
    {
        row = r;
        col = c;
    }

    /**
     * This is the getter method for the row
     * @return returns the row.
     */
    public int getRow()
    {
        return row;
    }

    /**
     * This is the getter method for the column
     * @return returns the column.
     */
    public int getCol()
    {
        return col;
    }

    /**
     * This is a method to print out the location as its row and column.
     * @return a string such as "(3, 4)"
     */
    public String toString()
    {
        // Location does not override equals, so the tests compare locations and lists of them
        // through this "(row, col)" text; changing the format breaks those expected strings.
        return "(" + row + ", " + col + ")";
    }
}
