// Stand-in for IBM ILOG JViews.
package ilog.views.sdm;

import ilog.views.IlvGraphic;

import java.beans.Statement;
import java.util.*;

public class IlvSDMEngine
{
    IlvSDMView			_view;
    IlvSDMModel			_model;
    Hashtable			_classes	= new Hashtable();
    Hashtable			_graphics	= new Hashtable();
    Vector			_selected	= new Vector();
    int				_row;

    IlvSDMEngine( IlvSDMView view, IlvSDMModel model )
    {
        _view = view;
        _model = model;
        model._engine = this;
    }

    public void setGraphicClass( String tag, Class cls )
    {
        _classes.put( tag, cls );
        update();
    }

    public IlvGraphic getGraphic( Object obj )
    {
        return (IlvGraphic)_graphics.get( obj );
    }

    public Object getObject( IlvGraphic graphic )
    {
        return graphic.getClientProperty( IlvSDMNode.class );
    }

    public boolean isSelected( Object obj )
    {
        return _selected.contains( obj );
    }

    public void setSelected( Object obj, boolean selected )
    {
        _selected.remove( obj );
        if (selected) {
            _selected.add( obj );
        }
        _view.repaint();
    }

    // A copy, as callers deselect while they go through it.
    public Enumeration getSelectedObjects()
    {
        return new Vector( _selected ).elements();
    }

    public void deselectAllObjects()
    {
        _selected.clear();
        _view.repaint();
    }

    void update()
    {
        _row = 0;
        try {
            for (Enumeration e = _model.getObjects(); e.hasMoreElements();) {
                place( (IlvSDMNode)e.nextElement(), 0 );
            }
        } catch (Exception e) {
            throw new RuntimeException( e );
        }
        _view.repaint();
    }

    // An array goes to a setter as a copy, as the setter may change it.
    void place( IlvSDMNode node, int depth ) throws Exception
    {
        Class cls = (Class)_classes.get( node.getTag() );
        IlvGraphic graphic = getGraphic( node );
        if (cls != null && graphic == null) {
            _graphics.put( node, graphic = (IlvGraphic)cls.newInstance() );
            graphic.putClientProperty( IlvSDMNode.class, node );
        }
        for (Object prop : graphic == null ? new Vector() : node.getProperties().entrySet()) {
            String name = (String)((Map.Entry)prop).getKey();
            Object value = ((Map.Entry)prop).getValue();
            value = value instanceof Object[] ? ((Object[])value).clone()
                    : "true".equals( value ) || "false".equals( value ) ? Boolean.valueOf( (String)value ) : value;
            try {
                new Statement( graphic, "set" + name.substring( 0, 1 ).toUpperCase() + name.substring( 1 ), new Object[] { value } ).execute();
            } catch (NoSuchMethodException e) {
                // not shown by this graphic
            }
        }
        if (graphic != null && graphic.isVisible()) {
            ilog.views.IlvRect box = graphic.boundingBox( null );
            // Each visible node goes on a fixed grid instead of a JViews graph layout: a column of
            // 200 per depth and a row of 40 per visible node in tree order. For example, the third
            // visible node at depth 1 moves to (220, 100).
            graphic.move( 20 + 200 * depth - box.x, 20 + 40 * _row++ - box.y );
        }
        for (Object link : node.getOutgoingLinks()) {
            place( (IlvSDMNode)link, depth + 1 );
        }
    }
}
