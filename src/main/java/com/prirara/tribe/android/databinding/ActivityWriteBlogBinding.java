/*
 * Binds the activity_write_blog layout's views to typed fields, including one included title
 * layout that it holds as a nested binding. The static tables tell mapBindings which array slot
 * each view lands in: slot 0 is the root, slot 1 is the include, and slots 2 to 15 are views found
 * by id. The constructor reads the fields back from those slots, registers the include, and calls
 * invalidateAll, which marks this binding and the nested one dirty so they rebind together. No
 * layout variables exist, so executeBindings only clears the flags and forwards the pass to the
 * nested binding.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.prirara.tribe.android.R;

public class ActivityWriteBlogBinding extends ViewDataBinding  {

    /**
     * Records that the view at slot 0 (the root) contains the item_title_new include, which goes
     * into slot 1; 16 is the total slot count.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 15. The constructor casts each field from the same index, so a
     * number changed here needs the matching change there.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Must match the count given to mapBindings and exceed the highest slot used, 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[]{"item_title_new"},
            new int[]{1},
            new int[] {R.layout.item_title_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_edit_layout, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.title_edit, 4);
        sViewsWithIds.put(R.id.gallery_layout, 5);
        sViewsWithIds.put(R.id.link_layout, 6);
        sViewsWithIds.put(R.id.link_icon, 7);
        sViewsWithIds.put(R.id.link_title, 8);
        sViewsWithIds.put(R.id.link_text, 9);
        sViewsWithIds.put(R.id.gallery, 10);
        sViewsWithIds.put(R.id.blog_background_layout, 11);
        sViewsWithIds.put(R.id.blog_background_image, 12);
        sViewsWithIds.put(R.id.category, 13);
        sViewsWithIds.put(R.id.keywords, 14);
        sViewsWithIds.put(R.id.rich_editor, 15);
    }
    /**
     * Bit 0x1 is set when the include reports a change and bit 0x2 by invalidateAll. Starting at
     * -1 keeps every bit dirty until the first assignment.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView blogBackgroundImage;
    public final android.widget.LinearLayout blogBackgroundLayout;
    public final android.widget.TextView category;
    public final android.widget.TextView gallery;
    public final android.widget.LinearLayout galleryLayout;
    public final com.prirara.tribe.android.databinding.ItemTitleNewBinding includeTitle;
    public final android.widget.TextView keywords;
    public final android.widget.ImageView linkIcon;
    public final android.widget.RelativeLayout linkLayout;
    public final android.widget.TextView linkText;
    public final android.widget.TextView linkTitle;
    private final android.widget.RelativeLayout mboundView0;
    public final com.prirara.tribe.android.ui.widget.RichTextEditor richEditor;
    public final android.widget.EditText titleEdit;
    public final android.widget.LinearLayout titleEditLayout;
    public final android.widget.TextView titleText;

    public ActivityWriteBlogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field id, id 0, which onFieldChange routes to the
        // include.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.blogBackgroundImage = (android.widget.ImageView) bindings[12];
        this.blogBackgroundLayout = (android.widget.LinearLayout) bindings[11];
        this.category = (android.widget.TextView) bindings[13];
        this.gallery = (android.widget.TextView) bindings[10];
        this.galleryLayout = (android.widget.LinearLayout) bindings[5];
        this.includeTitle = (com.prirara.tribe.android.databinding.ItemTitleNewBinding) bindings[1];
        // Ties the nested binding to this one, so the include is treated as part of this binding.
        setContainedBinding(this.includeTitle);
        this.keywords = (android.widget.TextView) bindings[14];
        this.linkIcon = (android.widget.ImageView) bindings[7];
        this.linkLayout = (android.widget.RelativeLayout) bindings[6];
        this.linkText = (android.widget.TextView) bindings[9];
        this.linkTitle = (android.widget.TextView) bindings[8];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, now that mapBindings has used it; setRootTag
        // then stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.richEditor = (com.prirara.tribe.android.ui.widget.RichTextEditor) bindings[15];
        this.titleEdit = (android.widget.EditText) bindings[4];
        this.titleEditLayout = (android.widget.LinearLayout) bindings[2];
        this.titleText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending 0x1 bit is replaced by 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated outside this lock, before the rebind is scheduled.
        includeTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding's flags are non-zero or the include still has pending work.
     * The child is asked only after the lock is released.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * No variables are declared for this layout, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is an variable.
        return false;
    }

    /**
     * Only local field 0, the include, is observed; any other id returns false without marking
     * anything dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.prirara.tribe.android.databinding.ItemTitleNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true. Any other field id is ignored and returns false.
     */
    private boolean onChangeIncludeTitle(com.prirara.tribe.android.databinding.ItemTitleNewBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed under the lock, so a change that arrives during this pass sets
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass.
        executeBindingsOn(includeTitle);
    }

    public static ActivityWriteBlogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWriteBlogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityWriteBlogBinding>inflate(inflater, com.prirara.tribe.android.R.layout.activity_write_blog, root, attachToRoot, bindingComponent);
    }
    public static ActivityWriteBlogBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWriteBlogBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root element's layout params are not resolved against
        // any container; bind then checks the tag.
        return bind(inflater.inflate(com.prirara.tribe.android.R.layout.activity_write_blog, null, false), bindingComponent);
    }
    public static ActivityWriteBlogBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWriteBlogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted. Any other tag, including null,
        // throws a RuntimeException that contains the tag found.
        if (!"layout/activity_write_blog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWriteBlogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
