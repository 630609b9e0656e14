/*
 * Robolectric tests for the leaderboards screen: five members are signed in and named through the
 * API, the activity is launched, and each of its three pager boards is read once its list has
 * loaded. The hall-of-fame board is checked against the server's own result. The first three
 * members share one podium item and the rest follow as ranked rows. Tab clicks and pager swipes
 * must keep the bold label in step with the page, and podium cells and rows must start the
 * personal screen with the right member id.
 */
package com.prirara.tribe.android.module.leaderboard;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityLeaderboardsBinding;
import com.prirara.tribe.android.databinding.ItemLeaderboardsBinding;
import com.prirara.tribe.android.databinding.ItemLeaderboardsHeaderBinding;
import com.prirara.tribe.android.model.data.UpdateUserData;
import com.prirara.tribe.android.model.entity.Leaderboard;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.personal.PersonalActivity;
import com.prirara.tribe.android.module.personal.PersonalActivityBundler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Objects;

import static com.prirara.tribe.android.module.feed.FeedTests.items;
import static com.prirara.tribe.android.module.feed.FeedTests.row;
import static com.prirara.tribe.android.module.feed.FeedTests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LeaderboardsActivityTest extends AppTestCase {

    private LeaderboardsActivity activity;
    private ActivityLeaderboardsBinding binding;

    private void launchBoards() {
        // Each pass calls signIn and renames that session's member to "ranked i". blockingFirst
        // waits for the update, so the names are on the server before the activity loads the
        // boards.
        for (int i = 0; i < 5; i++) {
            signIn();
            UpdateUserData name = new UpdateUserData();
            name.nickName = "ranked " + i;
            api().updateUser(name).blockingFirst();
        }
        activity = launch(LeaderboardsActivity.class, new Intent(RuntimeEnvironment.getApplication(), LeaderboardsActivity.class));
        // The first child of the content view is the data-bound layout root, so its binding can be
        // fetched back to reach the tab buttons and the pager.
        binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The list of the board at position (0 24 hours, 1 7 days, 2 hall of fame), once loaded. */
    private RecyclerView board(int position) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", which
        // lets a board's fragment be found without touching the adapter.
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        RecyclerView list = fragment.getView().findViewById(R.id.leaderboards_recycler_view);
        // The wait asks for more than one item, so the list holds a ranked row as well as the
        // podium item at position 0.
        waitFor(() -> items(list).size() > 1);
        return list;
    }

    @Test
    public void threeBoardsShowAPodiumAndARankedListThatOpenTheMember() {
        launchBoards();
        List<Member> fame = api().getLeadboards("halloffame").blockingFirst().userProfiles;
        RecyclerView list = board(2);
        // One item holds three podium members, so the list has the result size minus two; for
        // example, 5 members give 1 podium item plus 2 rows, or 3 items.
        assertEquals(fame.size() - 2, items(list).size());
        ItemLeaderboardsHeaderBinding podium = DataBindingUtil.getBinding(row(list, 0));
        // The expected value maps a null nickname to an empty string.
        assertEquals(Objects.toString(fame.get(0).nickName, ""), podium.userOne.nicknameTv.getText().toString());
        // the rank title of the member's level, which the server's community names
        assertFalse(podium.userOne.title.getText().toString().isEmpty());
        assertEquals(fame.get(0).getCommunityTitle(), podium.userOne.title.getText().toString());
        assertEquals("声望" + fame.get(1).reputation, podium.userTwo.description.getText().toString());
        ItemLeaderboardsBinding fourth = DataBindingUtil.getBinding(row(list, 1));
        // Position 1 is the first row after the podium, so it shows rank 4 and the reputation of
        // the member at index 3.
        assertEquals("4", fourth.rank.getText().toString());
        assertEquals("声望" + fame.get(3).reputation, fourth.description.getText().toString());

        ItemLeaderboardsHeaderBinding day = DataBindingUtil.getBinding(row(board(0), 0));
        // The 24-hour and 7-day boards describe members by a number between two fixed texts rather
        // than by reputation, on both the podium and the rows.
        assertTrue(day.userOne.description.getText().toString().matches("在线\\d+分钟"));
        ItemLeaderboardsBinding week = DataBindingUtil.getBinding(row(board(1), 1));
        assertTrue(week.description.getText().toString().matches("在线\\d+分钟"));

        // a tab moves the pager and bolds its label; a swipe does the same
        binding.daysButton.performClick();
        settle();
        assertEquals(1, binding.viewPager.getCurrentItem());
        assertEquals(Typeface.BOLD, binding.daysButton.getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, binding.hoursButton.getTypeface().getStyle());
        binding.viewPager.setCurrentItem(2);
        settle();
        assertEquals(Typeface.BOLD, binding.helloofframeButton.getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, binding.daysButton.getTypeface().getStyle());

        // the podium and the list open the member
        podium.avatarCover1.performClick();
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(fame.get(0).id, PersonalActivityBundler.parse(first).mUserId());
        podium.avatarCover3.performClick();
        assertEquals(fame.get(2).id, PersonalActivityBundler.parse(shadowOf(activity).getNextStartedActivity()).mUserId());
        // Row 2 is the member at index 4: the podium covers indexes 0 to 2, and rows start at
        // index 3.
        row(list, 2).performClick();
        assertEquals(fame.get(4).id, PersonalActivityBundler.parse(shadowOf(activity).getNextStartedActivity()).mUserId());

        // a later result of one member hides the podium's two other cells
        Leaderboard one = new Leaderboard();
        // A one-member result goes straight to the fragment's success callback, without the API,
        // to see how the podium handles fewer than three members.
        one.userProfiles = fame.subList(0, 1);
        ((LeaderboardsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":2")).getLeaderboardsSuccess(one);
        podium = DataBindingUtil.getBinding(row(list, 0));
        assertEquals(View.VISIBLE, podium.userOneLayout.getVisibility());
        // The empty cells are INVISIBLE rather than GONE, so they still take their space and the
        // first cell keeps its place.
        assertEquals(View.INVISIBLE, podium.userTwoLayout.getVisibility());
        assertEquals(View.INVISIBLE, podium.userThree.getRoot().getVisibility());
    }
}
