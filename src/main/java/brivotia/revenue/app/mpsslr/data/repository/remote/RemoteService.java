package brivotia.revenue.app.mpsslr.data.repository.remote;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import brivotia.revenue.app.girdavari.utils.Utility;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class RemoteService {
    /**
     * Each call builds a new Retrofit and OkHttp client, so callers should keep the result.
     */
    static <T> T getAPI(Class<T> remoteInterface, String BaseUrl) {
        // Null fields in request bodies are sent as JSON null rather than left out.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();

        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(BaseUrl)
                .client(getHttpClient())
                // callbacks on the main thread, as Retrofit does on a device (on the JVM it would not)
                .callbackExecutor(command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command))
                .build()
                .create(remoteInterface);
    }

    private static OkHttpClient getHttpClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect and read allow 60 seconds each; write keeps OkHttp's default.
        // Every request goes through the app's server setting (Utility.serverUrl).
        builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(HttpUrl.get(Utility.serverUrl(chain.request().url().toString()))).build()));
        builder.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        return builder.build();
    }
}
