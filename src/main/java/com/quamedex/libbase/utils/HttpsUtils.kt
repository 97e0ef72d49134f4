package com.quamedex.libbase.utils

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** TLS set up to trust exactly the certificates read from a stream (the app's pinned certificate). */
object HttpsUtils {

    class SSLParams(@JvmField val sSLSocketFactory: SSLSocketFactory, @JvmField val trustManager: X509TrustManager)

    @JvmStatic
    fun getSslSocketFactory(certificates: InputStream): SSLParams {
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
        certificates.use { stream ->
            CertificateFactory.getInstance("X.509").generateCertificates(stream).forEachIndexed { i, cert ->
                keyStore.setCertificateEntry("cert$i", cert)
            }
        }
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore) }
        val trustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        val context = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }
        return SSLParams(context.socketFactory, trustManager)
    }
}
