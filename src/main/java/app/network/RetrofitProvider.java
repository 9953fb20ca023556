package app.network;

import d.d.d.j_2;

import j.p.b.e;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import k.a0;
import k.w;

import m.e0;
import m.i0;

public final class RetrofitProvider {
    public static final RetrofitProvider instance = new RetrofitProvider();

    /**
     * Builds a new client on every call. baseUrl must end with "/", or IllegalArgumentException is
     * thrown.
     */
    public final e0 createRetrofit(String baseUrl) {
        a0.a clientBuilder = new a0.a();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // TimeUnit.SECONDS is never null, so the else branches that end in throw null are never
        // reached.
        if (timeUnit != null) {
            // Two timeouts are set on the builder: 10 seconds here and 20 seconds below.
            clientBuilder.y = k.l0.b.a("timeout", 10L, timeUnit);
            TimeUnit timeUnit2 = TimeUnit.SECONDS;
            if (timeUnit2 != null) {
                clientBuilder.z = k.l0.b.a("timeout", 20L, timeUnit2);
                m.a0 platform = m.a0.a;
                List converterFactories = new ArrayList<>();
                ArrayList callAdapterFactories = new ArrayList<>();
                i0.a(baseUrl, "baseUrl == null");
                w httpUrl = w.l.b(baseUrl);
                i0.a(httpUrl, "baseUrl == null");
                // A path of "/v1/" parses to the segments ["v1", ""] and passes. A path of "/v1"
                // gives ["v1"] and is rejected.
                List<String> pathSegments = httpUrl.g;
                // the last path segment is empty only when the URL ends with a slash
                if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
                }
                m.j0.a.a converterFactory = new m.j0.a.a(new j_2());
                i0.a(converterFactory, "factory == null");
                converterFactories.add(converterFactory);
                a0 client = new a0(clientBuilder);
                i0.a(client, "client == null");
                i0.a(client, "factory == null");
                Executor callbackExecutor = platform.a();
                List adapterFactories = new ArrayList<>(callAdapterFactories);
                adapterFactories.addAll(platform.a(callbackExecutor));
                // The list holds the converter created first, then the one configured above, then
                // the platform's own; the capacity counts all three.
                List allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + platform.c());
                allConverterFactories.add(new m.a());
                allConverterFactories.addAll(converterFactories);
                allConverterFactories.addAll(platform.b());
                // Both factory lists are wrapped as unmodifiable, so the built instance cannot be
                // changed through them.
                e0 retrofit = new e0(client, httpUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(adapterFactories), callbackExecutor, false);
                e.a(retrofit, "retrofitBuilder.build()");
                return retrofit;
            }
            e.a("unit");
            throw null;
        }
        e.a("unit");
        throw null;
    }

    /**
     * Creates a fresh instance from the fixed base URL on every call.
     */
    public static UnsplashApi createUnsplashApi(RetrofitProvider provider, File file, int number, int defaultsMask) {
        // the mask marks which optional arguments were left at their defaults
        int fileDefault = defaultsMask & 1;
        int numberDefault = defaultsMask & 2;
        Object api = provider.createRetrofit("https://api.unsplash.com/").a(UnsplashApi.class);
        e.a(api, "getRetrofit(UNSPLASH_BAS…(UnsplashAPI::class.java)");
        return (UnsplashApi) api;
    }
}
