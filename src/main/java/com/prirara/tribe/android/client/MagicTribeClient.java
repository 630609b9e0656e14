/*
 * Builds one process-wide OkHttp client and, on first request, one Retrofit implementation of
 * MagicTribeApi on top of it. An interceptor on every request adds the stored session token when
 * there is one, the app version and the community id, then reads the response for a forced-update
 * header and posts the download URL on RxBus. Debug builds also log full bodies, add a mock
 * interceptor and attach Stetho. Callers use getInstance, then getApi; getOkHttpClient hands out
 * the same client so other requests get the same headers and timeouts.
 */
package com.prirara.tribe.android.client;

import android.text.TextUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.event.ForceUpdateEvent;
import com.prirara.tribe.android.util.Log;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.RxBus;
import com.shanbay.mock.MockApiInterceptor;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MagicTribeClient {

    /**
     * volatile so that getInstance's double-checked locking never hands another thread a partly
     * constructed client.
     */
    private static volatile MagicTribeClient mClient;
    /**
     * Created lazily in getApi and guarded by that method's lock.
     */
    private MagicTribeApi mApi;
    private OkHttpClient mOkHttpClient;

    private static final String HEADER_FORCE_UPDATE = "Force-Update";
    private static final String HEADER_DOWNLOAD_URL = "Download-Url";

    /**
     * Private so that getInstance is the only way to create the client.
     */
    private MagicTribeClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Application interceptors run in the order added, so the body logger runs before the
        // header interceptor and its log lacks SessionToken and version headers; Stetho, as a
        // network interceptor, sees the final request.
        if (MagicTribeUtil.isDebug()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);

            setMockAPI(builder);

            builder.addNetworkInterceptor(new StethoInterceptor());
        }

        //Add session token and version headers, and watch for forced updates
        builder.addInterceptor(chain -> {
            Request.Builder ongoing = chain.request().newBuilder();

            // The token is read on each request, not when the client is built, so a login or
            // logout applies to the next call without rebuilding anything.
            String sessionToken = MagicTribeApplication.getSharedPreference().getString("session_token");

            Log.d("sessionToken present = " + !TextUtils.isEmpty(sessionToken));
            Log.d("flavor = quanzhigaoshou");

            if(!TextUtils.isEmpty(sessionToken)){
                ongoing.addHeader("SessionToken",sessionToken);
            }
            ongoing.addHeader("versionName", MagicTribeApplication.getVersionName());
            ongoing.addHeader("versionCode",String.valueOf(MagicTribeApplication.getVersionCode()));
            ongoing.addHeader("communityId","quanzhigaoshou");
            Response response = chain.proceed(ongoing.build());
            // Boolean.valueOf is true only for "true" in any case, so "TRUE" forces an update
            // while a missing header (defaulting to "false"), "1" or "yes" do not.
            Boolean isForce = Boolean.valueOf(response.header(HEADER_FORCE_UPDATE,"false"));
            if (isForce){
                String downloadUrl = response.header(HEADER_DOWNLOAD_URL);
                // The event is posted only when a download URL is present; either way the response
                // goes back unchanged, so the triggering call still completes.
                if(!TextUtils.isEmpty(downloadUrl)){
                    RxBus.get().post(new ForceUpdateEvent(downloadUrl));
                }
            }
            return response;
        });

        // Each 60-second limit applies separately to connecting, to each read and to each write.
        builder.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);

        mOkHttpClient = builder.build();
    }

    public static MagicTribeClient getInstance() {
        if (mClient == null) {
            synchronized (MagicTribeClient.class) {
                if (mClient == null) {
                    mClient = new MagicTribeClient();
                }
            }
        }
        return mClient;
    }

    private void setMockAPI(OkHttpClient.Builder builder) {
        MockApiInterceptor mockApiInterceptor = new MockApiInterceptor(MagicTribeApplication
                .getContext());
        builder.addInterceptor(mockApiInterceptor);
    }

    /**
     * synchronized so that concurrent first callers build only one Retrofit instance.
     */
    public synchronized MagicTribeApi getApi() {
        if (mApi == null) {
            Retrofit retrofit =  new Retrofit.Builder()
                    .baseUrl(ApiConfig.BASE_URL)
                    .client(mOkHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build();
            mApi = retrofit.create(MagicTribeApi.class);
        }
        return mApi;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

}
