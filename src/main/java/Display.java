import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 *  This class instantiates a display for tetris.
 */
public class Display extends JComponent implements KeyListener
{
    private static final Color BACKGROUND = Color.BLACK;
    private static final Color BORDER = Color.BLACK;
    private static final int OUTLINE = 2;
    private static final int BLOCKSIZE = 20;
    private Grid<Block> board;
    private JFrame frame;
    private ArrowListener listener;

    /**
     * This is the constructor for the display; it waits until the window is visible.
     * @param b is the grid of blocks to display
     */
    public Display( Grid<Block> b )
    {
        board = b;
        // The frame is built on the event dispatch thread. The constructor then polls every
        // millisecond until the frame is visible, so the setTitle and repaint calls that follow
        // find a frame.
        SwingUtilities.invokeLater(new Runnable() 
        {
            public void run()
            { 
                createAndShowGUI();
            }
        });
        try
        {
            while( frame == null || !frame.isVisible() )
                Thread.sleep( 1 );
        }
        catch( InterruptedException e )
        {
            e.printStackTrace();
            // An interrupted wait ends the program, because the display would have no frame to
            // use.
            System.exit(1);
        }
    }

    private void createAndShowGUI()
    {
        frame = new JFrame();
        frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
        frame.getContentPane().add( this );
        // The key listener is attached to the frame rather than to this component.
        frame.addKeyListener( this );
        // Each cell is BLOCKSIZE pixels square, so a 20 by 10 grid gives an area 200 pixels wide
        // and 400 high.
        this.setPreferredSize( new Dimension( BLOCKSIZE * board.getNumCols(), BLOCKSIZE * board.getNumRows() ) );
        frame.pack();
        frame.setVisible( true );
    }

    /**
     * This method is specifically used to paint the board and its blocks
     * @param g is the graphics context used for painting
     */
    public void paintComponent( Graphics g )
    {
        g.setColor( BACKGROUND );
        g.fillRect( 0 , 0 , getWidth() , getHeight() );
        g.setColor( BORDER );
        // Border and background are both black, so this fill only shows if BORDER changes. It is
        // OUTLINE pixels wider than the columns.
        g.fillRect( 0 , 0 , BLOCKSIZE * board.getNumCols() + OUTLINE , BLOCKSIZE * board.getNumRows() );
        for(int i=0; i < board.getNumRows(); i++)
        {
            for(int j=0; j < board.getNumCols(); j++)
            {
                Location loc = new Location( i , j );
                Block b = board.get( loc );
                if( b == null )
                    g.setColor( BACKGROUND );
                else
                    g.setColor( b.getColor() );
                // Each cell is inset 1 pixel and shrunk by OUTLINE, which leaves a 2 pixel gap
                // between neighbours. Column j maps to x and row i maps to y.
                g.fillRect( BLOCKSIZE * j + 1 , BLOCKSIZE * i + 1 , BLOCKSIZE - OUTLINE , BLOCKSIZE - OUTLINE );
            }
        }
    }

    /**
     * This is a method used to repaint the block.
     */
    public void showBlocks()
    {
        repaint();
    }

    /**
     * This is a setter method for setting the title.
     */
    public void setTitle( String s )
    {
        frame.setTitle( s );
    }

    /**
     * This method is an override for key type that is necessary to avoid compiling problems.
     */
    public void keyTyped( KeyEvent e ) {}

    /**
     * This method is an override for key released that is necessary to avoid compiling problems.
     */
    public void keyReleased( KeyEvent e ) {}

    /**
     * This method overrides the keyboard and accepts user input for key pressed.
     */
    public void keyPressed( KeyEvent e )
    {
        // Keys are ignored while no listener is set, as after the game ends.
        if( listener == null )
            return;
        // This runs on the event thread at the same time as the game loop, and Tetrad's lock
        // orders the moves. Other keys do nothing.
        int key = e.getKeyCode();
        if( key == KeyEvent.VK_LEFT )
            listener.leftPressed();
        else if( key == KeyEvent.VK_RIGHT )
            listener.rightPressed();
        else if( key == KeyEvent.VK_DOWN )
            listener.downPressed();
        else if( key == KeyEvent.VK_UP )
            listener.upPressed();
        else if( key == KeyEvent.VK_SPACE )
            listener.spacePressed();
    }

    /**
     * This sets the listener notified of arrow and space key presses.
     * @param al is the listener, or null for none
     */
    public void setArrowListener( ArrowListener al )
    {
        listener = al;
    }
}
