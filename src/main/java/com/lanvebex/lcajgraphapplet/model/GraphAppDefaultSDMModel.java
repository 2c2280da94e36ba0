package com.lanvebex.lcajgraphapplet.model;

import com.lanvebex.lcajcommonapplet.CommonApplet;
import com.lanvebex.lcajnavmessage.xml.AppletXmlNode;

import ilog.views.sdm.IlvSDMModel;
import ilog.views.sdm.IlvSDMNode;

import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;
import java.util.function.Consumer;

import javax.swing.JPopupMenu;

/**
 * The tree of nodes that a graph applet shows, and the menus that act on it.
 */
public abstract class GraphAppDefaultSDMModel extends IlvSDMModel
{
    protected Hashtable		_nodes		= new Hashtable();

    public abstract void expandObject( String uid, String nodeId, String type );

    // Gives node an ID and adds it under parent, or as a root.
    protected void addNode( IlvSDMNode node, IlvSDMNode parent )
    {
        String id = "n" + _nodes.size();
        _nodes.put( id, node );
        node.getProperties().put( "nodeID", id );
        (parent == null ? _roots : parent.getOutgoingLinks()).add( node );
        changed();
    }

    // Hiding hides the whole branch; showing goes deeper only below expanded nodes.
    public void setBranchVisible( Vector links, boolean visible )
    {
        for (Object link : links) {
            IlvSDMNode node = (IlvSDMNode)link;
            node.getProperties().put( "visible", visible + "" );
            if (!visible || "true".equals( node.getProperties().get( "expanded" ) )) {
                setBranchVisible( node.getOutgoingLinks(), visible );
            }
        }
        changed();
    }

    // Choosing a command shows its document for the portal objects of nodes.
    public JPopupMenu buildCommandMenu( GraphAppDefaultSDMNode[] nodes, AppletXmlNode commands )
    {
        Vector uids = new Vector();
        for (GraphAppDefaultSDMNode node : nodes) {
            uids.add( node.getPortalUID() );
        }
        CommonApplet applet = CommonApplet.getCurrentInstance();
        return buildMenu( commands, "Command", cmd -> {
            try {
                applet.getAppletContext().showDocument( new URL( applet.getDocumentBase(), cmd.getAttr( "URL", "" ) + "?uids=" + String.join( ",", uids ) ) );
            } catch (java.net.MalformedURLException e) {
                throw new IllegalArgumentException( e );
            }
        } );
    }

    // None when parent is null.
    protected static Vector getChildren( AppletXmlNode parent, String name )
    {
        return parent == null ? new Vector() : parent.getChildren( name );
    }

    // An item for each child called name, null when there is none.
    static JPopupMenu buildMenu( AppletXmlNode parent, String name, Consumer<AppletXmlNode> action )
    {
        Vector items = getChildren( parent, name );
        JPopupMenu menu = items.isEmpty() ? null : new JPopupMenu();
        for (Object item : items) {
            menu.add( ((AppletXmlNode)item).getContent() ).addActionListener( e -> action.accept( (AppletXmlNode)item ) );
        }
        return menu;
    }
}
