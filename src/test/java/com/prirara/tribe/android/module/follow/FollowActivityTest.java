/*
 * Tests FollowActivity under Robolectric against a live test server. Depending on its flag, the
 * screen lists either whom a member follows or the member's fans. Members come from
 * PersonalActivityTest.named, and relations are made through the API. open launches the screen for
 * an id and waits for an exact row count. The checks cover titles, the follow button's text,
 * selection and visibility per relation, the name tap opening PersonalActivity, and loading the
 * list in pages of twenty.
 */
package com.prirara.tribe.android.module.follow;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.personal.PersonalActivity;
import com.prirara.tribe.android.module.personal.PersonalActivityBundler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import in.workarounds.bundler.Bundler;

import static com.prirara.tribe.android.module.personal.PersonalActivityTest.count;
import static com.prirara.tribe.android.module.personal.PersonalActivityTest.named;
import static com.prirara.tribe.android.module.personal.PersonalActivityTest.row;
import static com.prirara.tribe.android.module.personal.PersonalActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FollowActivityTest extends AppTestCase {

    private FollowActivity open(String id, boolean following, int rows) {
        FollowActivity activity = launch(FollowActivity.class,
                Bundler.followActivity(id, following).intent(RuntimeEnvironment.getApplication()));
        // Waiting for an exact row count means open returns only after the expected page has
        // loaded.
        waitFor(() -> count(activity, R.id.follow_list) == rows);
        return activity;
    }

    private static void signInAs(Member member) {
        // Makes an earlier member the app's signed-in one: onLogin takes the member, then
        // onMemberInit gets the server's record of the current member.
        com.prirara.tribe.android.util.GlobalManager.onLogin(member);
        com.prirara.tribe.android.util.GlobalManager.onMemberInit(api().membersMe().blockingFirst());
    }

    @Test
    public void followingListOpensAMemberAndFollowsAndUnfollows() {
        Member b = named("bee", null);
        Member c = named("cee", null);
        Member a = named("ay", null);
        api().follow(b.id).blockingFirst();
        api().follow(c.id).blockingFirst();
        // A fresh viewer follows nobody, so every row of a's list offers the follow button. c,
        // followed last, is row 0.
        signIn();
        FollowActivity activity = open(a.id, true, 2);
        assertEquals("已关注", text(activity.findViewById(R.id.title_layout), R.id.title));
        View first = row(activity, R.id.follow_list, 0);
        assertEquals("cee", text(first, R.id.name));
        assertEquals("+ 关注", text(first, R.id.follow_text));

        first.findViewById(R.id.name).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(c.id, PersonalActivityBundler.parse(intent).mUserId());

        // Tapping follow updates the row text and the server record. Unfollowing after the
        // one-second idle restores both.
        first.findViewById(R.id.follow_text).performClick();
        waitFor(() -> "已关注".equals(text(row(activity, R.id.follow_list, 0), R.id.follow_text)));
        assertTrue(api().getPerson(c.id).blockingFirst().isFollowing);

        // A second of looper time passes before the next tap on the same button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(activity, R.id.follow_list, 0).findViewById(R.id.follow_text).performClick();
        waitFor(() -> "+ 关注".equals(text(row(activity, R.id.follow_list, 0), R.id.follow_text)));
        assertFalse(api().getPerson(c.id).blockingFirst().isFollowing);
        activity.findViewById(R.id.title_layout).findViewById(R.id.back_image).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ownFansAndFollowingShowEachRelation() {
        Member me = named("me", null);
        Member fan = named("fan", null);
        api().follow(me.id).blockingFirst();
        Member idol = named("idol", null);
        // Relations now: fan follows me and me follows idol, so fan's row in me's fans list offers
        // a follow-back. After the tap it shows the mutual text and is selected.
        signInAs(me);
        api().follow(idol.id).blockingFirst();

        FollowActivity fans = open(me.id, false, 1);
        assertEquals("我的粉丝", text(fans.findViewById(R.id.title_layout), R.id.title));
        View row = row(fans, R.id.follow_list, 0);
        assertEquals("fan", text(row, R.id.name));
        row.findViewById(R.id.follow_text).performClick();
        waitFor(() -> "互相关注".equals(text(row(fans, R.id.follow_list, 0), R.id.follow_text)));
        assertTrue(row(fans, R.id.follow_list, 0).findViewById(R.id.follow_text).isSelected());

        // me now follows fan (row 0) and idol (row 1). The one-way row to idol hides the follow
        // button and shows the arrow.
        FollowActivity following = open(me.id, true, 2);
        View oneWay = row(following, R.id.follow_list, 1);
        assertEquals("idol", text(oneWay, R.id.name));
        assertEquals(View.GONE, oneWay.findViewById(R.id.follow_text).getVisibility());
        assertEquals(View.VISIBLE, oneWay.findViewById(R.id.arrow).getVisibility());

        FollowActivity theirFans = open(fan.id, false, 1);
        assertEquals("TA的粉丝", text(theirFans.findViewById(R.id.title_layout), R.id.title));
        FollowActivity idolsFans = open(idol.id, false, 1);
        // idol's only fan is me, the viewer; the viewer's own row hides the follow button.
        assertEquals(View.GONE, row(idolsFans, R.id.follow_list, 0).findViewById(R.id.follow_text).getVisibility());
    }

    @Test
    public void fansArePagedByTwenty() {
        Member star = named("star", null);
        // 21 fresh members each follow star: 20 fill the first page and the scroll to the end
        // loads the 21st.
        for (int i = 0; i < 21; i++) {
            signIn();
            api().follow(star.id).blockingFirst();
        }
        FollowActivity activity = open(star.id, false, 20);
        RecyclerView list = activity.findViewById(R.id.follow_list);
        list.scrollBy(0, 100000);
        waitFor(() -> count(activity, R.id.follow_list) == 21);
        // Scrolling back up and down again, then idling, must not append a duplicate page, so the
        // count stays at 21.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(21, count(activity, R.id.follow_list));
    }
}
