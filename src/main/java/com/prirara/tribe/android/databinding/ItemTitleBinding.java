/*
 * Binds three nullable strings (back, next, title) to the views of the item_title layout, writing
 * each string as text and showing or hiding views depending on whether it is null. Each setter
 * stores its value, sets one dirty bit under the object lock and requests a rebind.
 * executeBindings later takes a snapshot of the bits, clears them, and rewrites only the view
 * groups whose bits are set. The bits are 0x1 for back, 0x2 for next, 0x4 for title and 0x8 for a
 * full rebind, and the constructor sets 0x8 so the first pass writes every view. The static
 * inflate and bind methods build instances, and bind rejects any view whose tag does not match
 * this layout.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirara.tribe.android.BR;
import com.prirara.tribe.android.R;

public class ItemTitleBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts, and mapBindings receives it as
     * such.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only top_view is looked up by id, at index 5; indices 0 to 4 are views the constructor later
     * untags.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView back;
    public final ImageView backImage;
    public final TextView next;
    public final TextView title;
    public final FrameLayout titleLayout;
    public final View topView;
    private String mBack;
    private String mNext;
    private String mTitle;
    /**
     * Starts with all bits set, but the constructor's invalidateAll immediately overwrites it with
     * 0x8.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 5);
    }

    public ItemTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, indices 0 to 5, one for each view field below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        back = (TextView) bindings[1];
        // Bound views have their tags cleared once mapped, so the tag no longer holds binding
        // bookkeeping.
        back.setTag(null);
        backImage = (ImageView) bindings[2];
        backImage.setTag(null);
        next = (TextView) bindings[4];
        next.setTag(null);
        title = (TextView) bindings[3];
        title.setTag(null);
        titleLayout = (FrameLayout) bindings[0];
        titleLayout.setTag(null);
        topView = (View) bindings[5];
        setRootTag(root);
        // Setting 0x8 matches every group mask (0x9, 0xa, 0xc), so the first executeBindings
        // writes all three groups even though every string is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since the full-rebind bit already covers any per-variable
            // bits.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.back:
                setBack((String) variable);
                break;
            case BR.next:
                setNext((String) variable);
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

    public void setBack(String back) {
        this.mBack = back;
        synchronized (this) {
            // Bit 0x1 falls inside the 0x9 mask, so only the back group is recomputed on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.back);
        super.requestRebind();
    }

    public String getBack() {
        return mBack;
    }

    public void setNext(String next) {
        this.mNext = next;
        synchronized (this) {
            // Bit 0x2 falls inside the 0xa mask used for the next group.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.next);
        super.requestRebind();
    }

    public String getNext() {
        return mNext;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            // Bit 0x4 falls inside the 0xc mask used for the title group.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so no field change ever triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock. A setter that runs during the binding
        // pass then marks bits for the next pass instead of having them erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String back = mBack;
        java.lang.String next = mNext;
        boolean backJavaLangStringNull = false;
        boolean nextJavaLangStringNull = false;
        int nextViewVISIBLENextViewGONE = 0;
        java.lang.String title = mTitle;
        boolean titleJavaLangStringNull = false;
        int backImageViewGONEBackImageViewVISIBLE = 0;
        int backViewVISIBLEBackViewGONE1 = 0;
        int titleViewVISIBLETitleViewGONE = 0;

        // 0x9 is the back bit 0x1 plus the full-rebind bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            if (back == null) {
                backJavaLangStringNull = true;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (backJavaLangStringNull) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }
            // The two back views are mutually exclusive. With back null, the image is VISIBLE and
            // the text is GONE. With back set to "Cancel", the text is VISIBLE and the image is
            // GONE.
            backImageViewGONEBackImageViewVISIBLE = ((backJavaLangStringNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            backViewVISIBLEBackViewGONE1 = ((backJavaLangStringNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xa is the next bit 0x2 plus the full-rebind bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            if (next == null) {
                nextJavaLangStringNull = true;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (nextJavaLangStringNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // next is shown only when non-null; an empty string still counts as non-null and stays
            // VISIBLE.
            nextViewVISIBLENextViewGONE = ((nextJavaLangStringNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xc is the title bit 0x4 plus the full-rebind bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            if (title == null) {
                titleJavaLangStringNull = true;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (titleJavaLangStringNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            titleViewVISIBLETitleViewGONE = ((titleJavaLangStringNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only after every value has been computed. For example, after setTitle
        // alone the snapshot is 0x4, so the back and next views are left as they were.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.back, back);
            this.back.setVisibility(backViewVISIBLEBackViewGONE1);
            backImage.setVisibility(backImageViewGONEBackImageViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.next, next);
            this.next.setVisibility(nextViewVISIBLENextViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
            this.title.setVisibility(titleViewVISIBLETitleViewGONE);
        }
    }

    public static ItemTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component for binding adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_title and may attach it to root; the result is
        // cast to this class.
        return DataBindingUtil.inflate(inflater, R.layout.item_title, root, attachToRoot, bindingComponent);
    }

    public static ItemTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the same tag check applies.
        return bind(inflater.inflate(R.layout.item_title, null, false), bindingComponent);
    }

    public static ItemTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_title carries this tag. Any other tag, including null,
        // raises a RuntimeException before construction.
        if (!"layout/item_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTitleBinding(bindingComponent, view);
    }
}
