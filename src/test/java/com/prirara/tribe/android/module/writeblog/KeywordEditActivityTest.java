/*
 * Tests the keyword editor, which takes a list of keywords and a first-edit flag, shows each
 * keyword as a chip in a flow layout and returns the final list. One test covers trimming, adding
 * with the button or with Enter, deleting a chip and returning RESULT_OK. The other covers the
 * length limit and the duplicate check, with their toast messages, and checks that back returns
 * RESULT_CANCELED. Intents pass through WriteBlogActivityTest.parcelled, so the activity reads its
 * extras from a parcelled copy.
 */
package com.prirara.tribe.android.module.writeblog;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.R;

import in.workarounds.bundler.Bundler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class KeywordEditActivityTest extends AppTestCase {

    private Activity open(List<String> keywords, boolean firstEdit) {
        return launch(KeywordEditActivity.class, WriteBlogActivityTest.parcelled(Bundler.keywordEditActivity(
                new ArrayList<>(keywords), firstEdit).intent(RuntimeEnvironment.getApplication())));
    }

    /** The keywords the chips show, in order. */
    private static List<String> chips(Activity activity) {
        // Each child of the flow layout is one chip, read through its tv_title, so the order of
        // the list is the order on screen.
        ViewGroup flow = activity.findViewById(R.id.tfl_keywords);
        List<String> chips = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            chips.add(((TextView) flow.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return chips;
    }

    @Test
    public void keywordsAreAddedShownDeletedAndReturned() {
        // First edit with no keywords: next stays disabled until one is added.
        Activity activity = open(Collections.emptyList(), true);
        EditText field = activity.findViewById(R.id.et_keyword);
        View create = activity.findViewById(R.id.tv_create);
        View next = activity.findViewById(R.id.next);
        assertEquals(activity.getString(R.string.create_tag), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.compile), ((TextView) next).getText().toString());
        // the first time, next waits for a keyword
        assertFalse(next.isEnabled());
        // Whitespace alone leaves create disabled; " tide " is trimmed and added as "tide".
        field.setText("  ");
        assertFalse(create.isEnabled());
        field.setText(" tide ");
        assertTrue(create.isEnabled());
        create.performClick();
        assertEquals(Collections.singletonList("tide"), chips(activity));
        // After a keyword is added the field is emptied.
        assertEquals("", field.getText().toString());
        assertTrue(next.isEnabled());
        field.setText("moon");
        // Enter adds the field's keyword as the create button does, appending it after the
        // existing chips.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(Arrays.asList("tide", "moon"), chips(activity));
        ((ViewGroup) activity.findViewById(R.id.tfl_keywords)).getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // Deleting the chip at index 0 removed "tide", the first keyword.
        assertEquals(Collections.singletonList("moon"), chips(activity));
        next.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Next finishes with RESULT_OK and the remaining keywords under
        // KeywordEditActivity.KEYWORDS.
        assertEquals(Collections.singletonList("moon"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra(KeywordEditActivity.KEYWORDS));
    }

    @Test
    public void tooLongAndDuplicateKeywordsAreRefusedWithTheCodesMessages() {
        // Not the first edit, with "tide" already present.
        Activity activity = open(Collections.singletonList("tide"), false);
        EditText field = activity.findViewById(R.id.et_keyword);
        View create = activity.findViewById(R.id.tv_create);
        // Nine characters are refused with the length toast and the text stays in the field; the
        // eight-character "abcdefgh" is then accepted, so the limit is eight.
        field.setText("abcdefghi");
        create.performClick();
        assertEquals(activity.getString(R.string.keyword_length_alert), ShadowToast.getTextOfLatestToast());
        assertEquals("abcdefghi", field.getText().toString());
        // Resetting the toasts means the count checked below covers only the entries after this
        // point.
        ShadowToast.reset();
        field.setText("abcdefgh");
        create.performClick();
        // newlines, returns and tabs are dropped before the length is counted
        field.setText("wxyz\tabcd\n");
        create.performClick();
        assertEquals(0, ShadowToast.shownToastCount());
        // " tide\t" trims to "tide", which is already present, so the duplicate toast is shown and
        // the chips are unchanged.
        field.setText(" tide\t");
        create.performClick();
        assertEquals(activity.getString(R.string.keyword_already_added), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("tide", "abcdefgh", "wxyzabcd"), chips(activity));

        // after the first time an empty list may be returned; back returns nothing
        View next = activity.findViewById(R.id.next);
        // Three deletions at index 0 remove all three chips; next stays enabled because this is
        // not the first edit.
        for (int i = 0; i < 3; i++) {
            ((ViewGroup) activity.findViewById(R.id.tfl_keywords)).getChildAt(0).findViewById(R.id.iv_delete).performClick();
        }
        assertTrue(next.isEnabled());
        // Back finishes the screen with RESULT_CANCELED.
        activity.findViewById(R.id.back_image).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
