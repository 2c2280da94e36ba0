package com.lanvebex.lcajgraphapplet;

import com.lanvebex.lcajnavmessage.xml.AppletXmlNode;

/**
 * A model that lists the link types of a portal object.
 */
public interface GraphAppExpandMenuInterface
{
    AppletXmlNode getObjectLinks( String uid );
}
