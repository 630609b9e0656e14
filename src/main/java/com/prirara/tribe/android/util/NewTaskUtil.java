/*
 * Tracks a fixed set of onboarding tasks through flags and a set of blog ids in the application's
 * shared preferences. The action methods (reputation, checkIn, readPost, like) each mark their
 * task done the first time they run and show a congratulation dialog. That dialog's OK button
 * calls showDoneDialog, which adds a final dialog once getUndoTaskNumber reports nothing left.
 * getTasks reads the same preference keys to build the list shown to the user, so the keys must
 * stay identical across all methods.
 */
package com.prirara.tribe.android.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.module.main.model.MainTaskViewModel;
import com.prirara.tribe.android.util.dialog.MagicDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewTaskUtil {

    /**
     * Always returns six entries in a fixed order: register, avatar, reputation, check-in, read,
     * like. Only the last four depend on stored state.
     */
    public static List<MainTaskViewModel> getTasks() {
        List<MainTaskViewModel> list = new ArrayList<>();

        // read task
        Set<String> blogIdSet = MagicTribeApplication.getSharedPreference().getStringSet("task_read_post_list");
        boolean readTaskDone = false;
        // The read task counts as done only once three blog ids are stored. A missing set counts
        // as zero.
        if (blogIdSet != null && blogIdSet.size() >= 3) {
            readTaskDone = true;
        }

        // like task
        boolean likeTaskDone = false;
        boolean isLikeTask = MagicTribeApplication.getSharedPreference().getBoolean("task_like_post");
        if (isLikeTask) {
            likeTaskDone = true;
        }

        // check in
        boolean checkInDone = false;
        boolean isCheckInTask = MagicTribeApplication.getSharedPreference().getBoolean("task_check_in");
        if (isCheckInTask) {
            checkInDone = true;
        }

        // view reputation
        boolean viewReputationDone = false;
        boolean isViewReputationTask = MagicTribeApplication.getSharedPreference().getBoolean("task_view_reputation");
        if (isViewReputationTask) {
            viewReputationDone = true;
        }

        MainTaskViewModel viewModel;
        // register task
        viewModel = new MainTaskViewModel(MagicTribeApplication.getContext().getString(R.string.task_register), true, false, null);
        list.add(viewModel);

        // upload profile
        viewModel = new MainTaskViewModel(MagicTribeApplication.getContext().getString(R.string.task_avatar), true, false, null);
        list.add(viewModel);

        // view reputation
        if (viewReputationDone) {
            viewModel = new MainTaskViewModel(MagicTribeApplication.getContext().getString(R.string.task_reputation), true, false, "view_reputation");
            list.add(viewModel);
        } else {
            viewModel = new MainTaskViewModel(MagicTribeApplication.getContext().getString(R.string.task_reputation), false, true, "view_reputation");
            list.add(viewModel);
        }

        // check in
        if (checkInDone) {
            viewModel = new MainTaskViewModel(MagicTribeApplication.getContext().getString(R.string.task_check_in), true, false, "check_in");
            list.add(viewModel);
        } else {
            viewModel = new MainTaskViewModel(MagicTribeApplication.getContext().getString(R.string.task_check_in), false, true, "check_in");
            list.add(viewModel);
        }

        // read todo task
        if (readTaskDone) {
            viewModel = new MainTaskViewModel(MagicTribeApplication.getContext().getString(R.string.task_read), true, false, null);
            list.add(viewModel);
        } else {
            viewModel = new MainTaskViewModel(MagicTribeApplication.getContext().getString(R.string.task_read), false, false, null);
            list.add(viewModel);
        }

        // like todo task
        if (likeTaskDone) {
            viewModel = new MainTaskViewModel(MagicTribeApplication.getContext().getString(R.string.task_like), true, false, null);
            list.add(viewModel);
        } else {
            viewModel = new MainTaskViewModel(MagicTribeApplication.getContext().getString(R.string.task_like), false, false, null);
            list.add(viewModel);
        }

        return list;
    }

    /**
     * Repeats the preference checks from getTasks and counts how many of the four stateful tasks
     * are not done, giving 0 to 4. Register and avatar are not counted.
     */
    public static int getUndoTaskNumber() {
        // read task
        Set<String> blogIdSet = MagicTribeApplication.getSharedPreference().getStringSet("task_read_post_list");
        boolean readTaskDone = false;
        if (blogIdSet != null && blogIdSet.size() >= 3) {
            readTaskDone = true;
        }

        // like task
        boolean likeTaskDone = false;
        boolean isLikeTask = MagicTribeApplication.getSharedPreference().getBoolean("task_like_post");
        if (isLikeTask) {
            likeTaskDone = true;
        }

        // check in
        boolean checkInDone = false;
        boolean isCheckInTask = MagicTribeApplication.getSharedPreference().getBoolean("task_check_in");
        if (isCheckInTask) {
            checkInDone = true;
        }

        // view reputation
        boolean viewReputationDone = false;
        boolean isViewReputationTask = MagicTribeApplication.getSharedPreference().getBoolean("task_view_reputation");
        if (isViewReputationTask) {
            viewReputationDone = true;
        }

        // Example: two stored blog ids, like done, check-in and reputation not done gives flags
        // {false, true, false, false}, so the result is 3.
        boolean[] boolArray = new boolean[]{readTaskDone, likeTaskDone, checkInDone, viewReputationDone};
        int undoTaskNumber = 0;
        for (boolean b : boolArray) {
            if (!b) {
                undoTaskNumber++;
            }
        }

        return undoTaskNumber;
    }

    public static void reputation(Context context) {
        boolean done = MagicTribeApplication.getSharedPreference().getBoolean("task_view_reputation");
        // The flag is written before the dialog is shown. A second call therefore does nothing,
        // and showDoneDialog already counts this task.
        if (!done) {
            MagicTribeApplication.getSharedPreference().putBoolean("task_view_reputation", true);
            showDialog(context, R.string.task_reputation_title, R.string.task_reputation_des);
        }
    }

    public static void checkIn(Context context) {
        boolean done = MagicTribeApplication.getSharedPreference().getBoolean("task_check_in");
        if (!done) {
            MagicTribeApplication.getSharedPreference().putBoolean("task_check_in", true);

            // The title is the plain string, a newline, the code-point string from getFlowerEmoji,
            // then the task title in bold.
            CharSequence title = new SpannableString(context.getString(R.string.task_check_in_con));
            SpannableString spannableString = new SpannableString(context.getString(R.string.task_check_in_title));
            // The span covers index 0 to length, so the whole task title is bold.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            new MagicDialog.Builder(context)
                    .title(TextUtils.concat(title, "\n", getFlowerEmoji(), spannableString))
                    .showNegativeButton(false)
                    .content(context.getString(R.string.task_check_in_des))
                    .positiveText(context.getString(R.string.ok_know_it_a))
                    .onPositiveClick(view -> showDoneDialog(context))
                    .show();
        }
    }

    public static void readPost(Context context, Blog blog) {
        // A missing or empty stored set is replaced by a new HashSet, so the size checks below
        // work on first use.
        Set<String> set = MagicTribeApplication.getSharedPreference().getStringSet("task_read_post_list");
        if (CollectionUtil.isEmpty(set)) {
            set = new HashSet<>();
        }
        // only count 3 blog
        if (set.size() < 3) {
            // Re-reading a stored blog adds nothing, so only distinct ids move toward three. Once
            // three are stored, later calls store nothing.
            set.add(blog.id);
            MagicTribeApplication.getSharedPreference().putStringSet("task_read_post_list", set);

            // The dialog fires only on the call that brings the set to exactly three. Example: the
            // set holds ids a and b, and reading c makes the size 3, so the dialog shows.
            if (set.size() == 3) {
                MagicDialog.Builder builder = new MagicDialog.Builder(context);
                builder.title(context.getString(R.string.task_read_title) + getFlowerEmoji())
                        .showNegativeButton(false)
                        .content(context.getString(R.string.task_read_des))
                        .positiveText(context.getString(R.string.ok_know_it_a))
                        .onPositiveClick(view -> showDoneDialog(context))
                        .show();
            }
        }
    }

    public static void like(Context context) {
        boolean isLike = MagicTribeApplication.getSharedPreference().getBoolean("task_like_post");
        if (!isLike) {
            // As in reputation, the flag is stored before the dialog, so the done check counts the
            // like task.
            MagicTribeApplication.getSharedPreference().putBoolean("task_like_post", true);

            showDialog(context, R.string.task_like_title, R.string.task_like_des);
        }
    }

    /**
     * titleResId and contentResId are string resource ids. The congratulation line sits above the
     * bolded task title.
     */
    private static void showDialog(Context context, int titleResId, int contentResId) {
        // Shared by reputation and like. The OK button chains to showDoneDialog.
        CharSequence title = new SpannableString(context.getString(R.string.congratulation_done));
        SpannableString spannableString = new SpannableString(context.getString(titleResId));
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        new MagicDialog.Builder(context)
                .title(TextUtils.concat(title, "\n", spannableString))
                .showNegativeButton(false)
                .content(context.getString(contentResId))
                .positiveText(context.getString(R.string.ok_know_it_a))
                .onPositiveClick(view -> showDoneDialog(context))
                .show();
    }

    private static void showDoneDialog(Context context) {
        // Shows the all-done dialog only when all four counted tasks are done. It is called only
        // from OK-button handlers.
        if (getUndoTaskNumber() == 0) {
            new MagicDialog.Builder(context)
                    .title(context.getString(R.string.task_done_title))
                    .showNegativeButton(false)
                    .content(context.getString(R.string.task_done_des))
                    .positiveText(context.getString(R.string.ok_know_it_a))
                    .show();
        }
    }

    private static String getFlowerEmoji() {
        // The code point is above 0xFFFF, so toChars returns a surrogate pair and the string has
        // length 2.
        return new String(Character.toChars(0x1F389));
    }

}
