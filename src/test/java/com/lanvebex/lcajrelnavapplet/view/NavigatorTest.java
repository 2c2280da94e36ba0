/*
 * Drives the relationship navigator as a user would: each test starts host.Browser on the sample
 * data, takes the view as the applet's first component and the focal node's graphic, and then
 * presses the mouse on the event thread and checks labels, visibility, tooltips, menus and printed
 * URLs. graphic walks the model by child indexes, press sends a MOUSE_PRESSED at a rectangle's
 * center, and choose clicks a popup item by its text. The expected labels, UIDs and commands come
 * from stubs/portal/relnav.xml.
 */
package com.lanvebex.lcajrelnavapplet.view;

import static java.awt.event.MouseEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lanvebex.lcajcommonapplet.CommonApplet;

import ilog.views.IlvRect;
import ilog.views.sdm.*;

import java.awt.event.MouseEvent;
import java.io.*;

import javax.swing.*;

import org.junit.jupiter.api.*;

// The navigator as the host stand-in starts it, pressed as a user would.
class NavigatorTest
{
    IlvSDMView			_view;
    RelNavGraphNode		_node;

    static {
        // MouseEvent set up on the event thread can deadlock with the X toolkit.
        MouseEvent.getMouseModifiersText( 0 );
    }

    @BeforeEach
    void start() throws Exception
    {
        // Each test builds a new applet and model, and init makes that applet the current
        // instance, so expansion and selection start afresh.
        host.Browser.main( new String[0] );
        // The applet adds only the view, so the view is component 0.
        _view = (IlvSDMView)CommonApplet.getCurrentInstance().getComponent( 0 );
        _node = (RelNavGraphNode)graphic();
    }

    // The graphic at the end of path from the focal node.
    RelNavGraphLink graphic( int... path )
    {
        // The first root is the focal node, and each index picks an outgoing link. Because a
        // Relationship node sits between two objects, path (0, 0) is the first object that the
        // first relationship leads to.
        Object node = _view.getModel().getObjects().nextElement();
        for (int index : path) {
            node = ((IlvSDMNode)node).getOutgoingLinks().get( index );
        }
        return (RelNavGraphLink)_view.getSDMEngine().getGraphic( node );
    }

    void press( IlvRect at, int button, int modifiers ) throws Exception
    {
        // invokeAndWait runs the press on the event thread and lets it finish, including any menu
        // it opens, before the test goes on; the click count is 1 and the press is not marked as a
        // popup trigger.
        SwingUtilities.invokeAndWait( () -> _view.dispatchEvent( new MouseEvent( _view, MOUSE_PRESSED, 0, modifiers,
                (int)at.getCenterX(), (int)at.getCenterY(), 1, false, button ) ) );
    }

    // Chooses an item of the menu that shows, and returns all of its items.
    String choose( String item ) throws Exception
    {
        String items = "";
        // The first element of the selected path is the open popup; with no menu showing, the
        // index is out of range.
        for (MenuElement entry : MenuSelectionManager.defaultManager().getSelectedPath()[0].getSubElements()) {
            items += ((JMenuItem)entry).getText() + " ";
            if (((JMenuItem)entry).getText().equals( item )) {
                SwingUtilities.invokeAndWait( ((JMenuItem)entry)::doClick );
            }
        }
        // Clearing the path closes the menu, so the next choose sees only the popup opened after
        // it.
        SwingUtilities.invokeAndWait( MenuSelectionManager.defaultManager()::clearSelectedPath );
        return items.trim();
    }

    @Test
    void startShowsTheFocalObject()
    {
        assertTrue( _view.isShowing() && _node.isVisible() && _node.getLabel().equals( "Pump station north" ) );
    }

    @Test
    void longLabelFoldsToHeadEllipsisTailInTheRoomLeft()
    {
        String text = "Pump station north with its control room and tanks";
        RelNavGraphLink node = new RelNavGraphLink();
        node.setLabel( text );
        // The fold keeps the start and end of the text around "..." and leaves the stored label
        // unchanged.
        String folded = node.foldLabel( text, "" );
        assertTrue( folded.matches( "Pump st[^.]*\\.\\.\\.d tanks" ) && node.getLabel().equals( text ), folded );
        assertEquals( "Pump 1", node.foldLabel( "Pump 1", "" ) );
        assertEquals( "...", node.foldLabel( text, "", 5 ) );
        // The focal graphic folds shorter than the new bare one, and a shape 300 wide folds
        // longer, so the fold follows the room in the shape.
        assertTrue( _node.foldLabel( text, "" ).length() < folded.length() );
        node.setShapeWidth( 300 );
        assertTrue( node.foldLabel( text, "" ).length() > folded.length() );
    }

    @Test
    void focalDataShowsAsTooltipWithARuleAfterTheFirstLine()
    {
        // The point (70, 30) falls on the focal graphic, whose box the engine starts at (20, 20);
        // the first line is followed by a rule.
        assertEquals( "<html>Pump station north<hr><br>Owner: water works", _view.getToolTipText( new MouseEvent( _view, 0, 0, 0, 70, 30, 0, false ) ) );
    }

