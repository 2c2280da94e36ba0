// Stand-in for IBM ILOG JViews.
package ilog.views.sdm.graphic;

import ilog.views.*;
import ilog.views.graphic.*;

import java.awt.*;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;

public class IlvGeneralNode extends IlvGraphic
{
    Vector			_decorations	= new Vector();
    String			_label;
    String			_icon;
    ImageIcon			_image;

    public IlvGeneralNode()
    {
        _rect.setRect( 0, 0, 140, 25 );
    }

    public void setLabel( String label )
    {
        _label = label;
    }

    public String getIcon()
    {
        return _icon;
    }

    public void setIcon( String uri )
    {
        _icon = uri;
        try {
            _image = new ImageIcon( new URL( uri ) );
        } catch (java.net.MalformedURLException e) {
            _image = null;
        }
    }

    public void setShapeWidth( float width )
    {
        _rect.width = width;
    }

    public void setShapeHeight( float height )
    {
        _rect.height = height;
    }

    // Every shape is drawn as a box here.
    public void setShapeType( int type )
    {
    }

    public Font getLabelFont()
    {
        // A fixed font here, whereas in JViews the label font is a property of the node that can
        // be set.
        return IlvLabel.FONT;
    }

    // Decorations come in the node's own coordinates.
    public void setDecorations( IlvGraphicSet[] decorations )
    {
        _decorations.clear();
        for (IlvGraphicSet set : decorations) {
            _decorations.addAll( set );
        }
        moveDecorations( _rect.x, _rect.y );
    }

    void moveDecorations( float dx, float dy )
    {
        for (Object obj : _decorations) {
            ((IlvGraphic)obj).move( dx, dy );
        }
    }

    // Runs as the engine places the node, so drawing and measuring change nothing.
    protected void realize()
    {
    }

    public IlvRect boundingBox( IlvTransformer t )
    {
        IlvRect box = super.boundingBox( t );
        for (Object obj : _decorations) {
            box.add( ((IlvGraphic)obj).boundingBox( t ) );
        }
        return box;
    }

    public void draw( Graphics g, IlvTransformer t )
    {
        int x = _rect.xFloor(), y = _rect.yFloor(), h = (int)_rect.height;
        g.setColor( Color.white );
        g.fillRect( x, y, _rect.widthFloor(), h );
        g.setColor( Color.black );
        g.drawRect( x, y, _rect.widthFloor(), h );
        g.setFont( IlvLabel.FONT );
        g.drawString( _label, x + (_icon == null ? 3 : 19), y + h / 2 + 5 );
        if (_image != null) {
            g.drawImage( _image.getImage(), x + 3, y + (h - 16) / 2, 16, 16, null );
        }
        for (Object obj : _decorations) {
            ((IlvGraphic)obj).draw( g, t );
        }
    }

    public void move( float dx, float dy )
    {
        realize();
        super.move( dx, dy );
        moveDecorations( dx, dy );
    }
}
