// Stand-in for the Facebook SDK's Graph requests. The Graph API is an outside service: the answers
// come from the local account that the stand-in sign-in uses. "me" is that account (id from the
// token, first name from the system property facebook.user.first_name); its edges ("me/...") are
// empty lists; a request without a token fails.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;

    private final String graphPath;

    private final Callback callback;

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    /**
     * parameters and httpMethod are ignored here, unlike the SDK, which sends them with the
     * request, so a "fields" parameter does not change what "me" returns.
     */
    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                if (callback != null) {
                    callback.onCompleted(response.getJSONObject(), response);
                }
            }
        });
    }

    /**
     * Answers on the main thread, as the SDK does.
     */
    public void executeAsync() {
        // The answer is built on the calling thread with no network call; the SDK fetches it in
        // the background and returns a GraphRequestAsyncTask instead of nothing.
        final GraphResponse response = answer();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(response);
                }
            }
        });
    }

    private GraphResponse answer() {
        if (accessToken == null) {
            return new GraphResponse(null, "An active access token must be used to query information about the current user.");
        }
        String path = graphPath.startsWith("/") ? graphPath.substring(1) : graphPath;
        try {
            if (path.equals("me")) {
                String firstName = System.getProperty("facebook.user.first_name", "Alex");
                JSONObject me = new JSONObject();
                me.put("id", accessToken.getUserId());
                me.put("first_name", firstName);
                me.put("name", firstName);
                return new GraphResponse(me, null);
            }
            if (path.startsWith("me/")) {
                return new GraphResponse(new JSONObject().put("data", new JSONArray()), null);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new GraphResponse(null, "Unknown path components: /" + path);
    }
}
