package app.network;

import com.google.gson.Gson;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider {
    public static final RetrofitProvider instance = new RetrofitProvider();

    /**
     * Builds a new client on every call. baseUrl must end with "/", or IllegalArgumentException is
     * thrown.
     */
    public final Retrofit createRetrofit(String baseUrl) {
        // The setting "photo.api.base.url" points both web APIs at another host (their stand-in on
        // this machine); unset, each keeps its real base URL.
        baseUrl = System.getProperty("photo.api.base.url", baseUrl);
        // Two timeouts are set on the client: 10 seconds to connect and 20 seconds to read.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(client)
                .build();
    }

    /**
     * Creates a fresh instance from the fixed base URL on every call.
     */
    public static UnsplashApi createUnsplashApi(RetrofitProvider provider, File file, int number, int defaultsMask) {
        return provider.createRetrofit("https://api.unsplash.com/").create(UnsplashApi.class);
    }
}
