/*
 * Shows a menu resource as a popup list of rows with an icon and a title. The constructor inflates
 * the menu into a PopupMenu's Menu only to read its items. It filters them through the optional
 * InitMenuCallback and inflates one bound row for each item it keeps. A row click passes its
 * MenuItem to the listener and then dismisses the popup. The listener is read at click time, so it
 * can be set after construction.
 */
package com.prirara.tribe.android.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.MenuRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.DialogMenuBinding;
import com.prirara.tribe.android.databinding.ItemMenuBinding;

public class MenuPopupWindow extends PopupWindow {

    private final LayoutInflater mInflater;
    private final InitMenuCallback mInitMenuCallback;

    /**
     * Ends as the divider of the last row added, or stays null when no item was kept.
     */
    private View mLastDivider;

    private PopupMenu.OnMenuItemClickListener mOnMenuItemClickListener;

    public MenuPopupWindow(Context context, @MenuRes int menuResId) {
        this(context, menuResId, null);
    }

    public MenuPopupWindow(Context context, @MenuRes int menuResId, InitMenuCallback initMenuCallback) {
        super(context);

        mInflater = LayoutInflater.from(context);
        mInitMenuCallback = initMenuCallback;

        final DialogMenuBinding binding = DataBindingUtil.inflate(mInflater, R.layout.dialog_menu, null, false);

        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ic_particulars_window_bg));

        // This PopupMenu only supplies a Menu for MenuInflater to fill and is never shown here.
        PopupMenu popupMenu = new PopupMenu(context, null);
        Menu menu = popupMenu.getMenu();
        new MenuInflater(context).inflate(menuResId, menu);

        for (int i = 0, size = menu.size(); i < size; i++) {
            MenuItem menuItem = menu.getItem(i);
            // With no callback, every item gets a row.
            if (mInitMenuCallback == null || mInitMenuCallback.isVisible(menuItem.getItemId())) {
                addMenuItem(binding.llMenuContainer, menuItem);
            }
        }

        // Hides the divider of the final row so no line trails the list.
        if (mLastDivider != null) {
            mLastDivider.setVisibility(View.GONE);
        }
    }

    private void addMenuItem(final LinearLayout menuContainer, final MenuItem item) {
        final ItemMenuBinding binding =
                DataBindingUtil.inflate(mInflater, R.layout.item_menu, menuContainer, true);

        binding.ivIcon.setImageDrawable(item.getIcon());
        binding.tvTitle.setText(item.getTitle());

        mLastDivider = binding.vDivider;

        // The popup is dismissed on click even when no listener is set.
        binding.getRoot().setOnClickListener(v -> {
            if (mOnMenuItemClickListener != null) {
                mOnMenuItemClickListener.onMenuItemClick(item);
            }
            dismiss();
        });
    }

    public void setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener onMenuItemClickListener) {
        mOnMenuItemClickListener = onMenuItemClickListener;
    }

    /**
     * Decides, by menu item id, whether a row is built. It is asked once per item during
     * construction.
     */
    public interface InitMenuCallback {

        boolean isVisible(int itemId);
    }
}
