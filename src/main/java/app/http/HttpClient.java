/*
 * Sends blocking GET requests through OkHttp and wraps each outcome in an HttpResponse2. The
 * OkHttpClient is built once from the HttpOptions timeouts, but headers are read from those
 * options on every request. So header changes apply at once, while timeout changes need another
 * initClient call. Query arguments are added to the URL by buildUrl before the request is built.
 */
package app.http;

import java.net.Proxy;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClient {
    public HttpOptions options;
    public OkHttpClient client;

    public HttpClient() {
        options = new HttpOptions();
        initClient();
    }

    /**
     * Reads the option timeouts as seconds at call time and bypasses any system proxy through
     * NO_PROXY; call it again after changing the timeouts.
     */
    public final void initClient() {

        client = new OkHttpClient.Builder()
                .connectTimeout(options.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(options.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(options.writeTimeout, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .build();
    }

    /**
     * 拼装URL地址，兼容已拼装参数的URL
     *
     * @param path 基本URL地址
     * @param args 请求参数
     * @return 可用的URL
     */
    public static String buildUrl(String path, Map<String, String> args) {
        // A null map returns path unchanged, and so does an empty map, since the loop never runs.
        if (args == null) {
            return path;
        }
        StringBuilder sb = new StringBuilder(path);
        boolean isStart = true;
        for (Map.Entry<String, String> entry : args.entrySet()) {
            // If the path already has a '?', every argument is joined with '&'; e.g. ("/a",
            // {x=1,y=2}) gives "/a?x=1&y=2", and ("/a?k=v", same map) gives "/a?k=v&x=1&y=2". Keys
            // and values are appended without encoding.
            if (isStart && !path.contains("?")) {
                isStart = false;
                sb.append("?");
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
                continue;
            }
            sb.append("&");
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * GET请求
     *
     * @param url  请求地址
     * @param args 参数
     * @return HTTP回应语句
     */
    public HttpResponse2 get3(String url, Map<String, String> args) {
        String buildUrl = buildUrl(url, args);
        Request request = new Request.Builder()
                .url(buildUrl)
                .headers(buildHeaders())
                .get()
                .build();

        HttpResponse2 response = new HttpResponse2();

        // Any failure, including a network error, is printed and swallowed; the caller then gets
        // the defaults (code 500, empty message and body) or whatever fields were set before the
        // failure.
        try {
            Call call = client.newCall(request);
            Response execute = call.execute();
            response.setCode(execute.code());
            response.setMessage(execute.message());
            response.setBody(execute.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public HttpResponse2 get2(String url) {
        return get3(url, null);
    }

    public Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();

        for (String key : options.getHeaders().keySet()) {
            builder.add(key, options.getHeaders().get(key));
        }
        // Added after the option headers, so every request asks for the connection to be closed;
        // an option header with the same name is still sent, because add appends rather than
        // replaces.
        builder.add("Connection", "close");
        return builder.build();
    }
}
