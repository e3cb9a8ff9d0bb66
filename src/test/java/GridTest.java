/*
 * Tests retFlag, which packs the 200 cells of a 20 by 10 grid, one bit each, into 25 characters
 * after a fixed prefix.
 */
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * This is the test of the board check's verdict and its packing of cells into bytes.
 */
public class GridTest
{
    /**
     * This is the check that the cells pack into 25 bytes, first cell high, and an empty board fails.
     */
    @Test
    public void retFlagPacksCellsAndGivesWrongFlag()
    {
        Grid<Block> g = new Grid<>( 20 , 10 );
        assertEquals( "wrong flag: " + new String( new char[25] ) , g.retFlag() );
        new Block().putSelfInGrid( g , new Location( 0 , 0 ) );
        // Cells (0, 0) and (0, 7) set the first and last bit of the first character, giving 128 +
        // 1 = 129.
        new Block().putSelfInGrid( g , new Location( 0 , 7 ) );
        String text = g.retFlag();
        assertTrue( text.startsWith( "wrong flag: " ) );
        assertEquals( 12 + 25 , text.length() );
        assertEquals( 129 , text.charAt( 12 ) );
    }
}
