/*
 * Builds an Apollo GraphQL client on top of an OkHttp client that logs full request and response
 * bodies, adds an Authorization header when `Utility.getApiKey()` returns a key, and keeps cookies
 * in a `PersistentCookieStore`. A SQL-backed normalized cache, keyed by each record's "userData"
 * value, is attached only when caching is requested and the context is neither user-list activity.
 * Every call builds new OkHttp and Apollo clients. What calls share is the cookie store and the
 * SQL database named "struqtur". `clearDataBaseCache` relies on that shared database: it builds a
 * caching client just to clear it.
 */
package com.rallalia.struqtur.network;

import android.content.Context;
import android.util.Log;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.cache.normalized.CacheKey;
import com.apollographql.apollo.cache.normalized.CacheKeyResolver;
import com.apollographql.apollo.cache.normalized.sql.ApolloSqlHelper;
import com.apollographql.apollo.cache.normalized.sql.SqlNormalizedCacheFactory;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.ui.activity.UserListActivity;
import com.rallalia.struqtur.ui.activity.UserListMutiSelectActivity;
import com.rallalia.struqtur.utility.Utility;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApolloInterface {

    private static final String USER_DATA = "userData";

    public static ApolloClient getApolloApiMethods(Context context, boolean enableCache) {

        // Only whether the key exists is logged, never its value.
        Utility.log("Api Key :: " + (Utility.getApiKey() == null ? "missing" : "present"));

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs headers and bodies. This interceptor is added before the header-adding
        // one, so the request it logs does not yet carry the Authorization header.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // ACCEPT_ALL stores every cookie the server sets. Backing the store with the application
        // context lets cookies outlive both this client and the calling activity.
        CookieManager cookieManager = new CookieManager(new PersistentCookieStore(StruqturApp.APPLICATION_CONTEXT),
                CookiePolicy.ACCEPT_ALL);


        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();

                        // Customize the request
                        Request.Builder builder = original.newBuilder()
                                .method(original.method(), original.body());

                        // The key is read per request rather than once per client, so a key stored
                        // after the client was built is still sent.
                        String apiKey = Utility.getApiKey();
                        if (apiKey != null) {
                            builder.addHeader("Authorization", apiKey);
                        }

                        Request request = builder.build();

                        // Header names are compared case-insensitively, so "authorization" is
                        // masked as "***" too.
                        for (String headerName : request.headers().names()) {
                            // keep the api key out of the log
                            String headerValue = "Authorization".equalsIgnoreCase(headerName)
                                    ? "***" : request.header(headerName);
                            Utility.log(headerName + ">>" + headerValue);
                        }


                        Response response = chain.proceed(request);

                        return response;
                    }
                })
                .cookieJar(new JavaNetCookieJar(cookieManager))
                .build();


        // Every call opens the same database name, so records cached by one client are visible to
        // later clients and to `clearDataBaseCache`.
        ApolloSqlHelper apolloSqlHelper = ApolloSqlHelper.create(context, "struqtur");
        SqlNormalizedCacheFactory cacheFactory = new SqlNormalizedCacheFactory(apolloSqlHelper);


        // Both lookups must yield the same key for an object. A record written with userData "42"
        // can then be read back by a query whose userData argument is "42".
        CacheKeyResolver cacheKeyResolver = new CacheKeyResolver() {
            @Override
            public CacheKey fromFieldRecordSet(ResponseField field, Map<String, Object> recordSet) {
                // The cast assumes userData is a String; any other type throws
                // `ClassCastException`.
                return formatCacheKey((String) recordSet.get(USER_DATA));
            }

            @Override
            public CacheKey fromFieldArguments(ResponseField field, Operation.Variables variables) {
                return formatCacheKey((String) field.resolveArgument(USER_DATA, variables));
            }

            // A null or empty id gives `CacheKey.NO_KEY`, so such records get no custom key from
            // this resolver.
            private CacheKey formatCacheKey(String id) {
                if (id == null || id.isEmpty()) {
                    return CacheKey.NO_KEY;
                } else {
                    return CacheKey.from(id);
                }
            }
        };


        ApolloClient apolloClient;

        if (enableCache) {
            // These two activities never get the normalized cache, even when `enableCache` is
            // true.
            if (context instanceof UserListActivity || context instanceof UserListMutiSelectActivity) {

                apolloClient = ApolloClient.builder()
                        .serverUrl(Utility.serverUrl("https://api.backend.example/hyperion/GraphQl"))
                        .callFactory(okHttpClient)
                        .build();
            } else {
                apolloClient = ApolloClient.builder()
                        .serverUrl(Utility.serverUrl("https://api.backend.example/hyperion/GraphQl"))
                        .normalizedCache(cacheFactory, cacheKeyResolver)
                        .callFactory(okHttpClient)
                        .build();
            }
        } else {

            // With caching off, the same OkHttp client is used but no cache is attached.
            apolloClient = ApolloClient.builder()
                    .serverUrl(Utility.serverUrl("https://api.backend.example/hyperion/GraphQl"))
                    .callFactory(okHttpClient)
                    .build();
        }


        return apolloClient;
    }


    public void clearDataBaseCache(Context currentActivity) {

        Log.e("tag", "clear Database Cache");
        // Passing `true` attaches the "struqtur" SQL cache unless `currentActivity` is one of the
        // two user-list activities.
        final ApolloClient apolloClient = getApolloApiMethods(currentActivity, true);

        // clear all the cached responses
        if (apolloClient.apolloStore().normalizedCache() != null) {
            apolloClient.apolloStore().normalizedCache().clearAll();
        }


        Log.e("tag", "clear Database Cache3 : ");
    }
}
