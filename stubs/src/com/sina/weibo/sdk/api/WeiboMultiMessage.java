// Stand-in for com.sina.weibo.sdk.api.WeiboMultiMessage of the Weibo SDK, which no registry serves.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
}
