/*
 * Shows one blog post as a list of typed rows in a RecyclerView, with a bottom bar for like,
 * collect, comment and share, plus an edit menu for some users. The post comes in as a Bundler
 * argument, and initData asks the presenter for a fresh copy. The presenter answers through
 * getBlogSuccess, which stores it in mBlog and rebuilds every row via BlogDetailDataHelper in
 * updateUI. Like, unlike, collect and uncollect results change mBlog in place and redraw, and like
 * changes are also broadcast on RxBus. An UpdateBlogEvent for the same post triggers a reload, and
 * a READ_POST timing event starts on each successful load and is sent at most once per load.
 */
package com.prirara.tribe.android.module.blogdetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityShowBlogBinding;
import com.prirara.tribe.android.databinding.DialogFeatureLayoutBinding;
import com.prirara.tribe.android.databinding.DialogLikeLayoutBinding;
import com.prirara.tribe.android.event.LikeBlogEvent;
import com.prirara.tribe.android.event.OnHomeKeyPressedEvent;
import com.prirara.tribe.android.event.UnLikeBlogEvent;
import com.prirara.tribe.android.event.UpdateBlogEvent;
import com.prirara.tribe.android.model.data.FeatureData;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.Like;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.base.MagicTribeActivity;
import com.prirara.tribe.android.module.blogdetail.binder.BlogContentViewBinder;
import com.prirara.tribe.android.module.blogdetail.binder.BlogFooterViewBinder;
import com.prirara.tribe.android.module.blogdetail.binder.BlogHeaderViewBinder;
import com.prirara.tribe.android.module.blogdetail.binder.BlogLikeViewBinder;
import com.prirara.tribe.android.module.blogdetail.binder.BlogLinkViewBinder;
import com.prirara.tribe.android.module.blogdetail.binder.BlogSeparateViewBinder;
import com.prirara.tribe.android.module.blogdetail.binder.BlogTagViewBinder;
import com.prirara.tribe.android.module.blogdetail.binder.CommentFooterViewBinder;
import com.prirara.tribe.android.module.blogdetail.binder.CommentHeaderViewBinder;
import com.prirara.tribe.android.module.blogdetail.binder.WriteCommentViewBinder;
import com.prirara.tribe.android.module.blogdetail.model.BlogContentViewModel;
import com.prirara.tribe.android.module.blogdetail.model.BlogFooterViewModel;
import com.prirara.tribe.android.module.blogdetail.model.BlogHeaderViewModel;
import com.prirara.tribe.android.module.blogdetail.model.CommentFooterViewModel;
import com.prirara.tribe.android.module.blogdetail.model.CommentHeaderViewModel;
import com.prirara.tribe.android.module.blogdetail.model.LikeViewModel;
import com.prirara.tribe.android.module.blogdetail.model.LinkViewModel;
import com.prirara.tribe.android.module.blogdetail.model.SeparateViewModel;
import com.prirara.tribe.android.module.blogdetail.model.TagViewModel;
import com.prirara.tribe.android.module.blogdetail.model.WriteCommentViewModel;
import com.prirara.tribe.android.module.blogdetail.presenter.IBlogDetailPresenter;
import com.prirara.tribe.android.module.blogdetail.presenter.impl.BlogDeatailPresenterImpl;
import com.prirara.tribe.android.module.blogdetail.view.IBlogDetailView;
import com.prirara.tribe.android.module.webview.WebViewActivity;
import com.prirara.tribe.android.ui.widget.MenuPopupWindow;
import com.prirara.tribe.android.ui.widget.SharePopupWindow;
import com.prirara.tribe.android.util.DisplayUtil;
import com.prirara.tribe.android.util.GlideUtil;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.NewTaskUtil;
import com.prirara.tribe.android.util.RecyclerViewUtil;
import com.prirara.tribe.android.util.RxBus;
import com.prirara.tribe.android.util.layoutmanager.RecyclerViewNoBugLinearLayoutManager;
import com.prirara.tribe.android.util.listener.ShareListener;
import com.prirara.tribe.android.util.listener.ShareQQListener;
import com.prirara.tribe.android.util.rx.RxViewUtil;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Serves both as the view the presenter reports back to and as the click listener every row binder
 * receives, so clicks from the list and server results all act on the same mBlog.
 */
