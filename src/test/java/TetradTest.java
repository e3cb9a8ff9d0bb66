/*
 * Tests a Tetrad, which places its blocks when built and then moves or turns them together,
 * refusing any step that would leave the grid or hit another block and leaving everything in place
 * when refused. The piece's position is read back through the grid's occupied-location list.
 */
import java.awt.Color;
import java.util.ArrayList;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * This is the test of how a tetrad enters the grid, moves and turns.
 */
public class TetradTest
{
    /**
     * This is the check that a piece moves one cell at a time and stops at walls and blocks.
     */
    @Test
    public void translateMovesOneCellUnlessBlocked()
    {
        Grid<Block> g = new Grid<>( 20 , 10 );
        Tetrad t = new Tetrad( g );
        ArrayList<Location> start = g.getOccupiedLocations();
        assertFalse( t.translate( 0 , -1 ) );
        assertEquals( start.toString() , g.getOccupiedLocations().toString() );

        assertTrue( t.translate( 0 , 1 ) );
        assertTrue( t.translate( 1 , 0 ) );
        ArrayList<Location> moved = new ArrayList<>();
        for( Location loc : start )
            moved.add( new Location( loc.getRow() + 1 , loc.getCol() + 1 ) );
        assertEquals( moved.toString() , g.getOccupiedLocations().toString() );

        // Blocks go one row down in column 0, just left of each cell that started in column 0, so
        // the step back left is now stopped by blocks rather than the wall.
        for( Location loc : start )
        {
            if( loc.getCol() == 0 )
                new Block().putSelfInGrid( g , new Location( loc.getRow() + 1 , 0 ) );
        }
        String blocked = g.getOccupiedLocations().toString();
        assertFalse( t.translate( 0 , -1 ) );
        assertEquals( blocked , g.getOccupiedLocations().toString() );
    }

    /**
     * This is the check that the line piece turns clockwise about its top block, and that a turn
     * into the wall or a block is refused.
     */
    @Test
    public void rotateTurnsClockwiseUnlessBlocked()
    {
        Grid<Block> g = new Grid<>( 20 , 10 );
        Tetrad t = new Tetrad( g );
        // New pieces are built until a cyan one sits at (0, 0), which the assertions below take to
        // be the vertical line piece.
        while( g.get( new Location( 0 , 0 ) ) == null || g.get( new Location( 0 , 0 ) ).getColor() != Color.CYAN )
        {
            g = new Grid<>( 20 , 10 );
            t = new Tetrad( g );
        }
        // Turning clockwise about the top block in column 0 would swing the other three cells to
        // columns -1 to -3, off the grid.
        assertFalse( t.rotate() );
        assertEquals( "[(0, 0), (1, 0), (2, 0), (3, 0)]" , g.getOccupiedLocations().toString() );

        t.translate( 5 , 4 );
        assertTrue( t.rotate() );
        assertEquals( "[(5, 1), (5, 2), (5, 3), (5, 4)]" , g.getOccupiedLocations().toString() );
        assertEquals( Color.CYAN , g.get( new Location( 5 , 1 ) ).getColor() );

        // From the horizontal line, the next turn about (5, 4) would put cells at (4, 4), (3, 4)
        // and (2, 4), so this block stops it.
        new Block().putSelfInGrid( g , new Location( 3 , 4 ) );
        assertFalse( t.rotate() );
        assertEquals( "[(3, 4), (5, 1), (5, 2), (5, 3), (5, 4)]" , g.getOccupiedLocations().toString() );
    }

    /**
     * This is the check that a piece that cannot enter loses and leaves the stack as it was.
     */
    @Test
    public void pieceThatCannotEnterLosesAndKeepsTheStack()
    {
        // The test expects a 4 by 3 stack in the top-left corner to cover where any new piece
        // enters, so construction must report a loss without overwriting these blocks.
        Grid<Block> g = new Grid<>( 20 , 10 );
        Block[][] stack = new Block[4][3];
        for( int r=0; r<4; r++ )
        {
            for( int c=0; c<3; c++ )
            {
                stack[r][c] = new Block();
                stack[r][c].putSelfInGrid( g , new Location( r , c ) );
            }
        }
        assertTrue( new Tetrad( g ).getLoser() );
        for( int r=0; r<4; r++ )
        {
            for( int c=0; c<3; c++ )
                assertSame( stack[r][c] , g.get( new Location( r , c ) ) );
        }
    }
}
