/*
 * The feed sources a FeedFragment can show, fixed for each instance.
 */
package com.prirara.tribe.android.module.feed;

public enum FeedType {
    NEW, ATTENTION, TOPIC_BLOG, COLLECT, LOG, LINK, FEATURED, SEARCH
}
