/*
 * Plays one whole game once for the class: the Tetris constructor runs on a background thread
 * while the test thread waits for its window, then presses Space every 200 ms until the title
 * shows the game is over, all within 120 seconds. Window size, title and console output are kept
 * in static fields for the checks, and the finished game object is reused through reflection to
 * drive row clearing directly.
 */
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * This is the test of a whole game, played by pressing Space in its window until it ends.
 */
public class TetrisTest
{
    private static Tetris game;
    private static JFrame frame;
    private static String console;
    private static int width;
    private static int height;

    /**
     * This is the game run on a background thread, with Space pressed until its title turns.
     */
    @BeforeClass
    public static void playGame() throws Exception
    {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Standard output goes into a buffer for the whole run so the end-of-game messages can be
        // checked; it is restored afterwards.
        System.setOut( new PrintStream( bytes , true ) );
        Thread thread = new Thread( () -> game = new Tetris() );
        thread.start();
        long end = System.currentTimeMillis() + 120000;
        // Every frame found is cast to JFrame and the last one kept, until one titled Tetris
        // appears.
        while( ( frame == null || !"Tetris".equals( frame.getTitle() ) ) && System.currentTimeMillis() < end )
        {
            for( Frame f : Frame.getFrames() )
                frame = (JFrame) f;
            Thread.sleep( 10 );
        }
        width = frame.getContentPane().getWidth();
        height = frame.getContentPane().getHeight();
        while( !"Skill Issue :(".equals( frame.getTitle() ) && System.currentTimeMillis() < end )
        {
            // Key events are dispatched on the Swing event thread and waited for, so each press is
            // handled before the next pause.
            SwingUtilities.invokeAndWait( () -> frame.dispatchEvent( new KeyEvent( frame ,
                KeyEvent.KEY_PRESSED , System.currentTimeMillis() , 0 , KeyEvent.VK_SPACE , ' ' ) ) );
            Thread.sleep( 200 );
        }
        thread.join( end - System.currentTimeMillis() );
        System.setOut( out );
        console = bytes.toString();
    }

    /**
     * This is the check that the game starts in its window and ends when a piece cannot enter.
     */
    @Test
    public void gameStartsDropsAndEnds()
    {
        assertEquals( 200 , width );
        assertEquals( 400 , height );
        assertEquals( JFrame.EXIT_ON_CLOSE , frame.getDefaultCloseOperation() );
        assertEquals( "Skill Issue :(" , frame.getTitle() );
        assertNotNull( game );
        assertTrue( console , console.contains( "skill issue :(" + System.lineSeparator() + "wrong flag: " ) );
    }

    /**
     * This is the check that a full row clears and all blocks above it, row 0's too, fall one row.
     */
    @Test
    public void fullRowClearsAndEveryBlockAboveFalls() throws Exception
    {
        Field field = Tetris.class.getDeclaredField( "grid" );
        field.setAccessible( true );
        Grid<Block> grid = (Grid<Block>) field.get( game );
        // The board is emptied first so that only the blocks placed below are present.
        for( Location loc : grid.getOccupiedLocations() )
            grid.remove( loc );
        Method completed = Tetris.class.getDeclaredMethod( "isCompletedRow" , int.class );
        Method clear = Tetris.class.getDeclaredMethod( "clearRow" , int.class );
        completed.setAccessible( true );
        clear.setAccessible( true );
        for( int i=0; i<9; i++ )
            new Block().putSelfInGrid( grid , new Location( 19 , i ) );
        assertEquals( false , completed.invoke( game , 19 ) );
        new Block().putSelfInGrid( grid , new Location( 19 , 9 ) );
        Block top = new Block();
        top.putSelfInGrid( grid , new Location( 0 , 9 ) );
        Block low = new Block();
        low.putSelfInGrid( grid , new Location( 18 , 9 ) );
        assertEquals( true , completed.invoke( game , 19 ) );
        // Clearing row 19 shifts every block above it down one row: (18, 9) goes to (19, 9), and
        // even row 0's (0, 9) goes to (1, 9).
        clear.invoke( game , 19 );
        assertEquals( "[(1, 9), (19, 9)]" , grid.getOccupiedLocations().toString() );
        assertSame( top , grid.get( new Location( 1 , 9 ) ) );
        assertSame( low , grid.get( new Location( 19 , 9 ) ) );
    }
}
