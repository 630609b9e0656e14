// Stand-in for com.shanbay.mock.MockApiInterceptor (a debug-only mock API library), which no
// registry serves.
package com.shanbay.mock;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Passes each request on to the server unchanged.
 */
public class MockApiInterceptor implements Interceptor {

    public MockApiInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
