// Stand-in for com.tencent.tauth.IUiListener of the QQ open SDK, which no registry serves.
package com.tencent.tauth;

/**
 * Hears how a QQ call ended.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
