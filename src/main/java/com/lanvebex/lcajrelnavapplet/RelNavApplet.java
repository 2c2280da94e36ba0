/*
 * Builds the navigator in init: the data parameter is resolved against the document base, that XML
 * is parsed into a RelNavSDMModel, the Relationship and Object tags are bound to their graphic
 * classes, and the view fills the applet.
 */
package com.lanvebex.lcajrelnavapplet;

import com.lanvebex.lcajcommonapplet.CommonApplet;
import com.lanvebex.lcajnavmessage.xml.AppletXmlNode;
import com.lanvebex.lcajrelnavapplet.model.RelNavSDMModel;
import com.lanvebex.lcajrelnavapplet.view.RelNavGraphLink;
import com.lanvebex.lcajrelnavapplet.view.RelNavGraphNode;

import ilog.views.sdm.IlvSDMView;

import java.awt.BorderLayout;
import java.net.URL;

/**
 * The relationship navigator, on the data document that the parameter "data" names.
 */
public class RelNavApplet extends CommonApplet
{
    public void init()
    {
        // Runs first so that getCurrentInstance already gives this applet to code that runs while
        // the view is built.
        super.init();
        try {
            String data = new URL( getDocumentBase(), getParameter( "data" ) ).toString();
            IlvSDMView view = new IlvSDMView( new RelNavSDMModel( AppletXmlNode.parse( data ) ) );
            view.getSDMEngine().setGraphicClass( "Relationship", RelNavGraphLink.class );
            view.getSDMEngine().setGraphicClass( "Object", RelNavGraphNode.class );
            setLayout( new BorderLayout() );
            add( view );
        } catch (Exception e) {
            // Any failure to read or parse the data ends init with an unchecked exception.
            throw new IllegalStateException( e );
        }
    }
}
