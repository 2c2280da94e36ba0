// Stand-in for IBM ILOG JViews.
package ilog.views;

public class IlvPoint extends java.awt.geom.Point2D.Float
{
    public IlvPoint( float x, float y )
    {
        super( x, y );
    }
}
