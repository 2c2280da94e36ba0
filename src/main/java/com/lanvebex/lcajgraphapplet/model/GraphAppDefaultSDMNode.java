package com.lanvebex.lcajgraphapplet.model;

import com.lanvebex.lcajnavmessage.xml.AppletXmlNode;

import ilog.views.sdm.IlvSDMNode;

import javax.swing.JPopupMenu;

/**
 * A node for a portal object. As a node has one link in, a link is kept as the node it leads to.
 */
public class GraphAppDefaultSDMNode extends IlvSDMNode
{
    String			_uid;
    AppletXmlNode		_element;

    public GraphAppDefaultSDMNode( String tag, String uid, AppletXmlNode element )
    {
        super( tag );
        _uid = uid;
        _element = element;
    }

    public String getPortalUID()
    {
        return _uid;
    }

    public boolean isLeaf()
    {
        return getOutgoingLinks().isEmpty();
    }

    // Choosing a link type expands this node by it.
    public JPopupMenu buildExpandMenu( GraphAppDefaultSDMModel model, AppletXmlNode links )
    {
        return GraphAppDefaultSDMModel.buildMenu( links, "LinkType", type -> model.expandObject( _uid, (String)getProperties().get( "nodeID" ), type.getContent() ) );
    }

    public JPopupMenu buildExpandMenu( GraphAppDefaultSDMModel model )
    {
        return buildExpandMenu( model, _element );
    }
}
