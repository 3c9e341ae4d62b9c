/*
 * Plugs OkHttp into the update library's download interface. Creator builds one client from the
 * given builder and, for each url, runs a blocking GET whose response becomes a connection. The
 * library reads the body stream and then calls close.
 */
package com.wd.ad.utils;

import com.cretin.www.cretinautoupdatelibrary.net.DownloadConnection;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// 通过OkHttp下载更新包
public class OkHttp3Connection implements DownloadConnection {
    private final Response response;

    private OkHttp3Connection(Response response) throws IOException {
        this.response = response;
        // A non-2xx response is closed here and reported as an IOException, so the caller never
        // receives a connection for an error reply.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code());
        }
    }

    @Override
    public InputStream getInputStream() {
        return response.body().byteStream();
    }

    @Override
    public void close() {
        response.close();
    }

    public static class Creator implements DownloadConnection.Creator {
        private final OkHttpClient client;

        public Creator(OkHttpClient.Builder builder) {
            client = builder.build();
        }

        @Override
        public DownloadConnection create(String url) throws IOException {
            // execute() blocks until the response headers arrive, so create must run off the main
            // thread.
            return new OkHttp3Connection(client.newCall(new Request.Builder().url(url).build()).execute());
        }
    }
}
