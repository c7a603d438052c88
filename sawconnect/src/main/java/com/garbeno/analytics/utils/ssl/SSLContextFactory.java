/*
 * Builds a client socket factory from an SSLConfig. Each named store file is loaded into a
 * KeyStore of the JRE default type and wrapped in key or trust managers of the default algorithm.
 * Both are then handed to an SSLContext for the configured protocol. A store that is not named
 * leaves its manager array null.
 */
package com.garbeno.analytics.utils.ssl;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.SocketFactory;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 *  Builds SSL socket factories from the key store and trust store files named in an SSLConfig.
 */
public class SSLContextFactory
{
    /**
     *  SSL settings. A store that is not named is not used: no client key, or the JRE's default trusted certificates.
     */
    public static class SSLConfig
    {
        public String m_strKeyStore;
        public String m_strKeyStorePassword;
        public String m_strTrustStore;
        public String m_strTrustStorePassword;
        public String m_strProtocol = "TLS";
    }

    public static SocketFactory getClientSSLSocketFactory( SSLConfig cfg ) throws GeneralSecurityException, IOException
    {
        KeyManager[] keyManagers = null;
        TrustManager[] trustManagers = null;

        if( cfg.m_strKeyStore != null )
        {
            // The same password both opens the key store file and unlocks its private keys in
            // kmf.init, so a key protected by a different password fails.
            char[] password = toChars( cfg.m_strKeyStorePassword );
            KeyManagerFactory kmf = KeyManagerFactory.getInstance( KeyManagerFactory.getDefaultAlgorithm() );
            kmf.init( loadKeyStore( cfg.m_strKeyStore, password ), password );
            keyManagers = kmf.getKeyManagers();
        }
        if( cfg.m_strTrustStore != null )
        {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance( TrustManagerFactory.getDefaultAlgorithm() );
            // Trust managers need only the certificates, so tmf.init takes no password beyond the
            // one that loads the file.
            tmf.init( loadKeyStore( cfg.m_strTrustStore, toChars( cfg.m_strTrustStorePassword ) ) );
            trustManagers = tmf.getTrustManagers();
        }

        // An unknown protocol name makes getInstance throw NoSuchAlgorithmException, which reaches
        // the caller as a GeneralSecurityException.
        SSLContext ctx = SSLContext.getInstance( cfg.m_strProtocol );
        // A null key manager array means no client certificate is presented. Null trust managers
        // and a null SecureRandom leave those choices to the installed provider's defaults.
        ctx.init( keyManagers, trustManagers, null );
        return ctx.getSocketFactory();
    }

    private static char[] toChars( String strPassword )
    {
        return strPassword == null ? null : strPassword.toCharArray();
    }

    private static KeyStore loadKeyStore( String strFile, char[] password ) throws GeneralSecurityException, IOException
    {
        KeyStore ks = KeyStore.getInstance( KeyStore.getDefaultType() );
        // The finally block closes the file even when load fails, for example on a wrong password
        // or a corrupt store.
        InputStream in = new FileInputStream( strFile );
        try
        {
            ks.load( in, password );
        }
        finally
        {
            in.close();
        }
        return ks;
    }
}
