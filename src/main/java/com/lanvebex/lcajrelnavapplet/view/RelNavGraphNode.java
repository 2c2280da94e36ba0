/*
 * Extends the label-folding node with two clickable decorations, an expand toggle showing + or -
 * and a ^ marker, both drawn as relief labels in one graphic set. realize builds them only for
 * nodes not flagged invalid, then installs the single static interactor shared by all nodes, and
 * then lets the parent fold the label. The interactor reads the control bounds back through
 * getExpandZone1 and getExpandZone2. The expanded flag and the colour set by setExpanded are drawn
 * only when addControls next runs.
 */
package com.lanvebex.lcajrelnavapplet.view;

import com.lanvebex.lcajcommonapplet.CommonApplet;

import ilog.views.IlvObjectInteractor;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvGraphicSet;
import ilog.views.graphic.IlvReliefLabel;
import ilog.views.swing.IlvToolTipManager;

import java.awt.Color;
import java.awt.Font;

public class RelNavGraphNode extends RelNavGraphLink
{
    static final String			LINK1_OPENED	= "-";
    static final String			LINK1_CLOSED	= "+";
    static final String			LINK2_SYMBOL	= "^";
    static IlvObjectInteractor		_actor		= new RelNavNodeInteractor();


    IlvRect				_zone1		= null;
    IlvReliefLabel			_ctrl1		= null;
    IlvRect				_zone2		= null;
    IlvReliefLabel			_ctrl2		= null;
    Color				_expclr		= Color.gray;
    String				_nodeid		= null;
    boolean				_opened		= false;
    boolean				_invalid	= false;


    public String getNodeID()
    {
        return _nodeid;
    }

    public void setNodeID( String nodeid )
    {
        _nodeid = nodeid;
    }

    public void setFocalData( String[] data )
    {
        if (data == null || data.length == 0) {
            return;
        }
        // With several lines, "<hr>" is appended to the first entry in the caller's own array,
        // separating it from the rest.
        if (data.length > 1) {
            data[0] += "<hr>";
        }
        super.setToolTipText( IlvToolTipManager.createMultiLineToolTipText( data, 0 ) );
    }

    protected void addControls()
    {
        IlvGraphicSet[] decores = new IlvGraphicSet[1];

        Font font = getLabelFont().deriveFont( Font.BOLD, 12 );
        // With the defaults, x0 = 140 - 13/2 + 1 = 135 (integer division) and y0 = 12 - 6 + 1 = 7,
        // so the toggle is vertically centred and reaches 8 pixels past the right edge; the ^
        // control sits at the top-left corner.
        float x0 = (NODE_WIDTH - ZONE_WIDTH / 2) + 1;
        float y0 = (NODE_HEIGHT / 2) - (ZONE_HEIGHT / 2) + 1;

        _zone1 = new IlvRect( x0, y0, ZONE_WIDTH, ZONE_HEIGHT );
        _ctrl1 = new IlvReliefLabel( _zone1, _opened ? LINK1_OPENED : LINK1_CLOSED, 2 );
        _ctrl1.setFont( font );
        _ctrl1.setBackground( _expclr );
        _ctrl1.setForeground( Color.black );

        _zone2 = new IlvRect( 0, 0, ZONE_WIDTH, ZONE_HEIGHT );
        _ctrl2 = new IlvReliefLabel( _zone2, LINK2_SYMBOL, 2 );
        _ctrl2.setFont( font );
        _ctrl2.setBackground( Color.gray );
        _ctrl2.setForeground( Color.yellow );

        decores[0] = new IlvGraphicSet();
        decores[0].addObject( _ctrl1, false );
        decores[0].addObject( _ctrl2, false );
        setDecorations( decores );
    }

    protected void realize()
    {
        if (!isInvalid()) {
            addControls();
        }
        setObjectInteractor( _actor );
        super.realize();
    }

    protected IlvRect getExpandZone1( IlvTransformer trans )
    {
        // Null until addControls has run, which never happens for an invalid node; the interactor
        // then treats the zone as not hit.
        return _ctrl1 == null ? null : _ctrl1.boundingBox( trans );
    }

    protected IlvRect getExpandZone2( IlvTransformer trans )
    {
        return _ctrl2 == null ? null : _ctrl2.boundingBox( trans );
    }


    public boolean toggleExpand()
    {
        setExpanded( !isExpanded() );
        return isExpanded();
    }

    public boolean isExpanded()
    {
        return _opened;
    }

    public void setExpanded( boolean bExpand )
    {
        _opened = bExpand;
        // Only expanding changes the colour, to white; collapsing keeps the colour already set.
        if (bExpand) {
            _expclr = Color.white;
        }
    }

    public boolean isInvalid()
    {
        return _invalid;
    }

    public void setInvalid( boolean bInvalid )
    {
        _invalid = bInvalid;
    }

    public void setIcon( String imgURI )
    {
        if (imgURI == null || imgURI.length() == 0) {
            return;
        }
        String resBase, newURI = imgURI;

        // URIs containing a colon are used as given; "/x.gif" is appended to the document base,
        // "icons/x.gif" becomes the resource base plus "resources/graphic/icons/x.gif", a path
        // already starting with "resources/" is kept, and "x.gif" becomes the resource base plus
        // "resources/x.gif".
        if (imgURI.indexOf( ':' ) < 0) {
            if (imgURI.startsWith( "/" )) {
                newURI = CommonApplet.getCurrentInstance().getDocumentBase() + imgURI;
            } else {
                resBase = CommonApplet.getCurrentInstance().getResourceURI();
                if (imgURI.startsWith( "icons/" )) {
                    newURI = resBase + "resources/graphic/" + imgURI;
                } else
                    if (imgURI.startsWith( "resources/" )) {
                    } else {
                        newURI = resBase + "resources/" + imgURI;
                    }
            }
        }
        super.setIcon( newURI );
    }
}
