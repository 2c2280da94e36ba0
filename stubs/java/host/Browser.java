// Stand-in for the web browser that hosts the applet; it prints the URLs it is asked to show.
package host;

import com.lanvebex.lcajrelnavapplet.RelNavApplet;

import java.applet.*;
import java.io.File;
import java.lang.reflect.Proxy;

import javax.swing.JFrame;

public class Browser
{
    public static void main( String[] args ) throws Exception
    {
        File data = new File( args.length > 0 ? args[0] : "stubs/portal/relnav.xml" ).getAbsoluteFile();
        RelNavApplet applet = new RelNavApplet();
        applet.setStub( (AppletStub)Proxy.newProxyInstance( null, new Class[] { AppletStub.class, AppletContext.class }, ( proxy, method, params ) -> {
            switch (method.getName()) {
            case "getDocumentBase":
                return data.toURI().toURL();
            case "getCodeBase":
                return data.getParentFile().toURI().toURL();
            case "getParameter":
                // Only the data parameter is answered, with the data file's name; a page would
                // give the value of each of its param tags.
                return "data".equals( params[0] ) ? data.getName() : null;
            case "showDocument":
                System.out.println( params[0] );
            }
            return method.getName().equals( "getAppletContext" ) ? proxy : null;
        } ) );
        JFrame frame = new JFrame( data.getName() );
        frame.add( applet );
        frame.setSize( 900, 600 );
        frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
        applet.init();
        applet.start();
        frame.setVisible( true );
    }
}