@RequireBundler
public class BlogDetailActivity extends MagicTribeActivity<ActivityShowBlogBinding, IBlogDetailPresenter> implements IBlogDetailView, BlogClickEventListener {

    @Arg
    @State
    Blog mBlog;
    private BlogDetailDataHelper mDataHelper;

    private MultiTypeAdapter mAdapter;

    /**
     * Optional argument; when true, every successful load scrolls the list to the row just after
     * the write-comment row instead of the top.
     */
    @Arg
    @Required(false)
    @State
    boolean mFromComment;

    /**
     * Request code shared by commentClicked, which starts the comment screen, and
     * onActivityResult, which recognises its return.
     */
    private static final int COMMENT = 240;
    /**
     * True from a successful load until postReadPostEvent sends the event, which keeps stop and
     * home-key paths from sending it twice.
     */
    private boolean isReadPostStarted;
    /**
     * The same listener goes to the Tencent result hook and to ShareListener, so QQ share results
     * come back to one place.
     */
    private IUiListener mQQListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_blog;
    }

    @Override
    protected void setView() {
        super.setView();
        // The lambdas read mBlog when clicked, not when subscribed, so they use the latest loaded
        // post.
        RxViewUtil.clicks(mBinding.backImage).subscribe(aVoid -> onBackPressed());
        RxViewUtil.clicks(mBinding.share).subscribe(aVoid -> shareClicked());
        RxViewUtil.clicks(mBinding.writeComment).subscribe(aVoid -> commentClicked());
        RxViewUtil.clicks(mBinding.avatarCover).subscribe(aVoid -> avatarClicked(mBlog.author.id, "AUTHOR_PROFILE_CLICKED_BOTTOM"));
        RxViewUtil.clicks(mBinding.collect).subscribe(aVoid -> collectClicked());
        RxViewUtil.clicks(mBinding.likeImage).subscribe(aVoid -> likeClicked("LIKE_CLICKED_IN_POST_BOTTOM"));
        RxViewUtil.clicks(mBinding.more).subscribe(aVoid -> showMoreDialog());
    }

    @Override
    protected void initData() {
        super.initData();
        // The helper turns a Blog into row models, and each model class it produces is matched to
        // the binder registered below by class.
        mDataHelper = new BlogDetailDataHelper();
        mAdapter = new MultiTypeAdapter();
        mPresenter.getBlog(mBlog.id);
        mAdapter.register(BlogHeaderViewModel.class, new BlogHeaderViewBinder(this));
        mAdapter.register(LinkViewModel.class, new BlogLinkViewBinder(this));
        mAdapter.register(BlogContentViewModel.class, new BlogContentViewBinder(this));
        mAdapter.register(SeparateViewModel.class, new BlogSeparateViewBinder(this));
        mAdapter.register(LikeViewModel.class, new BlogLikeViewBinder(this));
        mAdapter.register(TagViewModel.class, new BlogTagViewBinder(this));
        mAdapter.register(CommentHeaderViewModel.class, new CommentHeaderViewBinder(this));
        mAdapter.register(CommentFooterViewModel.class, new CommentFooterViewBinder(this));
        mAdapter.register(WriteCommentViewModel.class, new WriteCommentViewBinder(this));
        mAdapter.register(BlogFooterViewModel.class, new BlogFooterViewBinder(this));
        mBinding.recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        // Registration lets the @Subscribe methods below receive UpdateBlogEvent and
        // OnHomeKeyPressedEvent.
        RxBus.get().register(this);
        // The Weibo handler is created and registered here so shareClicked can hand it to
        // ShareListener later.
        setWbHandler(new WbShareHandler(this));
        getWbHandler().registerApp();
        mQQListener = new ShareQQListener();
    }

    @Override
    protected IBlogDetailPresenter bindPresenter() {
        return new BlogDeatailPresenterImpl();
    }

    @Override
    protected void initInjector() {
        // Sets mBlog and mFromComment from the launching intent's extras before setView and
        // initData use them.
        Bundler.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the @State fields into the bundle so a recreated activity gets the same post and
        // mode back.
        Bundler.saveState(this, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Bundler.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the following inject reads the new arguments, then the new
        // post id is loaded.
        setIntent(intent);
        Bundler.inject(this);
        mPresenter.getBlog(mBlog.id);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Opening an image preview or a web link from the post leaves the read timing running; any
        // other stop sends it.
        if (!MagicTribeApplication.isTopActivity(ImagePreviewActivity.class) && !MagicTribeApplication.isTopActivity(WebViewActivity.class)) {
            postReadPostEvent();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the Tencent SDK first for QQ share callbacks; only a
        // successful return from the comment screen reloads the post so the new comment appears.
        Tencent.onActivityResultData(requestCode, resultCode, data, mQQListener);
        if (resultCode == Activity.RESULT_OK && requestCode == COMMENT) {
            mPresenter.getBlog(mBlog.id);
        }
    }

    private void updateUI(Blog blog) {
        // The two header layouts exclude each other: a non-empty backgroundImageUrl shows the
        // image layout and hides the title layout, while null or "" does the reverse.
        boolean isShowBackgroundImage = !TextUtils.isEmpty(blog.backgroundImageUrl);
        mBinding.backgroundImageLayout.setVisibility(isShowBackgroundImage ? View.VISIBLE : View.GONE);
        mBinding.titleBackgroundLayout.setVisibility(isShowBackgroundImage ? View.GONE : View.VISIBLE);
        mBinding.bottomLayout.setVisibility(View.VISIBLE);
        mBinding.likeImage.setVisibility(View.VISIBLE);
        GlideUtil.displayImage(mBinding.backgroundImage, blog.backgroundImageUrl);
        GlideUtil.displayAvatarImage(mBinding.avatar, blog.author.avatarUrl);
        mBinding.collect.setText(blog.collected ? R.string.already_collect : R.string.collect);
        mBinding.collect.setCompoundDrawablesWithIntrinsicBounds(0, blog.collected ? R.drawable.ic_collect : R.drawable.ic_collect_normal, 0, 0);
        mBinding.likeImage.setBackground(MagicTribeUtil.getDrawable(blog.liked ? R.drawable.ic_like_blog : R.drawable.ic_unlike_blog));
        // The more button shows for the Leader role or when the post author's id equals the stored
        // member_id.
        boolean isCanEdit = "Leader".equals(MagicTribeApplication.getRole()) || TextUtils.equals(blog.author.id, MagicTribeApplication.getSharedPreference().getString("member_id"));
        mBinding.more.setVisibility(isCanEdit ? View.VISIBLE : View.GONE);
        // Rows are rebuilt from the whole blog and the list fully refreshed on every call,
        // including after like and unlike.
        mAdapter.setItems(mDataHelper.parseBlogItems(blog));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBlogSuccess(Blog blog) {
        // Each success starts a new READ_POST timer and marks it started so postReadPostEvent can
        // send it later.
        NewTaskUtil.readPost(this, blog);
        MagicTribeApplication.getMixPanel().timeEvent("READ_POST");
        isReadPostStarted = true;
        mBlog = blog;
        updateUI(blog);
        if (mFromComment) {
            // Finds the first WriteCommentViewModel row and, after 500 ms, moves to the row after
            // it; for example a match at index 6 moves to 7. With no such row nothing scrolls.
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                if (mAdapter.getItems().get(i) instanceof WriteCommentViewModel) {
                    int finalI = i;
                    mBinding.recyclerView.postDelayed(() -> RecyclerViewUtil.moveToPosition(mBinding.recyclerView, finalI + 1), 500);
                    break;
                }
            }
        } else {
            // Reloads from events or comment results also land at the top unless mFromComment is
            // set.
            mBinding.recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void collectSuccess() {
        // Only the flag and the collect button change; the list is not rebuilt.
        mBlog.collected = true;
        mBinding.collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_collect, 0, 0);
        mBinding.collect.setText(R.string.already_collect);
    }

    @Override
    public void deleteCollectSuccess() {
        mBlog.collected = false;
        mBinding.collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_collect_normal, 0, 0);
        mBinding.collect.setText(R.string.collect);
    }

    @Override
    public void likeSuccess(boolean showAnimation) {
        // After the server accepts the like, a local Like built from the stored member id and
        // avatar is appended and the count bumped, so the like row shows the current user without
        // a reload before the redraw, animation and broadcast.
        NewTaskUtil.like(this);
        if (mBlog != null) {
            mBlog.liked = true;
            mBlog.likesCount++;
            Like like = new Like();
            like.postId = mBlog.id;
            like.memberId = MagicTribeApplication.getSharedPreference().getString("member_id");
            Member me = new Member();
            me.avatarUrl = MagicTribeApplication.getSharedPreference().getString("member_avatar");
            me.id = MagicTribeApplication.getSharedPreference().getString("member_id");
            like.performedBy = me;
            mBlog.likes.add(like);
            updateUI(mBlog);
            if (showAnimation) {
                super.playLikeAnimation();
            }
            RxBus.get().post(new LikeBlogEvent(mBlog));
        }
    }

    @Override
    public void unlikeSuccess() {
        if (mBlog != null) {
            mBlog.liked = false;
            // The loop does not break, so the last like matching the current member is the one
            // removed; at most one entry goes.
            int delit = -1;
            for (int i = 0; i < mBlog.likes.size(); i++) {
                Like like = mBlog.likes.get(i);
                if (MagicTribeApplication.getSharedPreference().getString("member_id").equals(like.memberId)) {
                    delit = i;
                }
            }
            if (delit != -1) {
                mBlog.likes.remove(delit);
            }
            // The count is floored at zero, so a count of 0 stays 0 instead of becoming -1.
            mBlog.likesCount = Math.max(mBlog.likesCount - 1, 0);
            updateUI(mBlog);
            RxBus.get().post(new UnLikeBlogEvent(mBlog));
        }
    }

    @Subscribe
    @Override
    public void onUpdateBlogEvent(UpdateBlogEvent updateBlogEvent) {
        // Only an update of the blog shown here reloads it; the result replaces mBlog.
        if (TextUtils.equals(updateBlogEvent.blog.id, mBlog.id)) {
            mPresenter.getBlog(updateBlogEvent.blog.id);
        }
    }

    @Subscribe
    @Override
    public void onOnHomeKeyPressedEvent(OnHomeKeyPressedEvent onHomeKeyPressedEvent) {
        // Pressing home ends the read timing just as leaving the screen does.
        postReadPostEvent();
    }

    private void showMoreDialog() {
        // Only Curator or Leader see the featured and add-likes items; the filter keeps every
        // other menu item for anyone who can open the menu.
        boolean isAdminUser = "Curator".equals(MagicTribeApplication.getRole()) || "Leader".equals(MagicTribeApplication.getRole());
        MenuPopupWindow window = new MenuPopupWindow(this, R.menu.menu_detail_more, id -> {
            switch (id) {
                case R.id.menu_add_featured:
                case R.id.menu_add_likes:
                    return isAdminUser;
                default:
                    return true;
            }
        });
        window.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_edit:
                    gotoEditView();
                    return true;
                case R.id.menu_add_featured:
                    showFeatureDialog(mBlog);
                    return true;
                case R.id.menu_add_likes:
                    showAdminLikeDialog(mBlog);
                    return true;
                default:
                    return false;
            }
        });
        // The negative offset lifts the dropdown 20 dp toward the button.
        window.showAsDropDown(mBinding.more, 0, DisplayUtil.dp2Px(-20.0F));
    }

    public void showAdminLikeDialog(Blog item) {
        Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setCanceledOnTouchOutside(false);
        DialogLikeLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_like_layout, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        binding.cancelText.setOnClickListener(view -> dialog.dismiss());
        // Spinner position indexes this table, so position 2 adds 30 likes; the spinner needs at
        // most four entries for the lookup to stay in range.
        int[] pickValues = new int[]{10, 20, 30, 50};
        binding.okText.setOnClickListener(view -> {
            dialog.dismiss();
            int value = pickValues[binding.daySpinner.getSelectedItemPosition()];
            mPresenter.addLikes(item.id, value);
        });
    }

    public void showFeatureDialog(Blog item) {
        Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setCanceledOnTouchOutside(false);
        DialogFeatureLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_feature_layout, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        binding.cancelText.setOnClickListener(view -> dialog.dismiss());
        binding.okText.setOnClickListener(view -> {
            dialog.dismiss();
            // Day position p becomes p+1 days in seconds: position 0 gives 86400, position 2 gives
            // 259200; the type spinner's position picks Normal, Super or Banner in that order.
            int time = (binding.daySpinner.getSelectedItemPosition() + 1) * 24 * 3600;
            int typePosition = binding.typeSpinner.getSelectedItemPosition();
            String[] types = new String[]{"Normal", "Super", "Banner"};
            String type = types[typePosition];
            FeatureData data = new FeatureData();
            data.featuredType = type;
            data.featuredDuration = time;
            mPresenter.addFeatured(item.id, time, type);
        });
    }

    private void gotoEditView() {
        // Opens the write screen in "edit" mode with the current post and its postType.
        Bundler.writeBlogActivity("edit", mBlog.postType).mBlog(mBlog).start(this);
    }

    private void postReadPostEvent() {
        // Sends title and postId, then clears the flag so later stops or home presses send nothing
        // until the next load restarts the timer.
        if (isReadPostStarted) {
            Map<String, Object> properties = new HashMap<>();
            properties.put("title", mBlog.title);
            properties.put("postId", mBlog.id);
            MagicTribeUtil.postMixPanel("READ_POST", properties);
            isReadPostStarted = false;
        }
    }

    /**
     * BLOG CLICKED EVENT LISTENER IMPLEMENT
     */

    /**
     * share
     */
    public void shareClicked() {
        // The current post's link, title and id go to ShareListener together with the QQ listener,
        // the WeChat API and the Weibo handler set up in initData.
        SharePopupWindow popupWindow = new SharePopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOnShareListener(new ShareListener(this, mQQListener, MagicTribeApplication.getWechatApi(), mBlog != null ? mBlog.link : "", getWbHandler(), mBlog.title), mBlog.id);
    }

    @Override
    public void avatarClicked(String id, String eventName) {
        // A null or empty event name opens the profile without logging analytics.
        Bundler.personalActivity(id).start(this);
        if (!TextUtils.isEmpty(eventName)) {
            MagicTribeUtil.postMixPanel(eventName);
        }
    }

    /**
     * like
     */
    @Override
    public void likeClicked(String eventName) {
        // Toggles by the current flag; the screen itself changes only when likeSuccess or
        // unlikeSuccess is called back, while the analytics event is logged right away.
        if (mBlog != null) {
            if (mBlog.liked) {
                mPresenter.unlike(mBlog.id);
            } else {
                mPresenter.like(mBlog.id);
            }
            Map<String, Object> properties = new HashMap<>();
            properties.put("title", mBlog.title);
            MagicTribeUtil.postMixPanel(eventName, properties);
        }
    }

    @Override
    public void linkClicked() {
        // While the web view is on top, onStop does not send the read event.
        Bundler.webViewActivity(mBlog.linkTitle, mBlog.link).start(this);
    }

    @Override
    public void keywordClicked(String tag) {
        // Logs the keyword before opening the search screen for it.
        Map<String, Object> properties = new HashMap<>();
        properties.put("keyword", tag);
        MagicTribeUtil.postMixPanel("KEYWORD_CLICKED", properties);
        Bundler.searchActivity(tag).start(this);
    }

    /**
     * comment
     */
    @Override
    public void commentClicked() {
        // The bottom comment bar writes a top-level comment, shown by passing no parent id.
        commentClicked(null);
        MagicTribeUtil.postMixPanel("COMMENT_BAR_CLICKED");
    }

    @Override
    public void commentClicked(String parentId) {
        // An empty parentId is turned into null, so "" and null both start a top-level comment;
        // the result returns through onActivityResult under COMMENT.
        Intent intent = Bundler.writeCommentActivity(mBlog.id, TextUtils.isEmpty(parentId) ? null : parentId).intent(this);
        startActivityForResult(intent, COMMENT);
    }

    /**
     * collect
     */
    public void collectClicked() {
        // Chooses collect or uncollect from the current flag; with no post loaded the click does
        // nothing.
        if (mBlog != null) {
            if (!mBlog.collected) {
                mPresenter.collect(mBlog.id);
            } else {
                mPresenter.deleteCollect(mBlog.id);
            }
        }
    }
}
