// Stand-in for IBM ILOG JViews.
package ilog.views.graphic;

import ilog.views.IlvGraphic;

public class IlvGraphicSet extends java.util.Vector
{
    public void addObject( IlvGraphic obj, boolean redraw )
    {
        add( obj );
    }
}