    @Test
    void iconResolvesAgainstTheRunningApplet()
    {
        String base = new File( "stubs/portal" ).getAbsoluteFile().toURI().toString();
        // Pairs of the value set and the icon expected: an empty value gives site.gif under the
        // code base, "resources/a" and "f:/a" are kept, and a bare "a" is resolved under
        // resources/ of the code base.
        String[] icons = { "", base + "resources/graphic/icons/site.gif", "resources/a", "resources/a", "f:/a", "f:/a", "a", base + "resources/a" };
        for (int i = 0; i < icons.length; i += 2) {
            _node.setIcon( icons[i] );
            assertEquals( icons[i + 1], _node.getIcon() );
        }
    }

    @Test
    void validNodeHasToggleAtRightAndMenuAtTopLeftInvalidNoneHiddenNoSize()
    {
        RelNavGraphNode invalid = new RelNavGraphNode();
        invalid.setInvalid( true );
        invalid.move( 0, 0 );
        // An invalid node has neither zone.
        assertTrue( invalid.getExpandZone1( null ) == null && invalid.getExpandZone2( null ) == null );
        IlvRect box = _node.boundingBox( null );
        // Zone 1 ends at the right edge of the node's box and holds the point 140 across and 12
        // down; zone 2 holds the point 1 in from the top left corner.
        assertEquals( box.getMaxX(), _node.getExpandZone1( null ).getMaxX() );
        assertTrue( _node.getExpandZone1( null ).contains( box.x + 140, box.y + 12 ) && _node.getExpandZone2( null ).contains( box.x + 1, box.y + 1 ) );
        _node.setVisible( false );
        // A hidden graphic has a box of zero width, so it takes no room.
        assertEquals( 0, _node.boundingBox( null ).width );
    }

    @Test
    void togglePressExpandsPrimaryTypesThenHidesThenShowsWithoutFetching() throws Exception
    {
        press( _node.getExpandZone1( null ), BUTTON1, 0 );
        // One press on the toggle adds a relationship and its target for each link of the types it
        // expands; the target at path (1, 0) has no Object, so that node is invalid.
        assertTrue( _node.isExpanded() && graphic( 0, 0 ).isVisible() && ((RelNavGraphNode)graphic( 1, 0 )).isInvalid() );
        assertEquals( "Contains Pump 1 of the north station E9", graphic( 0 ).getLabel() + " " + graphic( 0, 0 ).getLabel() + " " + graphic( 1, 0 ).getLabel() );
        press( _node.getExpandZone1( null ), BUTTON1, 0 );
        assertFalse( _node.isExpanded() || graphic( 0 ).isVisible() || graphic( 0, 0 ).isVisible() );
        press( _node.getExpandZone1( null ), BUTTON1, 0 );
        assertTrue( graphic( 0 ).isVisible() && graphic( 0, 0 ).isVisible() );
        // After hiding and showing, the focal node still has two relationships, so showing reuses
        // the branch rather than expanding the node again.
        assertEquals( 2, ((IlvSDMNode)_view.getSDMEngine().getObject( _node )).getOutgoingLinks().size() );
    }

    @Test
    void linkMenuPressListsLinkTypesAndChoosingOneAddsItsBranch() throws Exception
    {
        press( _node.getExpandZone2( null ), BUTTON1, 0 );
        // The menu lists the focal object's link types in the order of the data.
        assertEquals( "Contains Documents", choose( "Documents" ) );
        assertEquals( "Documents Maintenance manual", graphic( 0 ).getLabel() + " " + graphic( 0, 0 ).getLabel() );
    }

    @Test
    void rightPressOpensTheCommandsOfTheNodeOrThoseCommonToTheSelection() throws Exception
    {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // showDocument prints each URL, so stdout is captured to read them.
        System.setOut( new PrintStream( out, true ) );
        press( _node.boundingBox( null ), BUTTON3, 0 );
        assertEquals( "Open Report", choose( "Report" ) );
        press( _node.getExpandZone1( null ), BUTTON1, 0 );
        // A plain press on the relationship replaces the selection, then shift adds the focal node
        // and the shifted right press adds the related object, so Open is the command common to P1
        // and E1.
        press( graphic( 0 ).boundingBox( null ), BUTTON1, 0 );
        press( _node.boundingBox( null ), BUTTON1, SHIFT_DOWN_MASK );
        press( graphic( 0, 0 ).boundingBox( null ), BUTTON3, SHIFT_DOWN_MASK );
        assertEquals( "Open", choose( "Open" ) );
        assertFalse( _view.getSDMEngine().isSelected( _view.getSDMEngine().getObject( graphic( 0 ) ) ) );
        // The invalid object has no commands; the expected output shows that this prints Invalid
        // Menu definition followed by the empty Commands element.
        press( graphic( 1, 0 ).boundingBox( null ), BUTTON3, SHIFT_DOWN_MASK );
        System.setOut( stdout );
        String doc = CommonApplet.getCurrentInstance().getResourceURI();
        // The command URL is resolved against the data file, whose folder is also the code base,
        // so the resource URI begins each line, followed by the UIDs joined by commas.
        assertEquals( doc + "report.html?uids=P1\n" + doc + "open.html?uids=P1,E1\n\nInvalid Menu definition:\n<Commands></Commands>\n", out.toString() );
    }
}
