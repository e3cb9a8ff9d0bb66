/*
 * Tests how a Block joins, moves within and leaves a 20-row by 10-column Grid, checking both sides
 * of the link: what the grid holds at a Location and which grid and location the block itself
 * reports. Each test builds its own grid, so no state is shared between them.
 */
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * This is the test of blocks entering, moving in and leaving a grid.
 */
public class BlockTest
{
    /**
     * This is the check that a block put in a taken cell releases the one there, and that moveTo
     * empties the old cell.
     */
    @Test
    public void putSelfInGridDisplacesAndMoveToLeavesTheOldCell()
    {
        Grid<Block> g = new Grid<>( 20 , 10 );
        Block a = new Block();
        Block b = new Block();
        a.putSelfInGrid( g , new Location( 3 , 4 ) );
        // Putting b on a's cell displaces a, which then names neither grid nor location.
        b.putSelfInGrid( g , new Location( 3 , 4 ) );
        assertSame( b , g.get( new Location( 3 , 4 ) ) );
        assertNull( a.getGrid() );
        assertNull( a.getLocation() );

        // moveTo stays in the same grid, so the old cell must be emptied as the new one fills.
        b.moveTo( new Location( 4 , 4 ) );
        assertNull( g.get( new Location( 3 , 4 ) ) );
        assertSame( b , g.get( new Location( 4 , 4 ) ) );
        assertEquals( "(4, 4)" , b.getLocation().toString() );
    }

    /**
     * This is the check that a removed block names no grid or cell and leaves the others in place.
     */
    @Test
    public void removeSelfFromGridReleasesOnlyThatBlock()
    {
        Grid<Block> g = new Grid<>( 20 , 10 );
        Block a = new Block();
        Block b = new Block();
        a.putSelfInGrid( g , new Location( 3 , 4 ) );
        b.putSelfInGrid( g , new Location( 5 , 5 ) );
        a.removeSelfFromGrid();
        assertNull( g.get( new Location( 3 , 4 ) ) );
        assertNull( a.getGrid() );
        assertNull( a.getLocation() );
        assertSame( b , g.get( new Location( 5 , 5 ) ) );
        assertSame( g , b.getGrid() );
    }
}
