/**
 * Callbacks that Display invokes when an arrow key or space is pressed.
 */
public interface ArrowListener 
{
    public void upPressed();
    public void downPressed();
    public void leftPressed();
    public void rightPressed();
    public void spacePressed();
}
