/*
 * Drives the search screen under Robolectric and checks how the keyword history, kept as one
 * comma-joined string under "search_keywords" in shared preferences, is shown, filtered, edited
 * and rewritten, and how a search swaps the AutoCompleteFragment for the FeedFragment. Each test
 * seeds the history, opens the activity through open, acts through the keyword field, the search
 * button or the suggestion rows, then pauses, stops and destroys the activity through the shared
 * controller before it reads the stored string back. Fragments are found by class, and suggestion
 * rows are read from the AutoCompleteFragment's RecyclerView. The result tests first create posts
 * carrying unique words, so each search can be told apart by its results.
 */
package com.prirara.tribe.android.module.search;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.module.feed.FeedFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;

import static com.prirara.tribe.android.module.personal.PersonalActivityTest.named;
import static com.prirara.tribe.android.module.personal.PersonalActivityTest.post;
import static com.prirara.tribe.android.module.personal.PersonalActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppTestCase {

    /**
     * Set by each call to open and used afterwards to pause, stop, destroy or recreate that
     * activity; a second open replaces it, so the tests finish the first activity before opening
     * another.
     */
    private ActivityController<SearchActivity> controller;

    /**
     * A null keyword opens the screen with nothing searched. setup() runs the activity through
     * create, start and resume, so its fragments and views exist when this returns.
     */
    private SearchActivity open(String keyword) {
        controller = Robolectric.buildActivity(SearchActivity.class,
                Bundler.searchActivity(keyword).intent(RuntimeEnvironment.getApplication())).setup();
        return controller.get();
    }

    /**
     * Returns the first attached fragment of the class. When none matches it throws an
     * AssertionError naming the class, so the test fails with that message rather than on a null.
     */
    private static <T extends Fragment> T fragment(SearchActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * getView() is null until the fragment has created its view, so this is only called on a
     * screen that is already set up.
     */
    private static RecyclerView list(SearchActivity activity, Class<? extends Fragment> type) {
        return fragment(activity, type).getView().findViewById(R.id.recycler_view);
    }

    /** The keywords of the suggestion rows, without the clear row. */
    private static List<String> suggestions(SearchActivity activity) {
        RecyclerView rv = list(activity, AutoCompleteFragment.class);
        // Rows are bound asynchronously, so this waits until the list is either empty or has its
        // first row laid out before reading any view holder.
        waitFor(() -> rv.getAdapter().getItemCount() == 0 || rv.findViewHolderForAdapterPosition(0) != null);
        List<String> rows = new ArrayList<>();
        // The last adapter item is the clear row, hence the bound of count minus one: 3 keywords
        // give 4 items and positions 0 to 2 are read. With 0 items the bound is -1, and the result
        // is an empty list.
        for (int i = 0; i < rv.getAdapter().getItemCount() - 1; i++) {
            rows.add(text(rv.findViewHolderForAdapterPosition(i).itemView, R.id.tv_keyword));
        }
        return rows;
    }

    private static void type(SearchActivity activity, String text) {
        EditText edit = activity.findViewById(R.id.et_keywords);
        // setText fires the field's text watchers as typing would; no key events are sent.
        edit.setText(text);
    }

    private static String history() {
        // Returns the raw comma-joined string, so order and duplicates can be compared exactly.
        return MagicTribeApplication.getSharedPreference().getString("search_keywords");
    }

    @Test
    public void historyIsFilteredWhileTypingAndTheTappedEntryIsDeleted() {
        MagicTribeApplication.getSharedPreference().put("search_keywords", "apple,banana,apricot");
        SearchActivity activity = open(null);
        assertFalse(fragment(activity, AutoCompleteFragment.class).isHidden());
        // With an empty field the suggestions list the history in its stored order.
        assertEquals(List.of("apple", "banana", "apricot"), suggestions(activity));

        // "ap" keeps apple and apricot and drops banana.
        type(activity, "ap");
        assertEquals(List.of("apple", "apricot"), suggestions(activity));
        // Position 1 of the filtered list is apricot; its delete icon removes it from the history
        // itself, as the unfiltered list shows once the field is cleared.
        list(activity, AutoCompleteFragment.class).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals(List.of("apple"), suggestions(activity));
        type(activity, "");
        assertEquals(List.of("apple", "banana"), suggestions(activity));
        // The history is read only after destroy, and by then it holds the two remaining keywords.
        controller.pause().stop().destroy();
        assertEquals("apple,banana", history());

        activity = open(null);
        RecyclerView rows = list(activity, AutoCompleteFragment.class);
        // Called only to wait for the rows to be bound; with two keywords, position 2 is the clear
        // row.
        suggestions(activity);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Tapping the clear row empties the adapter completely, the clear row included, and the
        // saved string becomes empty.
        assertEquals(0, rows.getAdapter().getItemCount());
        controller.pause().stop().destroy();
        assertEquals("", history());
    }

    @Test
    public void historyMatchesPartsOfKeywordsAndKeepsEachOnceNewestFirst() {
        MagicTribeApplication.getSharedPreference().put("search_keywords", "Apple,pineapple,grape");
        SearchActivity activity = open(null);
        // "apple" is offered "pineapple", in which it is a part, but not the stored "Apple".
        type(activity, "apple");
        assertEquals(List.of("pineapple"), suggestions(activity));
        type(activity, "x");
        // When nothing matches, the adapter holds no items at all, so the clear row goes as well.
        assertEquals(0, list(activity, AutoCompleteFragment.class).getAdapter().getItemCount());
        // "grape" is already stored; after it and "kiwi" are searched, the saved string
        // "kiwi,grape,Apple,pineapple" holds grape once, moved to the front, with kiwi ahead of it
        // as the newest.
        type(activity, "grape");
        activity.findViewById(R.id.tv_search).performClick();
        type(activity, "kiwi");
        activity.findViewById(R.id.tv_search).performClick();
        controller.pause().stop().destroy();
        assertEquals("kiwi,grape,Apple,pineapple", history());
    }

    @Test
    public void enterSearchesOnlyAKeywordThatIsNotEmpty() {
        MagicTribeApplication.getSharedPreference().put("search_keywords", "apple");
        SearchActivity activity = open(null);
        EditText edit = activity.findViewById(R.id.et_keywords);
        // Enter on the empty field searches nothing: the history still holds only apple.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        type(activity, "ap");
        assertEquals(List.of("apple"), suggestions(activity));

        type(activity, "kiwi");
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Idling the main looper lets pending work such as fragment transactions run before the
        // feed fragment is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment(activity, FeedFragment.class).isHidden());
        type(activity, "");
        // After the field is emptied and the search key is pressed, the feed is hidden again and
        // the suggestions show kiwi ahead of apple.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(activity, FeedFragment.class).isHidden());
        assertEquals(List.of("kiwi", "apple"), suggestions(activity));
        controller.pause().stop().destroy();
        assertEquals("kiwi,apple", history());
    }

    @Test
    public void aRecreatedScreenKeepsOneOfEachFragmentAndSearchesWhatIsTyped() {
        MagicTribeApplication.getSharedPreference().put("search_keywords", "apple");
        SearchActivity activity = open(null);
        type(activity, "kiwi");
        // recreate() destroys the activity and builds a new one from its saved state;
        // controller.get() now returns the new instance, so the old reference is replaced.
        controller.recreate();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly two fragments after recreation means the restored fragments were not added a
        // second time.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        assertEquals("kiwi", ((EditText) activity.findViewById(R.id.et_keywords)).getText().toString());

        type(activity, "mango");
        activity.findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment(activity, FeedFragment.class).isHidden());
        assertTrue(fragment(activity, AutoCompleteFragment.class).isHidden());
        controller.pause().stop().destroy();
        // "kiwi" was only typed before the recreation, never searched, so the history gains only
        // mango.
        assertEquals("mango,apple", history());
    }

    @Test
    public void searchShowsTheServersResultsAndKeepsTheKeyword() {
        // The nanoTime suffix makes each word unique, so a search matches only the post created in
        // this test.
        String word = "zebra" + System.nanoTime();
        String older = "gnu" + System.nanoTime();
        named("searcher", null);
        post("about the " + word, null);
        post("on the " + older, null);
        // The older word is stored as history, so it later shows up as a suggestion.
        MagicTribeApplication.getSharedPreference().put("search_keywords", older);
        SearchActivity activity = open(null);
        type(activity, word);
        // Typing shows the clear icon and enables the search button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_clear).getVisibility());
        assertTrue(activity.findViewById(R.id.tv_search).isEnabled());
        activity.findViewById(R.id.tv_search).performClick();
        RecyclerView results = list(activity, FeedFragment.class);
        // Waits until exactly one result exists and its row is bound before reading its title.
        waitFor(() -> results.getAdapter().getItemCount() == 1 && results.findViewHolderForAdapterPosition(0) != null);
        assertEquals("about the " + word, text(results.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        assertTrue(fragment(activity, AutoCompleteFragment.class).isHidden());
        assertFalse(fragment(activity, FeedFragment.class).isHidden());

        // The clear icon empties the field, hides itself as INVISIBLE rather than GONE, disables
        // search and brings the suggestions back, with the word just searched ahead of the older
        // one.
        activity.findViewById(R.id.iv_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((EditText) activity.findViewById(R.id.et_keywords)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_clear).getVisibility());
        assertFalse(activity.findViewById(R.id.tv_search).isEnabled());
        assertFalse(fragment(activity, AutoCompleteFragment.class).isHidden());
        assertEquals(List.of(word, older), suggestions(activity));

        // Position 1 is the older word; tapping a suggestion puts it into the field and searches
        // it.
        list(activity, AutoCompleteFragment.class).findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(older, ((EditText) activity.findViewById(R.id.et_keywords)).getText().toString());
        assertFalse(fragment(activity, FeedFragment.class).isHidden());
        // The same RecyclerView is reused for the new search, so this waits until its first row
        // shows the older post instead of the previous one.
        waitFor(() -> results.findViewHolderForAdapterPosition(0) != null
                && ("on the " + older).equals(text(results.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title)));
        assertEquals(1, results.getAdapter().getItemCount());
        controller.pause().stop().destroy();
        // Searching the older word again moves it to the front of the history.
        assertEquals(older + "," + word, history());
    }

    @Test
    public void openedWithAKeywordShowsItsResults() {
        String word = "okapi" + System.nanoTime();
        named("tagger", null);
        post("seen " + word, null);
        // Opening with a keyword fills the field and searches at once, with no tap.
        SearchActivity activity = open(word);
        assertEquals(word, ((EditText) activity.findViewById(R.id.et_keywords)).getText().toString());
        assertFalse(fragment(activity, FeedFragment.class).isHidden());
        RecyclerView results = list(activity, FeedFragment.class);
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        activity.findViewById(R.id.back_image).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Only the start of the history is checked: the keyword searched on opening is stored
        // first.
        assertTrue(history().startsWith(word));
    }
}
