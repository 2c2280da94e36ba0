/*
 * Draws a graph node whose label is shortened to fit the space left beside an icon and a control
 * zone. setLabel keeps the full text in _label and clears the inherited label. realize later folds
 * that text with foldLabel and hands the result to the superclass just before realizing.
 * setShapeWidth and setShapeHeight overwrite the default size fields, so the fold width follows
 * the shape. Invisible instances report an empty bounding box.
 */
package com.lanvebex.lcajrelnavapplet.view;

import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvLabel;
import ilog.views.sdm.graphic.IlvGeneralNode;
import ilog.views.swing.IlvToolTipManager;

public class RelNavGraphLink extends IlvGeneralNode
{
    static final String		TEXT_MISSING	= "...";
    static final String		LABEL_FORMAT	= "~...4~";

    int				NODE_WIDTH	= 140;
    int				NODE_HEIGHT	= 25;
    int				ICON_WIDTH	= 16;
    int				ICON_HEIGHT	= 16;
    int				ZONE_WIDTH	= 13;
    int				ZONE_HEIGHT	= 13;
    int				HORZ_MARGIN	= 3;
    int				VERT_MARGIN	= 2;
    String			_label		= "";

    public void setLabel( String text )
    {
        // Null or unchanged text leaves the node as it is; otherwise the full text also becomes
        // the node name.
        if (text == null || text.equals( _label )) {
            return;
        }
        super.setName( text );
        super.setLabel( null );
        _label = text;
    }

    public String getLabel()
    {
        return _label;
    }

    public void setFocalData( String[] data )
    {
        if (data == null || data.length == 0) {
            return;
        }
        super.setToolTipText( IlvToolTipManager.createMultiLineToolTipText( data, 0 ) );
    }

    protected String foldLabel( String text, String fmt )
    {
        return foldLabel( text, fmt, getLabelWidth() );
    }

    /**
     * With the defaults this gives 140 - 13 - 2*3 = 121 without an icon and 140 - 16 - 13 - 2*3 =
     * 105 with one.
     */
    protected int getLabelWidth()
    {
        return getIcon() == null
                ? NODE_WIDTH - ZONE_WIDTH - 2 * HORZ_MARGIN
                : NODE_WIDTH - ICON_WIDTH - ZONE_WIDTH - 2 * HORZ_MARGIN;
    }

    protected String foldLabel( String text, String fmt, int width )
    {
        IlvLabel label = new IlvLabel( new IlvPoint( 0, 0 ), text );
        int wid = label.boundingBox().widthFloor();
        int len = text.length();

        if (wid > width) {
            // Keeps the same share of characters as the share of width that fits: 40 characters
            // measuring 200 against a width of 121 give end (int)(40 * 0.605) = 24.
            int end = (int)(len * ((float)width / wid));
            if (end < len - 2) {
                // From end 24, head takes characters 0 to 15 (24 minus the up to 7 tail characters
                // minus 2), so the result reads head, "...", tail; an end of 9 or less just keeps
                // end - 2 characters plus "...", and an end within 2 of the length leaves the text
                // whole.
                if (end > 9) {
                    // keep the last characters visible after the ellipsis
                    String tail = text.substring( len - 7 ).trim();
                    String head = text.substring( 0, end - tail.length() - 2 );
                    label.setLabel( head + TEXT_MISSING + tail );
                } else {
                    label.setLabel( text.substring( 0, Math.max( end - 2, 0 ) ) + TEXT_MISSING );
                }
                label.setToolTipText( text );
            }
        }
        return label.getLabel();
    }

    public void setShapeHeight( float hgt )
    {
        super.setShapeHeight( hgt );
        NODE_HEIGHT = (int)hgt;
    }

    public void setShapeWidth( float wid )
    {
        super.setShapeWidth( wid );
        NODE_WIDTH = (int)wid;
    }

    public void setShapeType( int type )
    {
        super.setShapeType( type );
    }

    protected void realize()
    {
        super.setLabel( foldLabel( getLabel(), LABEL_FORMAT ) );
        super.realize();
    }

    public IlvRect boundingBox( IlvTransformer trans )
    {
        IlvRect box = super.boundingBox( trans );
        // A hidden node keeps its corner but has zero size, so it takes up no room.
        return isVisible() ? box : new IlvRect( box.xFloor(), box.yFloor(), 0, 0 );
    }
}
