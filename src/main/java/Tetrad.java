import java.awt.Color;
import java.util.concurrent.Semaphore;

/**
 * This class is used to provide basic methods for a tetrad such as movement, shape, and locations in a grid.
 */
public class Tetrad
{
    private Grid<Block> grid;
    /**
     * rotate turns the piece around blocks[0], so most add methods put a middle cell at index 0.
     */
    private Block[] blocks = new Block[4];
    private Semaphore lock;//lets only one move or rotation change the blocks at a time
    private boolean loser;

    /**
     * This is the constructor for a tetrad
     * @param grid is setup of the board for the game
     */
    public Tetrad(Grid<Block> grid)
    {
        // Math.random is below 1, so shape runs from 0 to 6, one value per piece.
        int shape = (int)(Math.random() * 7);
        // A single fair permit makes key presses and the game loop's drop take turns.
        lock = new Semaphore( 1 , true);
        loser = false;
        if(shape == 0)
            addI( grid );
        else if(shape == 1)
            addT( grid );
        else if(shape == 2)
            addO( grid );
        else if(shape == 3)
            addL( grid );
        else if(shape == 4)
            addJ( grid );
        else if(shape == 5)
            addS( grid );
        else if(shape == 6)
            addZ( grid );


        // When the spawn cells were taken, the new blocks were not placed, so the stack stays as it
        // was. With blocks null, translate and rotate must not be called after a loss.
        if( loser )
        {
            blocks = null;
        }
    }

    /**
     * This is a getter method for whether the game is lost
     * @return true if the tetrad could not be placed on free cells
     */
    public boolean getLoser()
    {
        return loser;
    }

    /**
     * This is a method to add the blocks of the tetrad and give it a location
     * @param grid is the grid the blocks are placed in
     * @param loc determines the location of the blocks.
     */
    private void addToLocations(Grid<Block> grid, Location[] loc)
    {
        this.grid = grid;
        for( int i=0; i<4; i++ )
        {
            blocks[i] = new Block();
            if( !loser )
                blocks[i].putSelfInGrid(this.grid, loc[i]);
        }
    }

    /**
     * This shape is in the form of a vertical line of four blocks.
     * @param g is the grid the blocks are placed in
     */
    private void addI( Grid<Block> g )
    {
        Location[] loc = new Location[4];
        loc[0] = new Location( 0 , 0 );
        loc[1] = new Location( 1 , 0 );
        loc[2] = new Location( 2 , 0 );
        loc[3] = new Location( 3 , 0 );
        
        // A collision is recorded here, and addToLocations then leaves the blocks out of the grid.
        if( !areEmpty( g , loc ) )
            loser = true;
        
        addToLocations( g , loc  );
        for( Block b : blocks )
            b.setColor( Color.CYAN );
    }

    /**
     * This shape is in the form of a T
     * @param g is the grid the blocks are placed in
     */
    private void addT(Grid<Block> g )
    {
        Location[] loc = new Location[4];
        // The top middle cell takes index 0 so rotation pivots on it.
        loc[1] = new Location( 0 , 0 );
        loc[0] = new Location( 0 , 1 );
        loc[2] = new Location( 0 , 2 );
        loc[3] = new Location( 1 , 1 );
        
        if( !areEmpty( g , loc ) )
            loser = true;

        addToLocations( g , loc );
        for( Block b : blocks )
            b.setColor(new Color(193, 0, 255));
    }

    /**
     * This shape is in the form of a square block.
     * @param g is the grid the blocks are placed in
     */
    private void addO(Grid<Block> g )
    {
        Location[] loc = new Location[4];
        loc[0] = new Location( 0 , 0 );
        loc[1] = new Location( 0 , 1 );
        loc[2] = new Location( 1 , 0 );
        loc[3] = new Location( 1 , 1 );
        
        if( !areEmpty( g , loc ) )
            loser = true;

        addToLocations( g , loc );
        for( Block b : blocks )
            b.setColor(Color.YELLOW);
    }

    /**
     * This shape is in the form of a L, with the base on the right and not left
     * @param g is the grid the blocks are placed in
     */
    private void addL(Grid<Block> g )
    {
        Location[] loc = new Location[4];
        loc[1] = new Location( 0 , 0 );
        loc[0] = new Location( 1 , 0 );
        loc[2] = new Location( 2 , 0 );
        loc[3] = new Location( 2 , 1 );

        if( !areEmpty( g , loc ) )
            loser = true;
        addToLocations( g , loc );
        for( Block b : blocks )
            b.setColor(Color.ORANGE);
    }

    /**
     * This shape is like the L, where the base is on the left not right
     * @param g is the grid the blocks are placed in
     */
    private void addJ(Grid<Block> g )
    {
        Location[] loc = new Location[4];
        loc[1] = new Location( 0 , 1 );
        loc[0] = new Location( 1 , 1 );
        loc[2] = new Location( 2 , 1 );
        loc[3] = new Location( 2 , 0 );
        
        if( !areEmpty( g , loc ) )
            loser = true;
        addToLocations( g , loc );
        for( Block b : blocks )
            b.setColor(new Color(61, 139, 255, 255));
    }

