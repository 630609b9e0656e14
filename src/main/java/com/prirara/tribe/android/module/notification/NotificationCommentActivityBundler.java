/*
 * Moves one NotificationItem into and out of NotificationCommentActivity as a Parcelable. Builder
 * puts it in the launch extras under Keys.M_NOTIFICATION_ITEM, and Parser.into reads it back into
 * the activity's field. saveState and restoreState use the separate key mNotificationItem for
 * instance state, so the launch extras and the saved state never share a key.
 */
package com.prirara.tribe.android.module.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prirara.tribe.android.model.entity.NotificationItem;

public class NotificationCommentActivityBundler {
    public static final String TAG = "NotificationCommentActivityBundler";

    public static Bundle saveState(NotificationCommentActivity host, Bundle outState) {
        if(outState == null) {
            outState = new Bundle();
        }
        // A null item is not written, so a later restore leaves the field as it is.
        if (host.mNotificationItem != null) outState.putParcelable("mNotificationItem", host.mNotificationItem);
        return outState;
    }

    public static void restoreState(NotificationCommentActivity host, Bundle savedInstanceState) {
        // A null saved bundle restores nothing, and the field keeps the value injected from the
        // launch extras.
        if (savedInstanceState == null) return;
        if (savedInstanceState.containsKey("mNotificationItem")) {
            host.mNotificationItem = savedInstanceState.getParcelable("mNotificationItem");
        }
    }

    public interface Keys {
        String M_NOTIFICATION_ITEM = "m_notification_item";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private com.prirara.tribe.android.model.entity.NotificationItem mNotificationItem;

        private Builder() {
        }

        public NotificationCommentActivityBundler.Builder mNotificationItem(com.prirara.tribe.android.model.entity.NotificationItem mNotificationItem) {
            this.mNotificationItem = mNotificationItem;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // With no item set the bundle is empty, so Parser.hasMNotificationItem returns false
            // and into changes nothing.
            if(mNotificationItem != null) bundle.putParcelable(Keys.M_NOTIFICATION_ITEM, mNotificationItem);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NotificationCommentActivity.class);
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

        public boolean hasMNotificationItem() {
            // Returns false for a Parser over a null bundle, such as one made from a null intent.
            return !isNull() && bundle.containsKey(Keys.M_NOTIFICATION_ITEM);
        }

        public com.prirara.tribe.android.model.entity.NotificationItem mNotificationItem() {
            return isNull() ? null : (com.prirara.tribe.android.model.entity.NotificationItem)bundle.getParcelable(Keys.M_NOTIFICATION_ITEM);
        }

        public void into(NotificationCommentActivity injectionTarget) {
            // Assigns only when the key is present, so a field that is already set is not replaced
            // by null.
            if (hasMNotificationItem()) {
                injectionTarget.mNotificationItem = mNotificationItem();
            }
        }

    }
}
