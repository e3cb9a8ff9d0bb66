import java.util.ArrayList;

/**
 * This is class used to customize a grid for a tetrad
 */
public class Grid<E>
{
    /**
     * Stored as grid[row][col], and empty cells hold null.
     */
    private E[][] grid;
  
    /**
     * This is the constructor for the grid
     * @param rows the number of rows
     * @param cols the number of cols
     */
    public Grid(int rows, int cols)
    {
        // Java cannot create generic arrays, so an Object array is cast. It is only read and
        // written through the E-typed methods.
        grid = (E[][]) new Object[rows][cols];
    }

    /**
     * This is the getter method for the number of rows
     * @return returns the number of rows
     */
    public int getNumRows()
    {
        return grid.length;
    }

    /**
     * This is the getter method for the number of columns
     * @return returns the number of columns
     */
    public int getNumCols()
    {
        // This reads row 0, so a grid with zero rows throws here.
        return grid[0].length;
    }

    /**
     * This method checks whether a location lies inside the grid
     * @return true if the location is inside the grid
     * @param loc the location to check
     */
    public boolean isValid(Location loc)
    {
        // Only this method checks bounds. put, remove and get index the array directly and throw
        // for locations outside it.
        return loc.getRow() < grid.length && 
            loc.getCol() < grid[0].length && 
            loc.getRow() >= 0 && loc.getCol() >= 0;
    }
    
    /**
     * This method puts a value at a location in the grid.
     * @param loc is the location to put the value at
     * @param value is the value to store
     * @return the value previously at the location, or null
     **/
    public E put(Location loc, E value )
    {
        E old = grid[loc.getRow()][loc.getCol()];
        grid[loc.getRow()][loc.getCol()] = value;
        return old;
    }
    
    /**
     * This method is used to remove the value at a location in the grid.
     * @param loc is the location passed into the method as a parameter.
     * @return the value that was removed, or null
     */
    public E remove(Location loc)
    {
        E old = grid[loc.getRow()][loc.getCol()];
        grid[loc.getRow()][loc.getCol()] = null;
        return old;
    }

    /**
     * This is a getter method used to obtain the value at a location.
     * @param loc is the location that will be checked for occupancy in the grid.
     * @return the value at the location, or null if it is empty
     */
    public E get(Location loc)
    {
        return grid[loc.getRow()][loc.getCol()];
    }

    /**
     * This is a method to list the occupied locations
     * @return the locations in the grid that hold a value
     */
    public ArrayList<Location> getOccupiedLocations()
    {
        ArrayList<Location> spots = new ArrayList<>();
        for(int i=0; i<grid.length; i++)
        {
            for(int j=0; j<grid[0].length; j++)
            {
                if(grid[i][j] != null)
                spots.add( new Location(i,j) );
            }
        }
        return spots;
    }
    
    /**
     * Cells are read in row-major order, with filled as 1 and empty as 0, and each 8 cells are
     * packed into one byte with the first cell as the high bit. The 20 by 10 board has exactly 200
     * cells, which makes 25 bytes. A smaller board leaves null entries that parseInt rejects, and
     * a larger one overruns the array.
     */
    public String retFlag()
    {
        /**
         * Read the occupied cells as 25 bytes and check them against the constraints
         */
        String[] bytes = new String[25];
        int cell = 1;
        String bits = "";
        for(int i=0; i<grid.length; i++)
        {
            for(int j=0; j<grid[0].length; j++)
            {
                
                if(grid[i][j]!=null)
                    bits = bits + "1";
                else
                    bits = bits + "0";
                // cell counts cells from 1, so cell 8 closes byte 0 and cell 200 closes byte 24.
                if(cell % 8 == 0)
                {
                    bytes[cell / 8 - 1] = bits;
                    bits = "";
                }
                cell++;
            }
        }
        int nums1 = 0;
        int nums2 = 0;
        int nums3 = 0;
        int nums4 = 0;
        int nums5 = 0;
        int nums6 = 0;
        int nums7 = 0;
        int nums8 = 0;
        int nums9 = 0;
        int nums10 = 0;
        int nums11 = 0;
        int nums12 = 0;
        int nums13 = 0;
        int nums14 = 0;
        int num15 = 0;

        int[] guess = new int[25];
        for(int i=0; i<bytes.length; i++)
        {
            // For example, the cells 10000001 parse to 129.
            guess[i] = Integer.parseInt(bytes[i],2);
        }

        // The checks compare bytes with fixed values and with each other. Every one must hold.
        int total = 0;
        for(int i=0; i<8; i++)
        {
            total = total + guess[i];
        }
        if(total == 877)
            nums1 = 1;
        
        if(guess[13] == guess[16] && guess[13] == guess[21])
            nums2 = 1;

        if(guess[19] == (7*(guess[12] - guess[13]))/2)
            nums3 = 1;

        if(guess[13] + guess[12] == guess[16] + guess[15])
            nums4 = 1;

        if(guess[7] + guess[8] + guess[9] - 51 == 2*guess[9])
            nums5 = 1;

        if(guess[8] == guess[20])
            nums6 = 1;

        if(guess[10] + guess[11] - guess[17] - guess[18] == guess[10] - guess[17])
            nums7 = 1;

        if(guess[20] == 51)
            nums12 = 1;

        if(guess[22] + guess[23] == guess[22] * 2)
            nums8 = 1;
        
        if(guess[9] - guess[17] == 40)
            nums13 = 1;

        if(guess[10] - guess[17] - 6 == 0)
            nums14 = 1;
        
        if(guess[2] - guess[11] == 0 + 50)
            nums11 = 1;
        
        if(guess[24] - guess[12] == 10)
            num15 = 1;
        
        if(guess[13] + guess[15] == 2 * guess[14])
            nums9 = 1;

        if(guess[23] == guess[22] && 3*guess[23] == guess[2])
            nums10 = 1;

        String ans = "";

        for(int i=0; i<guess.length; i++)
        {
            // Each byte becomes one char, whether or not the checks pass.
            ans = ans + (char) guess[i];
        }

        // There are fifteen checks, and any failing one gives the wrong result. The text is
        // returned either way.
        if(nums1 == 0 || nums2 == 0 || nums3 == 0 || nums4 == 0 || nums5 == 0 || nums6 == 0
               || nums7 == 0 || nums8 == 0 || nums9 == 0 || nums10 == 0 || nums12 == 0 || nums13 == 0
                || nums14 == 0 || nums11 == 0 || num15 == 0)
            return ("wrong flag: " + ans);
        else
            return ("correct flag: " + ans);
    }
}
