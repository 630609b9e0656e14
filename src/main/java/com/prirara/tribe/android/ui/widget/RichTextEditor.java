package com.prirara.tribe.android.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.prirara.tribe.android.model.entity.BlogData;
import com.prirara.tribe.android.model.entity.BlogType;
import com.prirara.tribe.android.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Post editor: a scrolling column of edit boxes and images in the order of the post. Each image
 * sits in a frame with a remove button. Blank edit boxes are left out of buildBlogData.
 */
public class RichTextEditor extends ScrollView {

    private final LinearLayout mAllLayout;
    private TextWatcher mTextWatcher;
    private OnRemoveImageListener mOnRemoveImageListener;
    /**
     * The edit box that last had focus, where insertImage splits the text. Null until a box has
     * been focused.
     */
    private EditText mLastFocusEdit;
    private final OnFocusChangeListener mFocusListener = (v, hasFocus) -> {
        if (hasFocus) {
            mLastFocusEdit = (EditText) v;
        }
    };

    public interface OnRemoveImageListener {
        void onRemoveImage();
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAllLayout = new LinearLayout(context);
        mAllLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mAllLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Applies to the edit boxes added afterwards.
     */
    public void setTextChangedListener(TextWatcher textWatcher) {
        mTextWatcher = textWatcher;
    }

    public void setOnRemoveImageListener(OnRemoveImageListener onRemoveImageListener) {
        mOnRemoveImageListener = onRemoveImageListener;
    }

    /**
     * Adds an empty edit box with the given hint at the end.
     */
    public void addFirstEdit(String hint) {
        EditText editText = createEditText("");
        editText.setHint(hint);
        mAllLayout.addView(editText);
    }

    public void addEditTextAtIndex(int index, String text) {
        mAllLayout.addView(createEditText(text), index);
    }

    /**
     * Puts the image at the cursor of the last focused edit box: the text after the cursor moves to
     * a new box below the image, which takes the focus. With no box focused yet, the image goes to
     * the end.
     */
    public void insertImage(String url) {
        if (mLastFocusEdit == null) {
            addImageAtIndex(mAllLayout.getChildCount(), url);
            return;
        }
        int index = mAllLayout.indexOfChild(mLastFocusEdit);
        int cursor = mLastFocusEdit.getSelectionStart();
        if (cursor <= 0) {
            // The cursor is at the start of the box, so the image goes above it.
            addImageAtIndex(index, url);
            return;
        }
        String text = mLastFocusEdit.getText().toString();
        mLastFocusEdit.setText(text.substring(0, cursor));
        addImageAtIndex(index + 1, url);
        EditText editText = createEditText(text.substring(cursor));
        mAllLayout.addView(editText, index + 2);
        editText.requestFocus();
    }

    public void clearAllLayout() {
        mAllLayout.removeAllViews();
        mLastFocusEdit = null;
    }

    public List<BlogData> buildBlogData() {
        List<BlogData> blogData = new ArrayList<>();
        for (int i = 0; i < mAllLayout.getChildCount(); i++) {
            View child = mAllLayout.getChildAt(i);
            BlogData data = new BlogData();
            if (child instanceof EditText) {
                data.type = BlogType.TEXT.toString();
                data.data = ((EditText) child).getText().toString();
                if (TextUtils.isEmpty(data.data.trim())) {
                    continue;
                }
            } else {
                data.type = BlogType.IMAGE.toString();
                data.data = ((RichImage) ((ViewGroup) child).getChildAt(0)).getImagePath();
            }
            blogData.add(data);
        }
        return blogData;
    }

    public boolean isEmpty() {
        return buildBlogData().isEmpty();
    }

    private EditText createEditText(String text) {
        EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setText(text);
        editText.setOnFocusChangeListener(mFocusListener);
        if (mTextWatcher != null) {
            editText.addTextChangedListener(mTextWatcher);
        }
        return editText;
    }

    private void addImageAtIndex(int index, String url) {
        FrameLayout imageLayout = new FrameLayout(getContext());
        RichImage image = new RichImage(getContext());
        image.setImagePath(url);
        image.setAdjustViewBounds(true);
        imageLayout.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ImageView remove = new ImageView(getContext());
        remove.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        remove.setOnClickListener(v -> removeImage(imageLayout));
        imageLayout.addView(remove, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        mAllLayout.addView(imageLayout, index);
        GlideUtil.displayImage(image, url);
    }

    /**
     * Removes the image and joins the edit boxes above and below it back into one.
     */
    private void removeImage(View imageLayout) {
        int index = mAllLayout.indexOfChild(imageLayout);
        View above = mAllLayout.getChildAt(index - 1);
        View below = mAllLayout.getChildAt(index + 1);
        mAllLayout.removeView(imageLayout);
        if (above instanceof EditText && below instanceof EditText) {
            ((EditText) above).append(((EditText) below).getText());
            mAllLayout.removeView(below);
            if (mLastFocusEdit == below) {
                mLastFocusEdit = (EditText) above;
            }
        }
        if (mOnRemoveImageListener != null) {
            mOnRemoveImageListener.onRemoveImage();
        }
    }
}
