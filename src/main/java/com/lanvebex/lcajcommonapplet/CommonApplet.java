package com.lanvebex.lcajcommonapplet;

import java.applet.Applet;

/**
 * Base of the applets; graphics reach the running one through it.
 */
public class CommonApplet extends Applet
{
    static CommonApplet		_current;

    public static CommonApplet getCurrentInstance()
    {
        return _current;
    }

    public void init()
    {
        _current = this;
    }

    // The code base as text, ending in "/".
    public String getResourceURI()
    {
        String base = getCodeBase().toString();
        return base.endsWith( "/" ) ? base : base + "/";
    }
}
