/*
 * Builds a new Retrofit client for MSMeterApi on each call. Its OkHttp stack buffers every
 * response body and uses 30-second read, write and connect timeouts.
 */
package net.dorrara.mediatagsdk.net;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Предоставляет retrofit клиент
 */

public class MSMeterModule {
    @NonNull
    public static MSMeterApi provideMSMeterApiClient(){
        Gson gson = new GsonBuilder().create();

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // Read the body fully and replace it with a buffered copy
                    Response result = chain.proceed(chain.request());

                    // string() consumes the network body, so the response is rebuilt below with an
                    // in-memory body of the same content type that later readers can use.
                    String bodyString = result.body().string();
                    result.body().close();

                    return result.newBuilder()
                            .body(ResponseBody.create(result.body().contentType(), bodyString))
                            .build();
                });

        httpClient.readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS);

        // The base URL uses the same apiserver.url property as AppCommonConfig and falls back to a
        // built-in host. It ends with '/e/' because Retrofit requires a trailing slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl((System.getProperty("apiserver.url") != null ? System.getProperty("apiserver.url") : "https://metrics.example") + "/e/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build();

        return retrofit.create(MSMeterApi.class);
    }
}
