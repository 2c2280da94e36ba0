/*
 * Holds one XML element as its tag name, its trimmed text, its attributes sorted by name and its
 * child elements in document order. parse reads a URI with the JDK DOM parser, and the Element
 * constructor copies that tree recursively into these nodes. getChildren filters children by tag
 * name, and toString writes a node back as XML text, which RelNavSDMModel uses to compare Command
 * elements.
 */
package com.lanvebex.lcajnavmessage.xml;

import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An element of an applet's XML message.
 */
public class AppletXmlNode
{
    String			_name;
    String			_content;
    /**
     * Sorted by name, so toString lists the attributes of equal elements in the same order,
     * however the source ordered them.
     */
    Map				_attrs		= new TreeMap();
    Vector			_children	= new Vector();

    public AppletXmlNode( String name )
    {
        _name = name;
    }

    AppletXmlNode( Element elem )
    {
        this( elem.getTagName() );
        for (int i = 0; i < elem.getAttributes().getLength(); i++) {
            _attrs.put( elem.getAttributes().item( i ).getNodeName(), elem.getAttributes().item( i ).getNodeValue() );
        }
        for (Node child = elem.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                addChild( new AppletXmlNode( (Element)child ) );
            } else if (child.getNodeValue().trim().length() > 0) {
                _content = child.getNodeValue().trim();
            }
        }
    }

    public static AppletXmlNode parse( String uri ) throws Exception
    {
        return new AppletXmlNode( DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( uri ).getDocumentElement() );
    }

    public void addChild( AppletXmlNode child )
    {
        _children.add( child );
    }

    public Vector getChildren( String name )
    {
        Vector found = new Vector();
        for (Object child : _children) {
            // The tag must match exactly; a name with no match gives an empty Vector, never null.
            if (((AppletXmlNode)child)._name.equals( name )) {
                found.add( child );
            }
        }
        return found;
    }

    public String getContent()
    {
        return _content;
    }

    public String getAttr( String name, String dflt )
    {
        // A missing attribute gives dflt, even when dflt is null.
        return (String)_attrs.getOrDefault( name, dflt );
    }

    // With deep the children come in; with lines each on a line, one indent deeper.
    public String toString( boolean deep, boolean lines, String indent )
    {
        String xml = "<" + _name, inner = "";
        for (Object attr : _attrs.keySet()) {
            xml += " " + attr + "=\"" + _attrs.get( attr ) + "\"";
        }
        for (int i = 0; deep && i < _children.size(); i++) {
            String child = ((AppletXmlNode)_children.get( i )).toString( deep, lines, indent );
            inner += lines ? "\n" + indent + child.replace( "\n", "\n" + indent ) : child;
        }
        // Content comes before the children, and the closing tag goes on its own line only when
        // children were written with lines; for example <Command URL="a">Open</Command> with no
        // children comes back unchanged.
        return xml + ">" + (_content == null ? "" : _content) + inner + (lines && !inner.isEmpty() ? "\n</" : "</") + _name + ">";
    }
}
