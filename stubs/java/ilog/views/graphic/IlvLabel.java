// Stand-in for IBM ILOG JViews.
package ilog.views.graphic;

import ilog.views.*;

import java.awt.*;

public class IlvLabel extends IlvGraphic
{
    public static final Font	FONT	= new Font( "Dialog", Font.PLAIN, 12 );
    String			_label;

    public IlvLabel( IlvPoint at, String label )
    {
        _rect.setRect( at.x, at.y, getFontMetrics( FONT ).stringWidth( label ), getFontMetrics( FONT ).getHeight() );
        _label = label;
    }

    public String getLabel()
    {
        return _label;
    }

    public void setLabel( String label )
    {
        // The box keeps the width measured for the first text here, while a JViews label's box
        // follows its current text.
        _label = label;
    }

    public IlvRect boundingBox()
    {
        return boundingBox( null );
    }
}
