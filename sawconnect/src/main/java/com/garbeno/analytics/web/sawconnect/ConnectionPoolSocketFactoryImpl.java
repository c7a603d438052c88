/*
 * Creates the pool's raw sockets by invoking a createSocket(String, int) method through reflection
 * on a target object. When a factory object is supplied, the method is looked up on
 * javax.net.SocketFactory and invoked on that object, such as an SSL socket factory; otherwise the
 * target is this instance, whose own method opens a plain Socket. The no-argument createSocket
 * supplies the stored host and port and turns reflective failures into IOExceptions for
 * ConnectionPool.
 */
package com.garbeno.analytics.web.sawconnect;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.UnknownHostException;

public class ConnectionPoolSocketFactoryImpl implements ConnectionPool.SocketFactory
{
   private String m_strHost;
   private int m_nPort;
   
   Object m_factory;
   
   // reflected methods
    Method m_methodCreateSocket;
    
    public ConnectionPoolSocketFactoryImpl( Object factory, String strHost, int nPort) throws ClassNotFoundException, NoSuchMethodException
    {
        m_strHost = strHost;
        m_nPort = nPort;

        // The supplied object has to be a javax.net.SocketFactory for the reflective invoke to
        // accept it.
        if( factory != null )
        {
            // Object specified. Use it directly
            m_methodCreateSocket = loadCreateSocketMethod( Class.forName("javax.net.SocketFactory"));
            m_factory = factory;
        }
        else
        {
            // Object not specified. Use default implementation
            m_methodCreateSocket = loadCreateSocketMethod( getClass() );
            m_factory = this;
        }
    }
    
   /**
    * Checked lookup exceptions are wrapped in RuntimeException, so this constructor declares none.
    */
   public ConnectionPoolSocketFactoryImpl( String strHost, int nPort)
   {
       try
       {
           m_strHost = strHost;
           m_nPort = nPort;

           // Object not specified. Use default implementation
           m_methodCreateSocket = loadCreateSocketMethod( getClass() );
           m_factory = this;
       }
       catch( Exception e )
       {
           throw new RuntimeException( e );
       }
   }
   
   private Method loadCreateSocketMethod( Class clazz ) throws NoSuchMethodException, ClassNotFoundException
   {
       return clazz.getMethod("createSocket", new Class[]{Class.forName("java.lang.String"), int.class} );
   }
    
    public Socket createSocket(String strHost, int nPort) throws UnknownHostException, IOException
    {
        return new Socket( strHost, nPort );
    }

    
    public Socket createSocket() throws IOException
    {
        Socket result = null;
        
        // Try to establish TCP connection
        try
        {
            // The port is boxed because reflective invoke takes Object arguments.
            result = (Socket) m_methodCreateSocket.invoke(m_factory, new Object[]{m_strHost, new Integer(m_nPort)});
        }
        catch( InvocationTargetException ite )
        {
            // Unwraps the exception thrown inside the invoked createSocket, such as a refused
            // connection, and rethrows it as an IOException.
            throw (IOException) ite.getTargetException();
        }
        catch( Exception e )
        {
            // Other reflective failures become UnexpectedException, an IOException subclass, so
            // callers handle a single exception type.
            throw new UnexpectedException( e );
        }
        
        return result;
    }

    
    public static class UnexpectedException extends IOException
    {
        public UnexpectedException( Exception nestedException )
        {
            initCause( nestedException);
        }
    }
}
