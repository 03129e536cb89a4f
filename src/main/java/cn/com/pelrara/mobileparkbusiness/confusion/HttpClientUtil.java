/*
 * Builds one shared Apache HttpClient lazily under a class lock. Its connection pool serves plain
 * HTTP and HTTPS, and HTTPS uses client and trust key stores bundled in the app assets. Static
 * helpers send GET or POST requests through that client. Each helper puts the name/value pairs in
 * the URL or a form body and reads the reply only on status 200, with GET text also handling 401.
 * The entity is then released so the pooled connection can be reused. Failures are logged and
 * return null instead of throwing, so callers must treat null as no data.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.Context;
import android.util.Log;

import cn.com.pelrara.mobileparkbusiness.PelraraApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class HttpClientUtil {
    /**
     * Created on the first getHttpClient call and shared by every later request; nothing resets
     * it, so the settings below apply for the life of the process.
     */
    private static HttpClient httpClient;

    /**
     * Caps the total connections in the pool built below, summed over all hosts.
     */
    public static final int MAX_CONNECTIONS = 10;// 最大连接数
    /**
     * Used as the socket connect timeout, 10 000 ms; the wait for a free pooled connection is set
     * separately to 1000 ms.
     */
    public static final int CONNECT_TIMEOUT = 10 * 1000;// 获取连接的最大等待时间
    /**
     * Applied as the socket read timeout: 90 000 ms of silence while waiting for data aborts the
     * request with an IOException.
     */
    public static final int SOCKET_TIMEOUT = 90 * 1000;// 每次请求的等待数据的最大时间

    private static final String CHARSET = "UTF-8";// 设置请求和传输的编码格式
    private static final String TAG = HttpClientUtil.class.getSimpleName();

    /**
     * Client key store type; KEYSTORE_PASSWORD opens the store and also unlocks its private key in
     * createSslSocketFactory.
     */
    private static final String KEYSTORE_TYPE = "pkcs12"; // PKCS12
    private static final String CLIENT_CERT_FILE = "client.pfx"; // assets目录下提供的客户端证书
    private static final String KEYSTORE_PASSWORD = "keystore-password"; // 密码

    /**
     * The trust store supplies the CA certificates that server certificate chains are checked
     * against.
     */
    private static final String TRUST_STORE_TYPE = "BKS"; // BKS
    private static final String TRUST_STORE_FILE = "ca.bks"; // assets目录下提供的CA证书
    private static final String TRUST_STORE_PASSWORD = "keystore-password"; // 密码

    private HttpClientUtil() {

    }

    /* 创建HttpClient实例 */
    public static synchronized HttpClient getHttpClient() {
        // The synchronized method keeps two threads from both building a client; every caller
        // after the first gets the same instance.
        if (null == httpClient) {
            BasicHttpParams params = new BasicHttpParams();
            // 设置一些基本参数
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, CHARSET);
            // With expect-continue, a POST sends its headers first and waits for the server's
            // go-ahead before sending the body.
            HttpProtocolParams.setUseExpectContinue(params, true);
            // 超时设置
            /* 从连接池中取连接的超时时间 */
            ConnManagerParams.setTimeout(params, 1000);
            ConnManagerParams.setMaxTotalConnections(params, MAX_CONNECTIONS);

            /* 连接超时 */
            HttpConnectionParams.setConnectionTimeout(params, CONNECT_TIMEOUT);
            /* 请求超时 */
            HttpConnectionParams.setSoTimeout(params, SOCKET_TIMEOUT);

            // 设置HttpClient支持HTTP和HTTPS两种模式
            SchemeRegistry schReg = new SchemeRegistry();
            schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            // The SSL factory is built once here with the client, so later changes to the asset
            // key stores take effect only with a new client.
            schReg.register(new Scheme("https", createSslSocketFactory(), 443));

            // 连接池管理器
            ThreadSafeClientConnManager connectionManager = new ThreadSafeClientConnManager(params, schReg);

            httpClient = new DefaultHttpClient(connectionManager, params);
        }

        return httpClient;
    }

    /**
     * Loads the PKCS12 client store and the BKS trust store from assets through the application
     * context. It then builds a factory that presents the client key and checks server
     * certificates against the trust store. Any failure is logged and null is returned.
     */
    public static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory sf = null;
        Context ctx = PelraraApplication.getInstance();
        InputStream readIn = null;
        try {
            KeyStore clientStore = KeyStore.getInstance(KEYSTORE_TYPE);
            readIn = ctx.getAssets().open(CLIENT_CERT_FILE);
            clientStore.load(readIn, KEYSTORE_PASSWORD.toCharArray());
            // Closed here because readIn is reassigned to the trust store stream next; the finally
            // block then closes whichever stream is still held.
            readIn.close();

            KeyStore trustStore = KeyStore.getInstance(TRUST_STORE_TYPE);
            readIn = ctx.getAssets().open(TRUST_STORE_FILE);
            trustStore.load(readIn, TRUST_STORE_PASSWORD.toCharArray());
            // The key password argument is the same constant used to open the client store.
            sf = new SSLSocketFactory(clientStore, KEYSTORE_PASSWORD, trustStore);
            // The browser-compatible verifier accepts wildcard certificates, e.g. *.a.com matches
            // x.a.com.
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        } catch (KeyManagementException e) {
            Log.e(TAG, "[getSSLSocketFactory]", e);
        } catch (UnrecoverableKeyException e) {
            Log.e(TAG, "[getSSLSocketFactory]", e);
        } catch (KeyStoreException e) {
            Log.e(TAG, "[getSSLSocketFactory]", e);
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "[getSSLSocketFactory]", e);
        } catch (CertificateException e) {
            Log.e(TAG, "[getSSLSocketFactory]", e);
        } catch (IOException e) {
            Log.e(TAG, "[getSSLSocketFactory]", e);
        } finally {
            if (null != readIn) {
                try {
                    readIn.close();
                } catch (IOException e) {
                    Log.e(TAG, "[getSSLSocketFactory]", e);
                }
            }
        }

        // Null whenever any step above threw.
        return sf;
    }

    /**
     * get请求完整的URL中带参数
     * 
     * @param url 请求的URL
     * @param param 请求的参数
     * @return jSon数据源
     */
    public static String doGet(String url, List<NameValuePair> param) {
        String result = null;
        HttpClient client = HttpClientUtil.getHttpClient();
        try {
            // A null or empty list leaves the URL as given; otherwise pairs are form-encoded in
            // UTF-8, e.g. (a,1),(b,"x y") appends ?a=1&b=x+y.
            if (null != param && !param.isEmpty()) {
                String strParam = URLEncodedUtils.format(param, CHARSET);
                url = url + "?" + strParam;
            }
            Log.i(TAG, "[doGet]URL: " + url);

            HttpGet get = new HttpGet(url);
            HttpResponse response = client.execute(get);
            // Only 200 and 401 yield a string; every other status returns null.
            if (response.getStatusLine().getStatusCode() == 200) {
                HttpEntity entity = response.getEntity();
                try {
                    // Without an explicit charset, the entity's declared charset is used, or
                    // ISO-8859-1 if none is declared, unlike the UTF-8 default in doPost.
                    result = EntityUtils.toString(entity);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (response.getStatusLine().getStatusCode() == 401) {
                // A 401 becomes a fixed JSON reply with success, login and authorized all false,
                // so callers parsing the usual reply shape can react to a failed login.
                result = "{\"message\":\"用户验证失败!\",\"data\":{\"redirectUrl\":\"null\"},\"success\":false,\"login\":false,\"authorized\":false}";
            }
            // Consuming the entity returns the connection to the pool; this also covers 401 and
            // other statuses whose body was never read.
            EntityUtils.consume(response.getEntity());
        } catch (ClientProtocolException e) {
            Log.e(TAG, "[doGet]", e);
        } catch (IOException e) {
            Log.e(TAG, "[doGet]", e);
        }

        return result;
    }

    /**
     * post请求
     * 
     * @param url
     * @param param 请求的参数
     * @return jSon数据源
     */
    public static String doPost(String url, List<NameValuePair> param) {
        String result = null;
        HttpEntity reqEntity;
        try {
            // Unlike the GET helpers, the pairs go in the request body as a UTF-8 form rather than
            // in the URL.
            reqEntity = new UrlEncodedFormEntity(param, CHARSET);

            HttpPost post = new HttpPost(url);
            post.addHeader("Content-Type", "application/json;charset=utf-8");
            post.setEntity(reqEntity);

            HttpResponse response = getHttpClient().execute(post);
            if (response.getStatusLine().getStatusCode() == 200) {
                HttpEntity entity = response.getEntity();
                if (null != entity) {
                    // Decoded as UTF-8 when the reply declares no charset.
                    result = EntityUtils.toString(entity, CHARSET);
                }
            }
            EntityUtils.consume(response.getEntity());
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "[doPost]", e);
        } catch (ClientProtocolException e) {
            Log.e(TAG, "[doPost]", e);
        } catch (IOException e) {
            Log.e(TAG, "[doPost]", e);
        }

        // Null on any non-200 status or I/O failure; there is no 401 special case here.
        return result;
    }

    /**
     * get请求获取文件
     * 
     * @param url 请求的URL
     * @param param 请求的参数
     * @return byte[]数据源
     */
    public static byte[] doGetFile(String url, List<NameValuePair> param) {
        // Builds the URL the same way as doGet but returns the raw body bytes.
        byte[] result = null;
        HttpClient client = HttpClientUtil.getHttpClient();
        try {
            if (null != param && !param.isEmpty()) {
                String strParam = URLEncodedUtils.format(param, "UTF-8");
                url = url + "?" + strParam;
            }
            Log.i(TAG, "[doGet4GetFile]URL: " + url);

            HttpGet get = new HttpGet(url);
            HttpResponse response = client.execute(get);
            // Any non-200 status leaves the result null.
            if (response.getStatusLine().getStatusCode() == 200) {
                HttpEntity entity = response.getEntity();
                if (null != entity) {
                    result = EntityUtils.toByteArray(entity);
                }
            }
            EntityUtils.consume(response.getEntity());
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "[doGet4GetFile]", e);
        } catch (ClientProtocolException e) {
            Log.e(TAG, "[doGet4GetFile]", e);
        } catch (IOException e) {
            Log.e(TAG, "[doGet4GetFile]", e);
        }

        return result;
    }

    /**
     * post请求获取文件
     * 
     * @param url
     * @param param 请求的参数
     * @return byte[]数据源
     */
    public static byte[] doPostFile(String url, List<NameValuePair> param) {
        byte[] result = null;
        HttpEntity reqEntity;
        try {
            HttpPost post = new HttpPost(url);
            post.addHeader("Content-Type", "application/json;charset=utf-8");
            // With a null or empty list, no entity is set and the POST is sent with an empty body.
            if (null != param && !param.isEmpty()) {
                reqEntity = new UrlEncodedFormEntity(param, CHARSET);
                post.setEntity(reqEntity);
            }

            HttpResponse response = getHttpClient().execute(post);
            if (response.getStatusLine().getStatusCode() == 200) {
                HttpEntity entity = response.getEntity();
                if (null != entity) {
                    result = EntityUtils.toByteArray(entity);
                }
            }
            EntityUtils.consume(response.getEntity());
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "[doPost4GetFile]", e);
        } catch (ClientProtocolException e) {
            Log.e(TAG, "[doPost4GetFile]", e);
        } catch (IOException e) {
            Log.e(TAG, "[doPost4GetFile]", e);
        }

        return result;
    }

}
