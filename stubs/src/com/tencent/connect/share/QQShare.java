// Stand-in for com.tencent.connect.share.QQShare of the QQ open SDK, which no registry serves.
package com.tencent.connect.share;

/**
 * Keys and values of the parameters of Tencent.shareToQQ.
 */
public class QQShare {

    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
}
