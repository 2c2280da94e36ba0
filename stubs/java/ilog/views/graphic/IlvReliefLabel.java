// Stand-in for IBM ILOG JViews.
package ilog.views.graphic;

import ilog.views.*;

import java.awt.Graphics;

public class IlvReliefLabel extends IlvGraphic
{
    String		_label;

    /**
     * The thickness is ignored here; JViews draws the relief with that thickness.
     */
    public IlvReliefLabel( IlvRect rect, String label, int thickness )
    {
        _rect.setRect( rect );
        _label = label;
    }

    public void draw( Graphics g, IlvTransformer t )
    {
        g.setColor( getBackground() );
        g.fill3DRect( _rect.xFloor(), _rect.yFloor(), _rect.widthFloor(), (int)_rect.height, true );
        g.setColor( getForeground() );
        g.setFont( getFont() );
        g.drawString( _label, _rect.xFloor() + 3, (int)_rect.getMaxY() - 2 );
    }
}
