/*
 * Turns request failures into user-facing text. HTTP errors yield the server's JSON message or a
 * login prompt, connection failures give a timeout string, and an optional caller message is put
 * in front.
 */
package com.prirara.tribe.android.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public class MessageFactory {

    /**
     * Throwing here keeps the class from being instantiated, even through reflection.
     */
    private MessageFactory() {
        throw new AssertionError();
    }

    public static String error(Throwable throwable) {
        return error(throwable, null);
    }

    @SuppressLint("SwitchIntDef")
    public static String error(Throwable throwable, String customMessage) {
        return concat(getHttpMessage(throwable), customMessage);
    }

    /**
     * When both are present the result is "custom : message", e.g. "Upload : timeout". When only
     * one is present the result is that one, and when neither is present it is an empty string.
     */
    private static String concat(String message, String customMessage) {
        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(customMessage)) {
            return customMessage + " : " + message;
        } else if (TextUtils.isEmpty(message)) {
            return !TextUtils.isEmpty(customMessage) ? customMessage : "";
        } else {
            return message;
        }
    }

    public static String getHttpMessage(Throwable throwable) {
        String defaultMsg = "请求失败";
        try {
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                int code = httpException.code();

                // A 403 signs the user out through GlobalManager before returning a login prompt,
                // so any caller that maps such an error also triggers the logout.
                if (code == 403) {
                    GlobalManager.onLogout();
                    return "请登录";
                }

                Response<?> response = httpException.response();
                // Reads the error body once and takes its "message" field. A body that is not JSON
                // ends in the catch, and one without the field is skipped; both leave the default
                // message.
                String responseBody = response.errorBody().string();
                JSONObject responseJSONObject = new JSONObject(responseBody);
                if (responseJSONObject.has("message")) {
                    defaultMsg = responseJSONObject.getString("message");
                }
            } else if (throwable instanceof ConnectException || throwable instanceof SocketTimeoutException) {
                defaultMsg = MagicTribeApplication.getContext().getString(R.string.connect_timeout);
            }
        } catch (Exception e) {
            // unreadable error body: keep the default message
        }
        return defaultMsg;
    }
}
