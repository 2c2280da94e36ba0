/*
 * Handles mouse presses and clicks on navigator nodes in a diagram view. A right-button press
 * selects nodes and pops up a command menu, which the model builds from the selected nodes' portal
 * UIDs. A press on the node's toggle zone expands or collapses its branch, and a press on its
 * second zone opens an expansion menu. The zones come from the node's own decorations, measured
 * through the view's transformer so they match the event's view coordinates. Right-button handling
 * takes precedence over the zones, and presses elsewhere are returned unhandled.
 */
package com.lanvebex.lcajrelnavapplet.view;

import com.lanvebex.lcajgraphapplet.GraphAppCommandMenuInterface;
import com.lanvebex.lcajgraphapplet.GraphAppExpandMenuInterface;
import com.lanvebex.lcajgraphapplet.model.GraphAppDefaultSDMModel;
import com.lanvebex.lcajgraphapplet.model.GraphAppDefaultSDMNode;
import com.lanvebex.lcajnavmessage.xml.AppletXmlNode;

import ilog.views.IlvGraphic;
import ilog.views.IlvObjectInteractor;
import ilog.views.IlvObjectInteractorContext;
import ilog.views.IlvRect;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMView;

import java.awt.AWTEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPopupMenu;

public class RelNavNodeInteractor extends IlvObjectInteractor
{
    public boolean processEvent( IlvGraphic obj, AWTEvent event, IlvObjectInteractorContext context )
    {
        boolean handled = false;

        // Every other event type, such as releases and drags, returns false.
        if (event.getID() != MouseEvent.MOUSE_PRESSED && event.getID() != MouseEvent.MOUSE_CLICKED) {
            return handled;
        }
        // Any other graphic is only printed to standard output and left unhandled.
        if (!(obj instanceof RelNavGraphNode)) {
            System.out.println( "\nobject: " + obj );
            System.out.println( "event:  " + event );
            return handled;
        }
        RelNavGraphNode node = (RelNavGraphNode)obj;

        IlvRect expZone1 = node.getExpandZone1( context.getTransformer() );
        IlvRect expZone2 = node.getExpandZone2( context.getTransformer() );
        MouseEvent mouse = (MouseEvent)event;
        int modifiers = mouse.getModifiers();
        int mouseX = mouse.getX(), mouseY = mouse.getY();
        // A node without controls yields null zones, which count as a miss.
        boolean atZone1 = expZone1 == null ? false : expZone1.contains( mouseX, mouseY );
        boolean atZone2 = expZone2 == null ? false : expZone2.contains( mouseX, mouseY );
        boolean atExpZone = atZone1 || atZone2;

        // The right button wins even inside a zone; only its press does work, so the click that
        // follows returns false.
        if ((modifiers & MouseEvent.BUTTON3_MASK) != 0) {
            if (mouse.getID() == MouseEvent.MOUSE_PRESSED) {
                IlvSDMView view = (IlvSDMView)context;
                GraphAppDefaultSDMModel model = (GraphAppDefaultSDMModel)view.getModel();
                IlvSDMEngine engine = view.getSDMEngine();
                GraphAppDefaultSDMNode myNode = (GraphAppDefaultSDMNode)engine.getObject( node );

                if (model instanceof GraphAppCommandMenuInterface) {
                    Vector portals, nodes;
                    GraphAppDefaultSDMNode[] myNodes;
                    String[] uids;
                    AppletXmlNode cmdmgr;
                    JPopupMenu menu;

                    // if shift is held down or object is already selected, assume menu is for all selected objects.
                    if (mouse.isShiftDown() || engine.isSelected( myNode )) {
                        // The clicked node is added to the selection first, so it is always among
                        // the menu's targets.
                        engine.setSelected( myNode, true );
                        portals = new Vector();
                        nodes = new Vector();
                        for (Enumeration selects = engine.getSelectedObjects(); selects.hasMoreElements();) {
                            Object selObj = selects.nextElement();
                            if (selObj instanceof GraphAppDefaultSDMNode) {
                                GraphAppDefaultSDMNode selNode = (GraphAppDefaultSDMNode)selObj;
                                if (selNode.getTag().equals( "Relationship" )) { // don't bother with relationship links.
                                    engine.setSelected( selNode, false ); // unselect these guys.
                                } else {
                                    nodes.addElement( selNode );
                                    portals.addElement( selNode.getPortalUID() );
                                }
                            }
                        }
                        // nodes and portals grow in step, so myNodes[i] and uids[i] refer to the
                        // same node.
                        myNodes = new GraphAppDefaultSDMNode[nodes.size()];
                        uids = new String[portals.size()];
                        nodes.copyInto( myNodes );
                        portals.copyInto( uids );
                    } else { // Unselect all, select only the right-clicked object and assume menu is for it.
                        engine.deselectAllObjects();
                        engine.setSelected( myNode, true );
                        myNodes = new GraphAppDefaultSDMNode[] { myNode };
                        uids = new String[] { myNode.getPortalUID() };
                    }
                    cmdmgr = ((GraphAppCommandMenuInterface)model).getObjectCommands( uids );
                    menu = model.buildCommandMenu( myNodes, cmdmgr );

                    // When the model builds no menu, the command definition is printed in full
                    // instead.
                    if (menu != null) {
                        // The menu opens 10 pixels right of and below the pointer.
                        menu.show( view, mouseX + 10, mouseY + 10 );
                    } else {
                        System.out.println( "\nInvalid Menu definition:\n" + cmdmgr.toString( true, true, "  " ) );
                    }
                }
                // The press counts as handled even when the model offers no command menu.
                handled = true;
            }
        } else
            if (atExpZone) {
                if (event.getID() == MouseEvent.MOUSE_PRESSED) {
                    IlvSDMView view = (IlvSDMView)context;
                    GraphAppDefaultSDMModel model = (GraphAppDefaultSDMModel)view.getModel();
                    GraphAppDefaultSDMNode myNode = (GraphAppDefaultSDMNode)view.getSDMEngine().getObject( node );
                    String selId = myNode.getPortalUID();

                    if (atZone1) {
                        boolean opened = node.toggleExpand();
                        // Link types are fetched only when a leaf node has just been opened. Each
                        // LinkType child with content whose Flags attribute contains "primary" is
                        // expanded: Flags "primary,x" qualifies, but a missing Flags reads as ""
                        // and is skipped.
                        if (opened && myNode.isLeaf() && model instanceof GraphAppExpandMenuInterface) {
                            AppletXmlNode links = ((GraphAppExpandMenuInterface)model).getObjectLinks( selId );
                            Vector sublns = links == null ? new Vector() : links.getChildren( "LinkType" );
                            for (int i = 0; i < sublns.size(); i++) {
                                AppletXmlNode linfo = (AppletXmlNode)sublns.elementAt( i );
                                String type = linfo.getContent();
                                boolean primary = linfo.getAttr( "Flags", "" ).indexOf( "primary" ) >= 0;
                                if (type != null && primary) {
                                    model.expandObject( selId, node.getNodeID(), type );
                                }
                            }
                        }
                        // The expanded property is stored as the string "true" or "false", and the
                        // outgoing links are shown or hidden to match, while the model is marked
                        // adjusting. This runs after any expansion above, so it covers the links
                        // the node has by then.
                        model.setAdjusting( true );
                        model.setObjectProperty( myNode, "expanded", opened + "" );
                        model.setBranchVisible( myNode.getOutgoingLinks(), opened );
                        model.setAdjusting( false );
                    } else
                        if (model instanceof GraphAppExpandMenuInterface) {
                            JPopupMenu menu;
                            AppletXmlNode links = ((GraphAppExpandMenuInterface)model).getObjectLinks( selId );
                            // The second zone's menu is built from the model's link information;
                            // when that yields nothing, the node's default builder is used, and
                            // nothing is shown if both return null.
                            menu = myNode.buildExpandMenu( model, links );
                            if (menu == null) {
                                menu = myNode.buildExpandMenu( model );
                            }
                            if (menu != null) {
                                menu.show( view, mouseX + 10, mouseY + 10 );
                            }
                        }
                }
                // Both the press and the click inside a zone are reported handled, though only the
                // press acts.
                handled = true;
            }
        return handled;
    }
}
