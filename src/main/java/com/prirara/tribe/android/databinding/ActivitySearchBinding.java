package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirara.tribe.android.BR;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.model.data.SearchData;

/**
 * Binds a SearchData two ways to the keyword edit, so searchData.mKeywords always holds what is
 * typed; the other views are only exposed.
 */
public class ActivitySearchBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_image, 2);
        sViewsWithIds.put(R.id.iv_clear, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
    }

    public final ImageView backImage;

    public final EditText etKeywords;

    public final ImageView ivClear;

    public final TextView tvSearch;

    /**
     * Starts with every bit set, so the first execute binds everything. Bit 0x1 means the search
     * data was replaced, and bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout rootLayout;

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: assigning mKeywords in code does not refresh the edit; only
        // setSearchData schedules a rebind.
        super(bindingComponent, root, 0);
        // 5 slots: 0 root, 1 the bound edit, 2 to 4 the views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds);
        this.backImage = (ImageView) bindings[2];
        this.etKeywords = (EditText) bindings[1];
        this.etKeywords.setTag(null);
        this.ivClear = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSearch = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // BR.searchData is the only variable id accepted; any other id returns false.
            case BR.searchData :
                setSearchData((SearchData) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSearchData(SearchData SearchData) {
        this.mSearchData = SearchData;
        synchronized(this) {
                mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.searchData);
        super.requestRebind();
    }

    public SearchData getSearchData() {
        return mSearchData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String searchDataMKeywords = null;
        SearchData searchData = mSearchData;
        // A null searchData leaves the keyword null and clears the edit.
        if ((dirtyFlags & 0x3l) != 0) {

                if (searchData != null) {
                    searchDataMKeywords = searchData.mKeywords;
                }
        }
        if ((dirtyFlags & 0x3l) != 0) {

            TextViewBindingAdapter.setText(this.etKeywords, searchDataMKeywords);
        }
        // the text watcher is only attached on a full rebind
        if ((dirtyFlags & 0x2l) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etKeywords, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etKeywordsandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etKeywordsandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the keyword edit back into the model. No dirty bit is set, so typing never
            // schedules a rebind.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etKeywords);
            boolean searchDataJavaLangObjectNull = false;
            SearchData searchData = mSearchData;

            searchDataJavaLangObjectNull = (searchData) != (null);
            // With no search data set, the typed value is dropped.
            if (searchDataJavaLangObjectNull) {

                searchData.mKeywords = ((String) (callbackArg_0));
            }
        }
    };
    private SearchData mSearchData;
    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySearchBinding)DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }
    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }
    public static ActivitySearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
