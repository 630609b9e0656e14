/*
 * Checks the topic picker screen, which opens with a list of preselected topic ids, shows topics
 * as rows, lets at most one be checked and returns the chosen id. Rows are found by their visible
 * title among the laid-out children of the RecyclerView, and every tap is followed by 600 ms of
 * main-looper time, so the next tap is not dropped. The pairing of titles with ids such as
 * "fanworks" is known here only from the assertions.
 */
package com.prirara.tribe.android.module.topicselect;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.R;

import in.workarounds.bundler.Bundler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TopicActivityTest extends AppTestCase {

    private Activity open(List<String> topicIds) {
        // The ids are copied into an ArrayList, because that is the type the Bundler builder
        // takes.
        return launch(TopicActivity.class,
                Bundler.topicActivity(new ArrayList<>(topicIds)).intent(RuntimeEnvironment.getApplication()));
    }

    /** The row that shows the topic of this name. */
    private static View row(Activity activity, String name) {
        // Only rows that are laid out are children, so a topic not yet loaded or scrolled out of
        // view yields null; the test waits on that null while the list loads.
        android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_title)).getText())) return row;
        }
        return null;
    }

    private static boolean checked(Activity activity, String name) {
        // The check mark's selected state stands for checked. This is called only for a row
        // already shown.
        return row(activity, name).findViewById(R.id.check_image).isSelected();
    }

    /** Taps a row, then lets half a second pass: a row drops the taps that follow its last one sooner. */
    private static void tap(Activity activity, String name) {
        row(activity, name).performClick();
        // 600 ms is a little over the half-second window, so the following tap is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void oneTopicAtMostIsChosenAndReturned() {
        // Opening with "events" preselected shows that topic's row checked and next enabled.
        Activity activity = open(Collections.singletonList("events"));
        // Waits until the list has loaded before any row is looked up.
        waitFor(() -> row(activity, "新手求助") != null);
        assertEquals(activity.getString(R.string.select_category), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.cancel), ((TextView) activity.findViewById(R.id.back)).getText().toString());
        View next = activity.findViewById(R.id.next);
        assertEquals(activity.getString(R.string.compile), ((TextView) next).getText().toString());
        assertTrue(checked(activity, "活动公告"));
        assertTrue(next.isEnabled());

        // a new pick replaces the old one
        tap(activity, "攻略心得");
        assertTrue(checked(activity, "攻略心得"));
        assertFalse(checked(activity, "活动公告"));
        // tapping the chosen one again leaves none, and next waits for one
        tap(activity, "攻略心得");
        assertFalse(checked(activity, "攻略心得"));
        assertFalse(next.isEnabled());
        tap(activity, "同人创作");
        assertTrue(next.isEnabled());
        next.performClick();
        assertTrue(activity.isFinishing());
        // Next finishes with RESULT_OK and a one-element list under TopicActivity.TOPIC_IDS.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Collections.singletonList("fanworks"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra(TopicActivity.TOPIC_IDS));

        // cancel returns nothing
        Activity cancelled = open(Collections.emptyList());
        cancelled.findViewById(R.id.back).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }
}
