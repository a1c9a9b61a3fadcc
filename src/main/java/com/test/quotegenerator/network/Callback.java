/*
 * Wraps Retrofit's callback so each caller implements only onDataLoaded and receives either the
 * body or null. Both outcome paths clear the optional loading flag before calling onDataLoaded, so
 * it always sees the flag false.
 */
package com.test.quotegenerator.network;

import android.content.Context;
import android.util.Log;

import androidx.databinding.ObservableBoolean;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Hands the body of a successful answer to onDataLoaded, and null on a failure or a non-2xx
 * answer. The optional flag is true while the request is pending.
 */
public abstract class Callback<T> implements retrofit2.Callback<T> {

    private static final String TAG = "Callback";

    /**
     * Null when the caller passes none, in which case setLoading does nothing.
     */
    private final ObservableBoolean isLoading;

    public Callback(Context context) {
        this(context, null);
    }

    /**
     * The flag turns true on construction, so build the callback just before enqueueing the call.
     * The context is not kept.
     */
    public Callback(Context context, ObservableBoolean isLoading) {
        this.isLoading = isLoading;
        setLoading(true);
    }

    /**
     * Must accept null: it receives null on a transport failure, on a non-2xx status, and on a
     * successful response with an empty body.
     */
    public abstract void onDataLoaded(T data);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        setLoading(false);
        if (response.isSuccessful()) {
            onDataLoaded(response.body());
        } else {
            // Logs the status code together with the request URL, then reports null like a
            // failure.
            Log.e(TAG, "Request failed: " + response.code() + " " + call.request().url());
            onDataLoaded(null);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        setLoading(false);
        Log.e(TAG, "Request failed: " + call.request().url(), t);
        onDataLoaded(null);
    }

    private void setLoading(boolean loading) {
        if (isLoading != null) {
            isLoading.set(loading);
        }
    }
}
