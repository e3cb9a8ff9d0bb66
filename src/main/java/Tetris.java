/**
 * This is class used to provide basic methods for the game of tetris, using tetrads.
 */
public class Tetris implements ArrowListener
{
    private Grid<Block> grid;
    private Display display;
    private Tetrad activeTetrad;
    private int levelNum;

    /**
     *  This is constructor used to set up the display and run the game.
     */
    public Tetris()
    {
        // The board is 20 rows by 10 columns, and retFlag relies on this 200-cell size.
        grid = new Grid<>(20,10);
        // Display returns only once its window is visible.
        display = new Display(grid);
        display.setArrowListener(this);

        activeTetrad = new Tetrad(grid);
        display.setTitle("Tetris");
        display.showBlocks();
        levelNum = 0;
        // play blocks this thread until a new tetrad cannot spawn. The listener is then removed so
        // keys no longer reach a tetrad whose blocks are gone.
        play();
        display.setArrowListener(null);
        System.out.println(grid.retFlag());
    }

    public static void main(String[] args)
    {
        new Tetris();
    }

    public void upPressed()
    {
        if( activeTetrad != null )
            activeTetrad.rotate();
        display.showBlocks();
    }

    public void downPressed()
    {
        if( activeTetrad != null )
            activeTetrad.translate(1,0);
        display.showBlocks();
    }

    public void leftPressed()
    {
        if( activeTetrad != null )
            activeTetrad.translate(0,-1);
        display.showBlocks();
    }

    public void rightPressed()
    {
        if( activeTetrad != null )
            activeTetrad.translate(0,1);
        display.showBlocks();
    }

    public void spacePressed()
    {
        // The piece drops until a move fails, with no repaint here. The next loop tick finds it
        // blocked, repaints, and locks it.
        while(activeTetrad != null && activeTetrad.translate(1,0) == true) {}
    }
    
    /**
     * This is the game loop, which drops the tetrad at a speed based on the level.
     */
    public void play()
    {
        while( activeTetrad.getLoser() == false )
        {
            try
            {
                // The delay falls 10 ms for every 10 cleared rows: 1000 ms at levels 0 to 9 and
                // 990 ms at levels 10 to 19.
                Thread.sleep(1000 - (levelNum / 10) * 10);
                boolean valid = activeTetrad.translate(1, 0);
                display.showBlocks();
                if(valid == false)
                {
                    // Keys do nothing until the next tetrad is set.
                    activeTetrad = null;
                    // Rows are scanned top to bottom. Clearing a row shifts only the rows above
                    // it, and those have already been checked.
                    for(int i=0; i<grid.getNumRows(); i++)
                    {
                        if( isCompletedRow(i) == true )
                        {
                            clearRow(i);
                            levelNum++;
                        }
                    }
                    activeTetrad = new Tetrad(grid);
                }
            } 
            catch( InterruptedException e ){}
        }
        display.showBlocks();
        System.out.println("skill issue :(");
        display.setTitle("Skill Issue :(");
    }

    /**
     * This is a method used to check if a row in the grid is completed
     */
    private boolean isCompletedRow(int row)
    {
        boolean completed = true;
        for(int i=0; i<grid.getNumCols(); i++)
        {
            if(grid.get(new Location(row,i)) == null)
                completed = false;
        }
        return completed;
    }

    /**
     * This is a method to clear a completed row and move the blocks above it down
     */
    private void clearRow(int row)
    {
        for(int i=0; i<grid.getNumCols(); i++)
        {
            grid.remove(new Location(row,i));
            // Rows move bottom up, so each block lands in the cell just emptied below it.
            for(int j=row-1; j>=0; j--)
            {
                if(grid.get(new Location(j,i)) != null)
                    grid.get(new Location(j,i)).moveTo(new Location(j+1,i));
            }
        }
    }
}
