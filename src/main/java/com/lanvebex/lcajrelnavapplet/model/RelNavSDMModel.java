/*
 * Turns the data document into a tree model: the constructor adds the Focal object as the root,
 * and expandObject adds a Relationship node under a node, with the target Object node below it,
 * for each Link of the chosen type. getObjectLinks finds an Object element by UID and feeds the
 * expand menu, the new nodes and getObjectCommands, which keeps the commands that every given
 * object offers. Each node keeps its display state as properties such as label, icon, expanded and
 * invalid.
 */
package com.lanvebex.lcajrelnavapplet.model;

import com.lanvebex.lcajgraphapplet.GraphAppCommandMenuInterface;
import com.lanvebex.lcajgraphapplet.GraphAppExpandMenuInterface;
import com.lanvebex.lcajgraphapplet.model.GraphAppDefaultSDMModel;
import com.lanvebex.lcajgraphapplet.model.GraphAppDefaultSDMNode;
import com.lanvebex.lcajnavmessage.xml.AppletXmlNode;

import ilog.views.sdm.IlvSDMNode;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * The navigator's model: the focal object of the data document, and what is expanded from it.
 */
public class RelNavSDMModel extends GraphAppDefaultSDMModel implements GraphAppCommandMenuInterface, GraphAppExpandMenuInterface
{
    AppletXmlNode		_doc;

    public RelNavSDMModel( AppletXmlNode doc )
    {
        _doc = doc;
        // addNode numbers nodes by the count so far, so this root gets ID n0 and later nodes n1,
        // n2 and so on.
        addObjectNode( doc.getAttr( "Focal", "" ), null );
    }

    // The Object element of uid, null when unknown.
    public AppletXmlNode getObjectLinks( String uid )
    {
        // A linear scan; with duplicate UIDs the first Object in document order wins.
        for (Object obj : _doc.getChildren( "Object" )) {
            if (((AppletXmlNode)obj).getAttr( "UID", "" ).equals( uid )) {
                return (AppletXmlNode)obj;
            }
        }
        return null;
    }

    // The commands that all the objects have.
    public AppletXmlNode getObjectCommands( String[] uids )
    {
        AppletXmlNode commands = new AppletXmlNode( "Commands" );
        Hashtable counts = new Hashtable();
        for (String uid : uids) {
            for (Object cmd : getChildren( getObjectLinks( uid ), "Command" )) {
                // Commands are compared by their full XML text, so two match only when name,
                // attributes, content and children are all equal.
                String text = ((AppletXmlNode)cmd).toString( true, false, "" );
                counts.put( text, counts.containsKey( text ) ? (Integer)counts.get( text ) + 1 : 1 );
                // A command is added at the moment its count reaches the number of UIDs. For
                // example, with uids P1 and E1, where both have Open and only P1 has Report, Open
                // counts 1 and then 2 and is added once, while Report stays at 1; an empty uids
                // array adds nothing.
                if (counts.get( text ).equals( uids.length )) {
                    commands.addChild( (AppletXmlNode)cmd );
                }
            }
        }
        return commands;
    }

    public void expandObject( String uid, String nodeId, String type )
    {
        // An unknown uid gives a null element, which getChildren turns into no links, so nothing
        // is added.
        for (Object link : getChildren( getObjectLinks( uid ), "Link" )) {
            if (((AppletXmlNode)link).getAttr( "Type", "" ).equals( type )) {
                GraphAppDefaultSDMNode rel = new GraphAppDefaultSDMNode( "Relationship", null, null );
                rel.getProperties().put( "label", type );
                // what a relationship leads to shows with it
                rel.getProperties().put( "expanded", "true" );
                // The relationship goes under the node with ID nodeId and the target object under
                // the relationship, so each link adds two levels; an unknown nodeId gives a null
                // parent, which makes the relationship a new root.
                addNode( rel, (IlvSDMNode)_nodes.get( nodeId ) );
                addObjectNode( ((AppletXmlNode)link).getAttr( "To", "" ), rel );
            }
        }
    }

    // A UID that no Object has gives an invalid node labelled with it.
    void addObjectNode( String uid, IlvSDMNode parent )
    {
        AppletXmlNode obj = getObjectLinks( uid );
        GraphAppDefaultSDMNode node = new GraphAppDefaultSDMNode( "Object", uid, obj );
        Vector data = new Vector();
        for (Object focal : getChildren( obj, "Focal" )) {
            data.add( ((AppletXmlNode)focal).getContent() );
        }
        Map props = node.getProperties();
        // An object without a Name shows its UID, and the icon stays null when either the object
        // or its Icon attribute is missing.
        props.put( "label", obj == null ? uid : obj.getAttr( "Name", uid ) );
        props.put( "icon", obj == null ? null : obj.getAttr( "Icon", null ) );
        props.put( "focalData", data.toArray( new String[0] ) );
        // Starting unexpanded means setBranchVisible will not show this node's children until the
        // node is expanded.
        props.put( "expanded", "false" );
        props.put( "invalid", (obj == null) + "" );
        addNode( node, parent );
    }
}
