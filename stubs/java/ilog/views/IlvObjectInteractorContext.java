// Stand-in for IBM ILOG JViews.
package ilog.views;

public interface IlvObjectInteractorContext
{
    IlvTransformer getTransformer();
}
