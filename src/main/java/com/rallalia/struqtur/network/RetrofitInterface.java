package com.rallalia.struqtur.network;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.utility.Utility;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.UrlConnectionClient;

/**
 * The Retrofit 1 adapters for RestApiMethods. Each is built once and shared; callbacks run on the
 * main thread. Full logging also buffers the reply body, which callers read again as a raw
 * stream after it was converted (Utility.readStream(response.getBody().in())).
 */
public final class RetrofitInterface {

    /**
     * Base of the app REST API; Utility's URL helpers name the same address.
     */
    public static final String REST_BASE_URL = "https://api.buildsite.example/appApi10";
    /**
     * Base of the hyperion API; the GraphQl calls post to its /GraphQl, as ApolloInterface does.
     */
    public static final String GRAPHQL_BASE_URL = "https://api.backend.example/hyperion";

    /**
     * Each field is built on first use by its getter under the class lock; null means it has not
     * been built yet.
     */
    private static RestApiMethods restApiMethods, restApiMethodsWithoutLog, restMethods, graphQLRestMethods;

    private RetrofitInterface() {
    }

    /**
     * The REST API with full request and response logging.
     */
    public static synchronized RestApiMethods getRestApiMethods() {
        // The getter is synchronized, so two threads asking at once still share one adapter.
        if (restApiMethods == null) {
            restApiMethods = create(REST_BASE_URL, RestAdapter.LogLevel.FULL, null);
        }
        return restApiMethods;
    }

    /**
     * The REST API without logging, for uploads: a logged body would be read whole before it is
     * sent, so upload progress would not follow the real transfer.
     */
    public static synchronized RestApiMethods getRestApiMethodsWithoutLog() {
        if (restApiMethodsWithoutLog == null) {
            restApiMethodsWithoutLog = create(REST_BASE_URL, RestAdapter.LogLevel.NONE, null);
        }
        return restApiMethodsWithoutLog;
    }

    /**
     * The REST API logging only request lines and status, for the large document data.
     */
    public static synchronized RestApiMethods getRestMethods() {
        if (restMethods == null) {
            restMethods = create(REST_BASE_URL, RestAdapter.LogLevel.BASIC, null);
        }
        return restMethods;
    }

    /**
     * The GraphQl calls, sent to the hyperion API with the API key in the Authorization header.
     */
    public static synchronized RestApiMethods getGraphQLRestMethods() {
        if (graphQLRestMethods == null) {
            graphQLRestMethods = create(GRAPHQL_BASE_URL, RestAdapter.LogLevel.FULL, new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
                    // read per request, so a new login's key is the one sent
                    String apiKey = Utility.getApiKey();
                    // With no key stored, the call goes out without an Authorization header.
                    if (apiKey != null) {
                        request.addHeader("Authorization", apiKey);
                    }
                }
            });
        }
        return graphQLRestMethods;
    }

    /**
     * The endpoint goes through Utility.serverUrl and is fixed once the adapter is built. A null
     * interceptor adds no request hook.
     */
    private static RestApiMethods create(String baseUrl, RestAdapter.LogLevel logLevel, RequestInterceptor interceptor) {
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint(Utility.serverUrl(baseUrl))
                .setClient(new UrlConnectionClient())
                .setLogLevel(logLevel);
        if (interceptor != null) {
            builder.setRequestInterceptor(interceptor);
        }
        // This returns a proxy that implements RestApiMethods for this endpoint and log level.
        return builder.build().create(RestApiMethods.class);
    }

    /**
     * The message to show or log for a failed call: no connection for network failures, a
     * server error otherwise.
     */
    public static String handleRetrofitError(RetrofitError error) {
        // The kind and message are logged before being mapped, because the user only sees one of
        // two messages.
        Utility.log("Retrofit error " + error.getKind() + ": " + error.getMessage());
        // Only NETWORK counts as no connection; HTTP, CONVERSION and UNEXPECTED all show the
        // server error.
        return StruqturApp.APPLICATION_CONTEXT.getString(error.getKind() == RetrofitError.Kind.NETWORK
                ? R.string.msg_internet_connection_not_available
                : R.string.msg_server_error_something_went_wrong);
    }
}
