/*
 * Shows one comment notification: an excerpt of the commented blog post (title, text and first
 * image), plus the commenter's name, avatar, comment and the comment's time. mNotificationItem is
 * filled from the launch extras by Bundler.inject and carried through saved instance state, and
 * every other method reads it. Taps open the blog, the commenter's profile or the reply screen. A
 * reply that returns RESULT_OK closes this screen.
 */
package com.prirara.tribe.android.module.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityNotificationCommentBinding;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.BlogData;
import com.prirara.tribe.android.model.entity.BlogType;
import com.prirara.tribe.android.model.entity.NotificationItem;
import com.prirara.tribe.android.module.base.MagicTribeActivity;
import com.prirara.tribe.android.module.base.presenter.IPresenter;
import com.prirara.tribe.android.util.GlideUtil;
import com.prirara.tribe.android.util.TimeUtils;
import com.prirara.tribe.android.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.util.List;

@RequireBundler
public class NotificationCommentActivity
        extends MagicTribeActivity<ActivityNotificationCommentBinding, IPresenter> {

    /**
     * Filled from the launch extras and from saved state. It and its post, operator and comment
     * are read without null checks, so they must be set before initData runs.
     */
    @Arg
    @State
    NotificationItem mNotificationItem;

    /**
     * Request code that ties the reply screen's result back to onActivityResult.
     */
    private static final int COMMENT_REQUEST = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_comment;
    }

    @Override
    protected void initInjector() {
        // Copies mNotificationItem from the launch intent's extras into the field.
        Bundler.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the item into outState so a recreated screen can restore it in
        // onRestoreInstanceState.
        Bundler.saveState(this, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Bundler.restoreState(this, savedInstanceState);
    }

    @Override
    protected void setView() {
        // The title bar's next button has no use on this screen.
        mBinding.includeTitle.next.setVisibility(View.GONE);
        RxViewUtil.clicks(mBinding.includeTitle.backImage)
                  .subscribe(ignored -> onBackPressed());
        RxViewUtil.clicks(mBinding.replayText)
                  .subscribe(ignored -> gotoReplyView());

        RxViewUtil.clicks(mBinding.blogLayout)
                  .subscribe(ignored -> onBlogClick());

        RxViewUtil.clicks(mBinding.commentImage)
                  .subscribe(ignored -> gotoPersonActivity(mNotificationItem));
    }

    @Override
    protected void initData() {
        mBinding.includeTitle.title.setText(R.string.notification_comment_title);
        Blog blog = mNotificationItem.post;
        mBinding.title.setText(blog.title);
        List<BlogData> content = blog.content;
        StringBuilder blogContent = new StringBuilder();
        for(BlogData data : content) {
            // The tag marks that an image is already shown, so only the first IMAGE entry is
            // loaded into blogImage. Later IMAGE entries are left out of the text.
            if(BlogType.IMAGE.toString().equals(data.type) && mBinding.blogImage.getTag() == null) {
                mBinding.blogImage.setVisibility(View.VISIBLE);
                GlideUtil.displayImage(mBinding.blogImage, data.data);
                mBinding.blogImage.setTag(data.data);
            }else if (!BlogType.IMAGE.toString().equals(data.type)) {
                // Text entries are joined with no separator: text a, then an image, then text b
                // gives ab.
                blogContent.append(data.data);
            }
        }
        mBinding.blogContent.setText(blogContent.toString());

        mBinding.nickname.setText(mNotificationItem.operator.nickName);
        mBinding.tvCommentContent.setText(mNotificationItem.comment.content);
        mBinding.tvCommentTime.setText(TimeUtils.friendlyTime(mNotificationItem.comment.createdAt));

        GlideUtil.displayAvatarImage(mBinding.commentImage, mNotificationItem.operator.avatarUrl);
    }

    private void onBlogClick(){
        Bundler.blogDetailActivity(mNotificationItem.post)
                .start(this);
    }

    public void gotoReplyView() {
        // Passes the post id and the comment id so the reply is made to this comment, and waits
        // for its result under COMMENT_REQUEST.
        Intent intent = Bundler.writeCommentActivity(mNotificationItem.post.id, mNotificationItem.comment.id).intent(this);
        startActivityForResult(intent, COMMENT_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply started here closes the screen; a cancelled reply leaves it
        // open.
        if (resultCode == Activity.RESULT_OK && requestCode == COMMENT_REQUEST) {
            finish();
        }
    }

    private void gotoPersonActivity(NotificationItem item) {
        // The operator must be non-null here, because its id is read directly.
        Bundler.personalActivity(item.operator.id)
                .start(this);
    }

}
