/*
 * Serves XUpdate's GET requests through a single shared OkHttpClient. A malformed URL is reported
 * to onError immediately, without any network call. Otherwise the request is enqueued, and the
 * response text or an IOException reaches the callback later.
 */
package xupdateu;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * XUpdate's network requests through OkHttp. The params go as query parameters; the body or the
 * error goes to the callback, on OkHttp's thread.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {
    OkHttpClient m_client = new OkHttpClient();

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callback) {
        HttpUrl.Builder builder;
        try {
            // HttpUrl.get throws IllegalArgumentException for a malformed URL or one that is not
            // http or https, and that exception is passed to onError instead of being thrown.
            builder = HttpUrl.get(url).newBuilder();
        } catch (IllegalArgumentException e) {
            callback.onError(e);
            return;
        }
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // Each value is converted with String.valueOf, so a null value is sent as the text
            // null. addQueryParameter percent-encodes keys and values.
            builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        Request request = new Request.Builder().url(builder.build()).get().build();
        // Callback in the signature is the member type inherited from IUpdateHttpService, which
        // shadows the okhttp3 import, so OkHttp's own callback is written out in full here.
        m_client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the response on both branches, which releases its
                // connection. body().string() reads the whole body into memory.
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        callback.onSuccess(r.body().string());
                    } else {
                        callback.onError(new IOException("HTTP " + r.code() + " " + call.request().url()));
                    }
                }
            }
        });
    }
}
