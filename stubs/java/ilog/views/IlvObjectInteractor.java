// Stand-in for IBM ILOG JViews.
package ilog.views;

public abstract class IlvObjectInteractor
{
    public abstract boolean processEvent( IlvGraphic obj, java.awt.AWTEvent event, IlvObjectInteractorContext context );
}
