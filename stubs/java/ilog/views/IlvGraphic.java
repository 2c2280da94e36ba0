// Stand-in for IBM ILOG JViews.
package ilog.views;

import java.awt.Graphics;

public abstract class IlvGraphic extends javax.swing.JComponent
{
    protected IlvRect		_rect		= new IlvRect( 0, 0, 0, 0 );
    IlvObjectInteractor		_actor;

    // A bare label is only measured.
    public void draw( Graphics g, IlvTransformer t )
    {
    }

    /**
     * The transformer is ignored here; in JViews the box is given in the coordinates that t maps
     * to.
     */
    public IlvRect boundingBox( IlvTransformer t )
    {
        return new IlvRect( _rect.x, _rect.y, _rect.width, _rect.height );
    }

    public void move( float dx, float dy )
    {
        _rect.x += dx;
        _rect.y += dy;
    }

    public IlvObjectInteractor getObjectInteractor()
    {
        return _actor;
    }

    public void setObjectInteractor( IlvObjectInteractor actor )
    {
        _actor = actor;
    }
}