    /**
     * This shape is in the form of a "S".
     * @param g is the grid the blocks are placed in
     */
    private void addS(Grid<Block> g )
    {
        Location[] loc = new Location[4];
        loc[2] = new Location( 1 , 0 );
        loc[0] = new Location( 1 , 1 );
        loc[1] = new Location( 0 , 1 );
        loc[3] = new Location( 0 , 2 );
        
        if( !areEmpty( g , loc ) )
            loser = true;
        addToLocations( g , loc );
        for( Block b : blocks )
            b.setColor(Color.GREEN);
    }
    
    /**
     * This shape is in the form of a "Z".
     * @param g is the grid the blocks are placed in
     */
    private void addZ(Grid<Block> g )
    {
        Location[] loc = new Location[4];
        loc[2] = new Location( 0 , 0 );
        loc[0] = new Location( 0 , 1 );
        loc[1] = new Location( 1 , 1 );
        loc[3] = new Location( 1 , 2 );
        
        if( !areEmpty( g , loc ) )
            loser = true;
        addToLocations( g , loc );
        for( Block b : blocks )
            b.setColor(Color.RED);
    }

    /**
     * This is the method used to remove the blocks of the tetrad from the grid.
     * @return the locations the blocks were removed from
     */
    private Location[] removeBlocks()
    {
        // Blocks keep their locations after removal, and translate and rotate use those to put
        // them back.
        Location[] loc = new Location[4];
        for( int i=0; i<4; i++ )
        {
            loc[i] = blocks[i].getLocation();
            grid.remove(loc[i]);
        }
        return loc;
    }

    /**
     * This is the method used to check if the given locations are free.
     * @param g is the grid to check
     * @param l is the locations to check
     * @return true if every location is inside the grid and unoccupied
     */
    private boolean areEmpty(Grid<Block> g, Location[] l)
    {
        // Locations outside the grid count as occupied, which keeps pieces inside the walls and
        // above the floor. isValid runs first, so get never indexes out of range.
        boolean b = true;
        for( Location loc : l )
        {
            if( !g.isValid(loc) || g.get(loc) != null )
                b = false;
        }
        return b;
    }

    /**
     * This is used to move the tetrad by the given offset.
     * @param r is the number of rows to move
     * @param c is the number of columns to move
     * @return if true then the tetrad has moved
     */
    public boolean translate( int r, int c )
    {
        try
        {
            lock.acquire();
            Location[] loc = new Location[4];
            for( int i=0; i<4; i++ )
                loc[i] = new Location( blocks[i].getLocation().getRow()+r , blocks[i].getLocation().getCol()+c );
            // The piece's own cells are cleared first so it does not collide with itself. If the
            // move fails, each block returns to its old location.
            removeBlocks();
            if( areEmpty( grid , loc ) )
            {
                for( int i=0; i<4; i++ )
                    blocks[i].putSelfInGrid( grid , loc[i] );
                return true;
            }
            for( int i=0; i<4; i++ )
                blocks[i].putSelfInGrid( grid , blocks[i].getLocation() );
        }
        catch( InterruptedException e ){  }
        finally
        {
            lock.release();
        }
        return false;
    }

    /**
     * This method rotates the tetrad a quarter turn around its first block.
     * @return true if the tetrad was rotated
     */
    public boolean rotate()
    {
        boolean valid = false;
        try
        {
            lock.acquire();
            Block[] endBlocks =new Block[4];
            Location[] loc = new Location[4];
            // A block at (r,c) goes to (r0-c0+c, r0+c0-r) for a pivot at (r0,c0), and the pivot
            // maps to itself. For example, with the pivot at (1,1), the block at (0,1) moves to
            // (1,2), a clockwise quarter turn.
            int difference = blocks[0].getLocation().getRow() - blocks[0].getLocation().getCol();
            int total = blocks[0].getLocation().getRow() + blocks[0].getLocation().getCol();
            
            for(int i=0; i<4; i++)
                loc[i] = new Location( difference + blocks[i].getLocation().getCol() , total - blocks[i].getLocation().getRow() );
            
            removeBlocks();
            if(areEmpty(grid, loc) == true)
            {
                removeBlocks();
                for(int i=0; i<4; i++)
                {
                    // New blocks replace the old ones. The colour is read from blocks[0] before
                    // blocks is reassigned.
                    endBlocks[i] = new Block();
                    endBlocks[i].putSelfInGrid(grid, loc[i]);
                    endBlocks[i].setColor(blocks[0].getColor());
                }
                blocks = endBlocks;
                valid = true;
            }
            else
            {
                for( int i=0; i<4; i++ )
                    blocks[i].putSelfInGrid( grid , blocks[i].getLocation() );
            }
        }
        catch( InterruptedException e ){  }
        finally
        {
            lock.release();
        }
        return valid;
    }
}
