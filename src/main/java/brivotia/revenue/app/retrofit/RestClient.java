package brivotia.revenue.app.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import brivotia.revenue.app.BuildConfig;
import brivotia.revenue.app.girdavari.utils.Utility;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit client of {@link AppWebService}: the main service host by default or the
 * base URL given; plain strings for the {@code Call<String>} endpoints, Gson (with
 * {@link ItemTypeAdapterFactory}) for the rest. Every request, including those whose annotation
 * names a full URL, goes through the server setting ({@link Utility#serverUrl(String)}).
 */
public class RestClient {

    private static final int TIMEOUT_SECONDS = 60;

    private final AppWebService webService;

    public RestClient(Context context) {
        this(BuildConfig.SAARA_BASE_URL, 0);
    }

    public RestClient(Context context, String baseUrl) {
        this(baseUrl, 0);
    }

    /** {@code clientType} 1: the main service host, as the FarmerAppService / SSO callers use it. */
    public RestClient(Context context, int clientType) {
        this(BuildConfig.SAARA_BASE_URL, clientType);
    }

    public RestClient(String baseUrl, int clientType) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String url = request.url().toString();
                    String target = Utility.serverUrl(url);
                    if (!target.equals(url)) {
                        request = request.newBuilder().url(HttpUrl.get(target)).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new ItemTypeAdapterFactory())
                .setLenient()
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utility.serverUrl(baseUrl))
                .client(client)
                // callbacks on the main thread, as Retrofit does on a device (on the JVM it would not)
                .callbackExecutor(command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        webService = retrofit.create(AppWebService.class);
    }

    public AppWebService getWebService() {
        return webService;
    }
}
