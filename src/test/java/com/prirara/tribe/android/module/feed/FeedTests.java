package com.prirara.tribe.android.module.feed;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.client.MagicTribeClient;
import com.prirara.tribe.android.model.data.FeatureData;
import com.prirara.tribe.android.model.data.UploadBlogData;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.BlogData;
import com.prirara.tribe.android.model.entity.Member;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of the home screen and the feeds share. */
public final class FeedTests {

    private FeedTests() {
    }

    /** A post of the signed-in member, made through the app's client; topic may be null. */
    public static Blog post(String postType, String title, String topic) {
        BlogData text = new BlogData();
        text.type = "text";
        text.data = "text of " + title;
        UploadBlogData data = new UploadBlogData(postType, Collections.singletonList(text), title,
                "Link".equals(postType) ? "http://example.org/" + title : null,
                "Link".equals(postType) ? "link " + title : null, null,
                topic == null ? null : Collections.singletonList(topic), null);
        return MagicTribeClient.getInstance().getApi().postBlog(data).blockingFirst();
    }

    /** Features the post as featuredType (Normal, Super or Banner) for an hour. */
    public static void feature(Blog blog, String featuredType) {
        FeatureData data = new FeatureData();
        data.featuredType = featuredType;
        data.featuredDuration = 3600;
        MagicTribeClient.getInstance().getApi().postFeature(blog.id, data).blockingFirst();
    }

    /** Runs the call with the session of another member, then returns to the signed-in one. */
    public static <T> T as(Member member, Callable<T> call) {
        String token = MagicTribeApplication.getSharedPreference().getString("session_token");
        MagicTribeApplication.getSharedPreference().put("session_token", member.sessionToken);
        try {
            return call.call();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            MagicTribeApplication.getSharedPreference().put("session_token", token);
        }
    }

    /** Runs the main looper for a few frames, so that views lay out and short delays pass. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The items that a list's adapter shows. */
    public static List<?> items(RecyclerView list) {
        return ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems();
    }

    /** Lays the view out on a tall screen, as a frame does. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
    }

    /** The row view of the adapter position, laid out. */
    public static View row(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    /** All the text that a view and its children show, one line each. */
    public static String texts(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
