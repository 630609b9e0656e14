/*
 * Binds an introduction screen whose root frame holds an introduction text, a hint and an included
 * title layout. setIntroduction and setTitle, or setVariable with their ids, store a string, set a
 * dirty bit and request a rebind. executeBindings later takes and clears the bits under the
 * instance lock and pushes only the changed values to the views. The title goes to the included
 * ItemTitleBinding, whose pending work also counts in hasPendingBindings and runs at the end of
 * each pass. Instances come from the inflate or bind factories, which require this layout's root
 * tag.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirara.tribe.android.BR;
import com.prirara.tribe.android.R;

public class ActivityIntroductionBinding extends ViewDataBinding {

    private final android.widget.FrameLayout rootLayout;

    private final android.widget.TextView introductionText;

    private final android.widget.TextView introductionHint;

    /**
     * Dirty bits: 0x1 means the introduction changed, 0x2 the title, 0x4 everything, and
     * executeBindings adds higher bits as scratch. The starting -1 is replaced by 0x4 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    /**
     * Four binding slots: the root frame at 0, the two text views at 1 and 2, and the included
     * title binding at 3, which setIncludes places inside the root.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(
            4);
    /**
     * Null because no view here is looked up by resource id; all four slots are filled through
     * binding tags and the include.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final ItemTitleBinding titleInclude;

    static {
        sIncludes.setIncludes(0, new String[] { "item_title" }, new int[] { 3 },
                new int[] { R.layout.item_title });
    }

    public ActivityIntroductionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.titleInclude = (ItemTitleBinding) bindings[3];

        // Registers the include as a child binding so it is rebound along with this one.
        setContainedBinding(this.titleInclude);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.introductionText = (android.widget.TextView) bindings[1];
        this.introductionText.setTag(null);
        this.introductionHint = (android.widget.TextView) bindings[2];
        this.introductionHint.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes both strings, even while they are still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so its views refresh on the same pass.
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True if either this object or the included title still has unapplied changes.
        return titleInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These are the ids that setIntroduction and setTitle notify. A value of the wrong
        // type throws ClassCastException, and any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case BR.introduction:
                setIntroduction((String) variable);
                break;
            case BR.title:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    private String mIntroduction;

    public void setIntroduction(String introduction) {
        this.mIntroduction = introduction;
        synchronized (this) {
            // Only bit 0x1, so on the next pass a change to the introduction leaves the title
            // binding alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.introduction);
        super.requestRebind();
    }

    public String getIntroduction() {
        return mIntroduction;
    }

    private String mTitle;

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            // Only bit 0x2, so the introduction text and hint are not rewritten for a title
            // change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final java.lang.String introduction = mIntroduction;
        boolean introductionIsNull = false;
        boolean introductionIsNullOrEmpty = false;
        int introductionVisibility = 0;
        final java.lang.String title = mTitle;
        introductionIsNull = introduction == null;
        // Mask 0x5 means the introduction changed or everything was invalidated. Bit 0x40 or 0x20
        // records whether the string is null, so that length() is read only on a non-null string.
        if ((dirtyFlags & 0x5L) != 0) {
            if (introductionIsNull) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // read introduction.length()
            introductionIsNullOrEmpty = (introduction != null ? introduction.length() : 0) == 0;
        }
        // The hint shows only when there is no introduction text. For "", 0x20 is set, length 0
        // gives true and the hint is VISIBLE; for "Hello", length 5 gives false and GONE; null
        // skips length() and gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            // read introduction == null || introduction.length() == 0
            introductionIsNullOrEmpty = introductionIsNull ? true : introductionIsNullOrEmpty;
            if ((dirtyFlags & 0x5L) != 0) {
                if (introductionIsNullOrEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read introduction == null || introduction.length() == 0 ?
            // VISIBLE : GONE
            introductionVisibility = introductionIsNullOrEmpty ? View.VISIBLE : View.GONE;
        }

        // Mask 0x6 means the title changed or a full invalidation. The value goes to the included
        // title binding, not to a view of this layout.
        if ((dirtyFlags & 0x6L) != 0) {
            titleInclude.setTitle(title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.introductionText, introduction);
            this.introductionHint.setVisibility(introductionVisibility);
        }
        // Runs the include's pending bindings after this layout's own, on every pass.
        executeBindingsOn(this.titleInclude);
    }

    public static ActivityIntroductionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIntroductionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityIntroductionBinding> inflate(inflater,
                R.layout.activity_introduction,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityIntroductionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIntroductionBinding inflate(LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag and wraps the view.
        return bind(inflater.inflate(R.layout.activity_introduction, null, false), bindingComponent);
    }

    public static ActivityIntroductionBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIntroductionBinding bind(android.view.View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag; any other tag, including none, throws
        // RuntimeException.
        if (!"layout/activity_introduction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIntroductionBinding(bindingComponent, view);
    }
}
