/*
 * Binds the activity_notification_comment layout to typed view fields. The constructor walks the
 * root once with mapBindings, and the root is tagged as that layout. Each found view is cast into
 * a final field, and the included title layout is kept as a nested ItemTitleNewBinding. No
 * variables are accepted, so the dirty-flag cycle only drives the included title. invalidateAll
 * and changes reported by the child set flags and request a rebind. executeBindings then clears
 * the flags and runs the child's pending bindings. The static inflate and bind overloads create
 * instances, and bind rejects a view that lacks the layout's tag.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirara.tribe.android.R;

public class ActivityNotificationCommentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the 12 slots of the bindings array; at slot 0 (the root) the item_title_new
        // layout is included, and its binding lands in slot 1.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"item_title_new"}, new int[] {1}, new int[] {R.layout.item_title_new});
        // Maps each view id to its slot in the bindings array; the constructor reads the same
        // indices, so a new view needs an entry here, a field read and a larger count of 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blog_layout, 2);
        sViewsWithIds.put(R.id.blog_image, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.blog_content, 5);
        sViewsWithIds.put(R.id.avatar_layout, 6);
        sViewsWithIds.put(R.id.comment_image, 7);
        sViewsWithIds.put(R.id.nickname, 8);
        sViewsWithIds.put(R.id.tv_comment_time, 9);
        sViewsWithIds.put(R.id.replay_text, 10);
        sViewsWithIds.put(R.id.tv_comment_content, 11);
    }

    public final FrameLayout avatarLayout;

    public final TextView blogContent;

    public final ImageView blogImage;

    public final RelativeLayout blogLayout;

    public final ImageView commentImage;

    public final ItemTitleNewBinding includeTitle;

    public final TextView nickname;

    public final TextView replayText;

    public final TextView title;

    public final TextView tvCommentContent;

    public final TextView tvCommentTime;

    /**
     * Bit 0x1 means the included title reported a change, and 0x2 means a full invalidate. The
     * starting -1 is overwritten by the constructor's invalidateAll, and every access holds the
     * lock on this.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout rootLayout;

    public ActivityNotificationCommentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; slot 0 is the included title, matching
        // case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes,
                sViewsWithIds);
        this.avatarLayout = (FrameLayout) bindings[6];
        this.blogContent = (TextView) bindings[5];
        this.blogImage = (ImageView) bindings[3];
        this.blogLayout = (RelativeLayout) bindings[2];
        this.commentImage = (ImageView) bindings[7];
        this.includeTitle = (ItemTitleNewBinding) bindings[1];
        // Ties the child binding to this one so that it is handled together with this binding.
        setContainedBinding(this.includeTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root; setRootTag below then attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);
        this.nickname = (TextView) bindings[8];
        this.replayText = (TextView) bindings[10];
        this.title = (TextView) bindings[4];
        this.tvCommentContent = (TextView) bindings[11];
        this.tvCommentTime = (TextView) bindings[9];
        setRootTag(root);
        // Schedules the first bind, since nothing has been bound yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        // The child is invalidated too, so its first bind also runs when this one is rebound.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending if either this binding's flags or the included title's are
        // set.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // This layout declares no variables, so every id is rejected.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((ItemTitleNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks this binding dirty; returning true tells the caller a rebind is
     * needed, and any other id is ignored.
     */
    private boolean onChangeIncludeTitle(ItemTitleNewBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during execution sets
        // fresh flags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included title's pending bindings as part of this pass.
        executeBindingsOn(includeTitle);
    }

    public static ActivityNotificationCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNotificationCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityNotificationCommentBinding)DataBindingUtil.<ActivityNotificationCommentBinding>inflate(inflater, R.layout.activity_notification_comment, root, attachToRoot, bindingComponent);
    }
    public static ActivityNotificationCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNotificationCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the tag check below still applies.
        return bind(inflater.inflate(R.layout.activity_notification_comment, null, false), bindingComponent);
    }
    public static ActivityNotificationCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNotificationCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs, or has no tag at all, throws before any field is read.
        if (!"layout/activity_notification_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotificationCommentBinding(bindingComponent, view);
    }
}
