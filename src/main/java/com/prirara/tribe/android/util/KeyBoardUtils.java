/*
 * Shows and hides the soft keyboard through the input method service taken from the application
 * context, and can hide it whenever a RecyclerView starts being dragged.
 */
package com.prirara.tribe.android.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.prirara.tribe.android.MagicTribeApplication;

public class KeyBoardUtils {

    public static void showKeyboard(@NonNull View focusView) {
        // The keyboard is requested only if the view actually took focus. SHOW_IMPLICIT lets the
        // system decline when the user did not explicitly ask for input.
        boolean focus = focusView.requestFocus();
        if (focus) {
            InputMethodManager imm = getIMMService();
            imm.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(@NonNull View focusView) {
        // Hiding needs only the view's window token, so any attached view in the same window
        // works, as the RecyclerView below shows.
        if (isActive()) {
            getIMMService().hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    public static boolean isActive() {
        return getIMMService().isActive();
    }

    public static InputMethodManager getIMMService() {
        return ((InputMethodManager) MagicTribeApplication.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    public static void hideOnRecyclerViewScroll(RecyclerView recyclerView) {
        // Each call adds a new listener. Only the start of a user drag hides the keyboard; flings
        // and settling do not.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard(recyclerView);
                }
            }
        });
    }
}
