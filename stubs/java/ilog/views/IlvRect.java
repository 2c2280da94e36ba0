// Stand-in for IBM ILOG JViews.
package ilog.views;

public class IlvRect extends java.awt.geom.Rectangle2D.Float
{
    public IlvRect( float x, float y, float width, float height )
    {
        super( x, y, width, height );
    }

    public int xFloor()
    {
        // The cast truncates toward zero, so a negative x with a fraction gives one more than the
        // floor JViews returns.
        return (int)x;
    }

    public int yFloor()
    {
        return (int)y;
    }

    public int widthFloor()
    {
        return (int)width;
    }
}
