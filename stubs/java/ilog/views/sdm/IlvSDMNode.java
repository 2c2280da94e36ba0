// Stand-in for IBM ILOG JViews.
package ilog.views.sdm;

import java.util.*;

public class IlvSDMNode
{
    String			_tag;
    Map				_props		= new HashMap();
    Vector			_links		= new Vector();

    public IlvSDMNode( String tag )
    {
        _tag = tag;
    }

    public String getTag()
    {
        return _tag;
    }

    public Map getProperties()
    {
        return _props;
    }

    public Vector getOutgoingLinks()
    {
        return _links;
    }
}
