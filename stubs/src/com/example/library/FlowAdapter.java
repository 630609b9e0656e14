// Stand-in for com.example.library.FlowAdapter (the AutoFlowLayout library), which no registry serves.
package com.example.library;

import android.view.View;

import java.util.List;

/**
 * Makes the views that an AutoFlowLayout lays out, one per item of the list.
 */
public abstract class FlowAdapter<T> {

    private final List<T> mList;

    public FlowAdapter(List<T> list) {
        mList = list;
    }

    public int getCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public abstract View getView(int position);
}
