// Stand-in for IBM ILOG JViews.
package ilog.views.sdm;

import ilog.views.*;

import java.awt.*;
import java.awt.event.MouseEvent;

import javax.swing.*;

public class IlvSDMView extends JComponent implements IlvObjectInteractorContext
{
    IlvSDMEngine		_engine;

    public IlvSDMView( IlvSDMModel model )
    {
        _engine = new IlvSDMEngine( this, model );
        enableEvents( AWTEvent.MOUSE_EVENT_MASK );
        ToolTipManager.sharedInstance().registerComponent( this );
    }

    public IlvSDMModel getModel()
    {
        return _engine._model;
    }

    public IlvSDMEngine getSDMEngine()
    {
        return _engine;
    }

    // The identity: the view draws 1:1.
    public IlvTransformer getTransformer()
    {
        return null;
    }

    // The topmost visible graphic under the pointer: the last drawn.
    IlvGraphic graphicAt( MouseEvent event )
    {
        IlvGraphic hit = null;
        for (Object obj : _engine._graphics.values()) {
            IlvGraphic graphic = (IlvGraphic)obj;
            hit = graphic.isVisible() && graphic.boundingBox( null ).contains( event.getPoint() ) ? graphic : hit;
        }
        return hit;
    }

    public String getToolTipText( MouseEvent event )
    {
        IlvGraphic graphic = graphicAt( event );
        return graphic == null ? null : graphic.getToolTipText();
    }

    // A left press that the interactor leaves selects; shift adds to the selection.
    protected void processMouseEvent( MouseEvent event )
    {
        super.processMouseEvent( event );
        IlvGraphic graphic = graphicAt( event );
        if (graphic == null || graphic.getObjectInteractor() != null && graphic.getObjectInteractor().processEvent( graphic, event, this )
                || event.getID() != MouseEvent.MOUSE_PRESSED || !SwingUtilities.isLeftMouseButton( event )) {
            return;
        }
        if (!event.isShiftDown()) {
            _engine.deselectAllObjects();
        }
        _engine.setSelected( _engine.getObject( graphic ), true );
    }

    // Marks the selected, and draws a line along each link.
    protected void paintComponent( Graphics g )
    {
        for (Object obj : _engine._graphics.keySet()) {
            IlvGraphic from = _engine.getGraphic( obj );
            if (from.isVisible()) {
                IlvRect box = from.boundingBox( null );
                from.draw( g, null );
                g.setColor( Color.blue );
                if (_engine.isSelected( obj )) {
                    g.drawRect( box.xFloor() - 2, box.yFloor() - 2, box.widthFloor() + 4, (int)box.height + 4 );
                }
                for (Object link : ((IlvSDMNode)obj).getOutgoingLinks()) {
                    IlvGraphic to = _engine.getGraphic( link );
                    if (to.isVisible()) {
                        IlvRect end = to.boundingBox( null );
                        // Links are drawn here as plain lines from the middle of the source's
                        // right edge to the middle of the target's left edge, not as JViews link
                        // graphics.
                        g.drawLine( (int)box.getMaxX(), (int)box.getCenterY(), end.xFloor(), (int)end.getCenterY() );
                    }
                }
            }
        }
    }
}
