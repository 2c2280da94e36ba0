// Stand-in for IBM ILOG JViews.
package ilog.views;

public class IlvTransformer
{
}
