/*
 * Holds a most-recent-first list of search keywords and shows the ones containing the current
 * query in a RecyclerView, followed by one extra "clear" row whenever at least one keyword
 * matches. notifyDataSetChange rebuilds the filtered list from the full list and the query, then
 * redraws; it runs in remove, clear, setCurrentKeyword and setData. The two add and update methods
 * only reorder the full list, so the caller must trigger a refresh afterwards. Row clicks report
 * positions in the filtered rows to the OnActionListener, and getItem maps them back to keywords.
 */
package com.prirara.tribe.android.module.search.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemAutocompleteBinding;
import com.prirara.tribe.android.databinding.ItemAutocompleteClearBinding;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of a keyword row; TYPE_CLEAR is the single trailing row that clears the history.
     */
    private static final int TYPE_NORMAL = 0x1;
    private static final int TYPE_CLEAR = 0x2;

    /**
     * Full keyword history with the newest first; mKeywordsFilterResult is the subset currently
     * shown and is rebuilt only by notifyDataSetChange.
     */
    private final List<String> mKeywords = new ArrayList<>();
    private final List<String> mKeywordsFilterResult = new ArrayList<>();
    private String currentKeyword = "";

    private OnActionListener mOnActionListener;

    public interface OnActionListener {
        void onItemClick(int position);
        void onItemDeleteClick(int position);
        void onClearClick();
    }

    /**
     * Puts a new keyword at index 0, or moves an existing one there, so the list never holds it
     * twice through this path; e.g. adding "b" to ["a","b","c"] gives ["b","a","c"].
     */
    public void addWithoutNotify(String newKeyword) {
        int index = mKeywords.indexOf(newKeyword);
        if (index == -1) {
            mKeywords.add(0, newKeyword);
        } else {
            updateWithoutNotify(index);
        }
    }

    /**
     * Moves the keyword at this index of the full list, not the filtered one, to the front.
     */
    public void updateWithoutNotify(int position) {
        String keyword = mKeywords.remove(position);
        mKeywords.add(0, keyword);
    }

    /**
     * position indexes the filtered rows; the keyword shown there is removed from the full list.
     */
    public void remove(int position) {
        mKeywords.remove(getItem(position));
        notifyDataSetChange();
    }

    /**
     * Empties the history; the filtered list then becomes empty and getItemCount drops to 0,
     * hiding the clear row as well.
     */
    public void clear() {
        mKeywords.clear();
        notifyDataSetChange();
    }

    public void setCurrentKeyword(String currentKeyword) {
        this.currentKeyword = currentKeyword;
        notifyDataSetChange();
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }

    /**
     * Keeps each keyword containing the query, in history order; an empty query matches every
     * keyword because contains("") is true. The RecyclerView refresh only follows the refilter.
     */
    public void notifyDataSetChange() {
        mKeywordsFilterResult.clear();
        for (String keyword : mKeywords) {
            if (keyword.contains(currentKeyword)) {
                mKeywordsFilterResult.add(keyword);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any unknown view type leaves the holder null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                holder = new KeywordViewHolder(parent, mOnActionListener);
                break;
            case TYPE_CLEAR:
                holder = new ClearViewHolder(parent, mOnActionListener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only keyword rows need binding; the clear row has no data.
        switch (getItemViewType(position)) {
            case TYPE_NORMAL:
                ((KeywordViewHolder) holder).bind(getItem(position));
                break;
        }
    }

    public String getItem(int position) {
        return mKeywordsFilterResult.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is always the clear row; e.g. 3 matches give 4 rows and position 3 is
        // TYPE_CLEAR.
        return position == getItemCount() - 1 ? TYPE_CLEAR : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
       // No clear row is added when nothing matches, so an empty result shows no rows at all.
       return mKeywordsFilterResult.size() == 0 ? 0 : mKeywordsFilterResult.size() + 1;
    }

    /**
     * Returns the live history list rather than a copy, so changes made through it skip the
     * filtered list until the next refresh.
     */
    public List<String> getData() {
        return mKeywords;
    }

    public void setData(List<String> keywords) {
        mKeywords.clear();
        mKeywords.addAll(keywords);
        notifyDataSetChange();
    }

    static final class KeywordViewHolder extends RecyclerView.ViewHolder {

        private ItemAutocompleteBinding mBinding;

        KeywordViewHolder(ViewGroup parent, OnActionListener onActionListener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_autocomplete, parent, false));
            mBinding = DataBindingUtil.bind(itemView);
            // getLayoutPosition is an index into the filtered rows, and the listener is expected
            // to pass it to getItem or remove.
            mBinding.getRoot().setOnClickListener(v -> onActionListener.onItemClick(getLayoutPosition()));
            mBinding.ivDelete.setOnClickListener(v -> onActionListener.onItemDeleteClick(getLayoutPosition()));
        }

        public void bind(String item) {
            mBinding.tvKeyword.setText(item);
        }
    }

    static final class ClearViewHolder extends RecyclerView.ViewHolder {

        private ItemAutocompleteClearBinding mBinding;

        ClearViewHolder(ViewGroup parent, OnActionListener onActionListener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_autocomplete_clear, parent, false));
            mBinding = DataBindingUtil.bind(itemView);
            mBinding.getRoot().setOnClickListener(v -> onActionListener.onClearClick());
        }
    }
}
