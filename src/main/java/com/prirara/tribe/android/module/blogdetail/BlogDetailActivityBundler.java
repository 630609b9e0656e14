/*
 * Moves BlogDetailActivity's blog and from-comment flag in and out of Bundles under two separate
 * sets of keys. saveState and restoreState use the keys "mBlog" and "mFromComment" for instance
 * state. Builder and Parser use the Keys values for the launch Intent. Builder writes only the
 * values that were set, and Parser.into copies only the values that are present, so a missing
 * extra leaves the activity's field unchanged.
 */
package com.prirara.tribe.android.module.blogdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prirara.tribe.android.model.entity.Blog;

public class BlogDetailActivityBundler {
    public static final String TAG = "BlogDetailActivityBundler";

    public static Bundle saveState(BlogDetailActivity target, Bundle state) {
        // Reuses the caller's Bundle when one is given, so this state is added to the bundle the
        // caller saves.
        Bundle bundle = state == null ? new Bundle() : state;
        // A null blog is not stored, so restoreState will leave the existing mBlog as it is.
        if (target.mBlog != null) {
            bundle.putParcelable("mBlog", target.mBlog);
        }
        bundle.putBoolean("mFromComment", target.mFromComment);
        return bundle;
    }

    public static void restoreState(BlogDetailActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey("mBlog")) {
            target.mBlog = state.getParcelable("mBlog");
        }
        // Falls back to the field's current value when the key is missing.
        target.mFromComment = state.getBoolean("mFromComment", target.mFromComment);
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null Intent gives a Parser whose isNull is true, so its getters return null or the
        // supplied default.
        return (intent == null) ? new Parser(null) : parse(intent.getExtras());
    }

    public interface Keys {
        String M_BLOG = "m_blog";
        String M_FROM_COMMENT = "m_from_comment";
    }

    public static class Builder {
        private Blog mBlog;
        /**
         * Boxed Boolean so that null means "not set", which lets bundle() leave the key out
         * instead of writing false.
         */
        private Boolean mFromComment;

        private Builder() {
        }

        public Builder mBlog(Blog value) {
            mBlog = value;
            return this;
        }

        public Builder mFromComment(boolean value) {
            mFromComment = value;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mBlog != null) {
                bundle.putParcelable(Keys.M_BLOG, mBlog);
            }
            if (mFromComment != null) {
                bundle.putBoolean(Keys.M_FROM_COMMENT, mFromComment);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, BlogDetailActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMBlog() {
            return !isNull() && bundle.containsKey(Keys.M_BLOG);
        }

        public Blog mBlog() {
            // Returns null when there is no bundle or the bundle has no blog.
            return isNull() ? null : (Blog) (bundle.getParcelable(Keys.M_BLOG));
        }

        public boolean hasMFromComment() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_COMMENT);
        }

        public boolean mFromComment(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_FROM_COMMENT, defaultValue);
        }

        public void into(BlogDetailActivity target) {
            if (hasMBlog()) {
                target.mBlog = mBlog();
            }
            if (hasMFromComment()) {
                // The field's current value is only a fallback here, because hasMFromComment has
                // already confirmed that the key exists.
                target.mFromComment = mFromComment(target.mFromComment);
            }
        }
    }
}
