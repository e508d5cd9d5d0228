/*
 * Builds one lazily created Retrofit instance whose OkHttp client puts a fixed basic-auth header
 * on every request, and hands out Api implementations bound to it. The base URL comes from the
 * api.baseUrl system property when that is set, otherwise from the built-in default. It is read
 * only once, when the first getInstance call builds the client.
 */
package com.soldania.bestappsz.api;

import android.util.Base64;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Computed once at class load, with NO_WRAP so that the Base64 text has no line break inside
     * the header value.
     */
    private static final String authHeader = "Basic " + Base64.encodeToString("API_USERNAME_PLACEHOLDER:API_PASSWORD_PLACEHOLDER".getBytes(), Base64.NO_WRAP);
    private static ApiClient instance;
    private Retrofit retrofit;

    private ApiClient() {
        // Every request gets the basic-auth header added before it is sent
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request original = chain.request();

                        // header() replaces any Authorization value already on the request rather
                        // than adding a second one, and the method and body are carried over
                        // unchanged.
                        Request request = original.newBuilder()
                                .header("Authorization", authHeader)
                                .method(original.method(), original.body())
                                .build();

                        return chain.proceed(request);
                    }
                })
                .build();

        retrofit =
                new Retrofit.Builder()
                        .baseUrl(System.getProperty("api.baseUrl", "https://primary-api.example/service/public/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient)
                        .build();
    }

    /**
     * Synchronized so that two threads calling at once cannot build two clients; every later call
     * returns the same instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Each call creates a new proxy, but all of them share this client's Retrofit, OkHttp client
     * and header.
     */
    public Api getApi() {
        return retrofit.create(Api.class);
    }
}
