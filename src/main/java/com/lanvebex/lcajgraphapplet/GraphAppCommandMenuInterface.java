package com.lanvebex.lcajgraphapplet;

import com.lanvebex.lcajnavmessage.xml.AppletXmlNode;

/**
 * A model that lists the commands that portal objects share.
 */
public interface GraphAppCommandMenuInterface
{
    AppletXmlNode getObjectCommands( String[] uids );
}
