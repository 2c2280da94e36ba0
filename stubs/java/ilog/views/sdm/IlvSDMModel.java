// Stand-in for IBM ILOG JViews.
package ilog.views.sdm;

import java.util.Enumeration;
import java.util.Vector;

public class IlvSDMModel
{
    protected Vector		_roots		= new Vector();
    IlvSDMEngine		_engine;
    boolean			_adjusting;

    public Enumeration getObjects()
    {
        return _roots.elements();
    }

    public void setObjectProperty( IlvSDMNode node, String name, Object value )
    {
        node.getProperties().put( name, value );
        changed();
    }

    public void setAdjusting( boolean adjusting )
    {
        _adjusting = adjusting;
        changed();
    }

    // The engine redraws once adjusting ends, or at once when not adjusting.
    protected void changed()
    {
        if (!_adjusting && _engine != null) {
            _engine.update();
        }
    }
}
