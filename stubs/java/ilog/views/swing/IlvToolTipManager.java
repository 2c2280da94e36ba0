// Stand-in for IBM ILOG JViews.
package ilog.views.swing;

public class IlvToolTipManager
{
    // Swing shows HTML tooltips.
    public static String createMultiLineToolTipText( String[] lines, int alignment )
    {
        return "<html>" + String.join( "<br>", lines );
    }
}
