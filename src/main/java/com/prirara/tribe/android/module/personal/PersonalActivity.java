/*
 * Shows a member's profile as a RecyclerView list whose first item is a header, followed either by
 * that member's blog posts, loaded page by page, or by a single bio item. Loading starts in
 * initData, which asks the presenter for the member. getPersonSuccess then requests page 0, and
 * getBlogSuccess rebuilds or extends the list, while scrolling asks for more pages through
 * onLoadMore. The header and item binders report taps through the PersonalClickEventListener
 * methods, which call the presenter or open other screens. Presenter callbacks then update the
 * shared mUser and redraw the adapter. Curator and Leader roles get an operating popup with like
 * and feature dialogs before sharing.
 */
package com.prirara.tribe.android.module.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityPersonalBinding;
import com.prirara.tribe.android.databinding.DialogFeatureLayoutBinding;
import com.prirara.tribe.android.databinding.DialogLikeLayoutBinding;
import com.prirara.tribe.android.databinding.PopOperatingBinding;
import com.prirara.tribe.android.event.LikeBlogEvent;
import com.prirara.tribe.android.event.MemberProfileUpdateEvent;
import com.prirara.tribe.android.model.data.FeatureData;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.base.MagicTribeActivity;
import com.prirara.tribe.android.module.personal.adapter.PersonalBioViewBinder;
import com.prirara.tribe.android.module.personal.adapter.PersonalHeaderViewBinder;
import com.prirara.tribe.android.module.personal.adapter.PersonalItemViewBinder;
import com.prirara.tribe.android.module.personal.model.PersonalBioViewModel;
import com.prirara.tribe.android.module.personal.model.PersonalHeaderViewModel;
import com.prirara.tribe.android.module.personal.model.PersonalItemViewModel;
import com.prirara.tribe.android.module.personal.presenter.IPersonalPresenter;
import com.prirara.tribe.android.module.personal.presenter.impl.PersonalPresenterImpl;
import com.prirara.tribe.android.module.personal.view.IPersonalView;
import com.prirara.tribe.android.ui.widget.SharePopupWindow;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.NewTaskUtil;
import com.prirara.tribe.android.util.RxBus;
import com.prirara.tribe.android.util.layoutmanager.RecyclerViewNoBugLinearLayoutManager;
import com.prirara.tribe.android.util.listener.OnRecyclerViewLoadMoreListener;
import com.prirara.tribe.android.util.listener.ShareListener;
import com.prirara.tribe.android.util.listener.ShareQQListener;
import com.prirara.tribe.android.util.rx.RxViewUtil;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Bundler generates the launcher for this screen and copies mUserId in from the intent and back
 * out to saved state.
 */
@RequireBundler
public class PersonalActivity extends MagicTribeActivity<ActivityPersonalBinding, IPersonalPresenter>
        implements IPersonalView, PersonalClickEventListener {

    /**
     * mItems backs this adapter. After a first page arrives, index 0 holds the header and the rest
     * holds either blog items or one bio item.
     */
    MultiTypeAdapter mAdapter;
    /**
     * Id of the member whose profile is shown. As both an argument and saved state, it survives
     * activity recreation through onSaveInstanceState and onRestoreInstanceState.
     */
    @State
    @Arg
    String mUserId;
    Items mItems;
    /**
     * Every blog item loaded so far, across all pages, so onLogClick can rebuild the log tab after
     * the bio tab without a new request.
     */
    ArrayList<PersonalItemViewModel> mBlogList;

    /**
     * Running sum of vertical scroll deltas in pixels, used only to fade in the title background.
     */
    private int mScrollY;
    /**
     * Zero-based index of the last page requested; getBlogSuccess reads it to choose between
     * replacing and appending.
     */
    private int mPage = 0;
    /**
     * Next value for PersonalItemViewModel.position; it counts across pages and resets only when
     * page 0 arrives.
     */
    private int lastAddPosition = 0;
    private Member mUser;
    /**
     * Blocks onLoadMore. It is true while page 0 is pending and after any page shorter than 20
     * blogs.
     */
    private boolean mNoMoreData;
    /**
     * The same listener is handed to share popups and to Tencent.onActivityResultData, so QQ
     * results reach the object that started the share.
     */
    private IUiListener mQQListener = new ShareQQListener();

    /**
     * True while the bio tab is shown; onLoadMore skips paging then because blog items are not in
     * the list.
     */
    private boolean showBio;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void setView() {
        // Records a profile-opened analytics event keyed by the shown member's id.
        Map<String, Object> props = new HashMap<>();
        props.put("memberId", mUserId);
        MagicTribeUtil.postMixPanel("PROFILE_CLICKED", props);

        // Starts fully transparent; onScrolled raises it as the list moves.
        mBinding.titleBg.setAlpha(0);
        mBinding.personalList.addOnScrollListener(new OnRecyclerViewLoadMoreListener(OnRecyclerViewLoadMoreListener.LAYOUT_MANAGER_TYPE.LINEAR) {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mScrollY += dy;
                // Scroll is converted to dp, capped at 80 dp and scaled to at most 0.9. With
                // density 2, 80 px gives 40 dp, so 40/80 × 0.9 = 0.45; 160 px or more gives 0.9.
                float alpha = (float) (Math.min((mScrollY / getResources().getDisplayMetrics().density), 80) / 80.0) * 0.9f;
                mBinding.titleBg.setAlpha(alpha);
            }

            @Override
            public void onLoadMore() {
                // Loads no further pages until the member is known, while the bio tab is showing,
                // while the first page is loading, or once a short page has marked the end of the
                // list.
                if (mUser != null && !showBio && !mNoMoreData) {
                    // The page index is raised before the request so getBlogSuccess sees a nonzero
                    // mPage and appends instead of clearing.
                    mPage++;
                    mPresenter.getBlog(mUser.id, mPage);
                }
            }
        });
        RxViewUtil.clicks(mBinding.logout).subscribe(v -> onLogout());
        RxViewUtil.clicks(mBinding.back).subscribe(v -> finish());

        // Needed for the @Subscribe method onMemberProfileUpdateEvent to receive events posted on
        // RxBus.
        RxBus.get().register(this);
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg field mUserId from the launching intent's extras.
        Bundler.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the @State field mUserId into the bundle so a recreated activity can reload the
        // same member.
        Bundler.saveState(this, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Bundler.restoreState(this, savedInstanceState);
    }

    @Override
    protected IPersonalPresenter bindPresenter() {
        // A new presenter per activity instance; every network action on this screen goes through
        // it.
        return new PersonalPresenterImpl<>();
    }

    @Override
    protected void initData() {
        mBlogList = new ArrayList<>();
        mItems = new Items();
        mAdapter = new MultiTypeAdapter();
        // Three item types map to their binders; the header and blog binders get this activity as
        // their click listener.
        mAdapter.register(PersonalHeaderViewModel.class, new PersonalHeaderViewBinder(this));
        mAdapter.register(PersonalItemViewModel.class, new PersonalItemViewBinder(this));
        mAdapter.register(PersonalBioViewModel.class, new PersonalBioViewBinder());

        mBinding.personalList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        mBinding.personalList.setAdapter(mAdapter);
        mAdapter.setItems(mItems);
        mQQListener = new ShareQQListener();

        // The Weibo handler is registered and stored via setWbHandler so showSharePopup can fetch
        // it with getWbHandler.
        WbShareHandler wbHandler = new WbShareHandler(this);
        wbHandler.registerApp();
        setWbHandler(wbHandler);

        // Starts the load chain: getPersonSuccess follows, and it requests the first blog page.
        mPresenter.getPerson(mUserId);
    }

    /**
     * Asks for confirmation in a dialog that only its two buttons can close. "Yes" leaves the
     * logout itself to the presenter.
     */
    public void onLogout() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_logout, null);
        Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        v.findViewById(R.id.no).setOnClickListener(view -> dialog.dismiss());
        v.findViewById(R.id.yes).setOnClickListener(view -> {
            mPresenter.logout();
        });
    }

    /**
     * The header model is redrawn from mUser, so follow changes only need a full adapter refresh.
     * Nothing happens if index 0 is not the header.
     */
    private void updateMember() {
        Object obj = mItems.get(0);
        if (obj instanceof PersonalHeaderViewModel) {
            PersonalHeaderViewModel header = (PersonalHeaderViewModel) obj;
            header.member = mUser;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getPersonSuccess(Member user) {
        mUser = user;
        // The logout button appears only when the shown member's id equals the signed-in member_id
        // stored in shared preferences.
        String userId = MagicTribeApplication.getSharedPreference().getString("member_id");
        if (mUser.id.equals(userId)) {
            mBinding.logout.setVisibility(View.VISIBLE);
        } else {
            mBinding.logout.setVisibility(View.GONE);
        }

        // the first page is requested again, so the list restarts; paging waits for its result
        mPage = 0;
        mNoMoreData = true;
        mPresenter.getBlog(user.id, 0);
    }

    @Override
    public void followSuccess() {
        // The local member is adjusted by one instead of being fetched again. For example, 41
        // followers become 42 after a follow and return to 41 after an unfollow.
        mUser.isFollowing = true;
        mUser.followersCount += 1;
        updateMember();
    }

    @Override
    public void unfollowSuccess() {
        mUser.isFollowing = false;
        mUser.followersCount -= 1;
        updateMember();
    }

    @Override
    public void getBlogSuccess(List<Blog> blogs) {
        // A page 0 result replaces the whole list and restarts positions at 0 with a fresh header
        // bound to mUser; later pages only append.
        if (mPage == 0) {
            mItems.clear();
            mBlogList.clear();
            lastAddPosition = 0;

            PersonalHeaderViewModel headerModel = new PersonalHeaderViewModel();
            headerModel.member = mUser;
            mItems.add(headerModel);
        }
        ArrayList<PersonalItemViewModel> list = new ArrayList<>();
        for (Blog blog : blogs) {
            PersonalItemViewModel blogModel = new PersonalItemViewModel();
            blogModel.blog = blog;
            // Positions continue across pages. With 20 blogs per page, the first page takes 0–19
            // and the second starts at 20.
            blogModel.position = lastAddPosition++;

            list.add(blogModel);
        }
        // A page of 20 is read as a full page. For example, 19 blogs set mNoMoreData and stop
        // onLoadMore, while exactly 20 allow one more request, which may come back empty.
        mNoMoreData = blogs.size() < 20;
        mBlogList.addAll(list);
        // New items go both to mBlogList, for later tab switches, and to the visible list.
        mItems.addAll(list);
        mAdapter.setItems(mItems);
        mAdapter.notifyDataSetChanged();

        // The reputation task runs only when the viewer is looking at their own profile.
        if (mUserId.equals(MagicTribeApplication.getSharedPreference().getString("member_id"))) {
            NewTaskUtil.reputation(this);
        }
    }

    @Override
    public void addFeatureSuccess() {
        showMsg(R.string.feature_success);
    }

    @Override
    public void addLikeSuccess() {
        showMsg(R.string.like_success);
    }

    @Override
    @Subscribe
    public void onMemberProfileUpdateEvent(MemberProfileUpdateEvent event) {
        // Fetching the member again also restarts the blog list, because getPersonSuccess requests
        // page 0.
        mPresenter.getPerson(mUserId);
    }

    /**
     * Redraws every item after a like and posts LikeBlogEvent so other RxBus subscribers can
     * react. The animation plays only when the presenter asks for it.
     */
    @Override
    public void likeSuccess(boolean showAnimation) {
        if (showAnimation) {
            playLikeAnimation();
        }
        mAdapter.notifyDataSetChanged();
        NewTaskUtil.like(this);
        RxBus.get().post(new LikeBlogEvent());
    }

    @Override
    public void unlikeSuccess() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLikeClick(PersonalItemViewModel model) {
        Map<String, Object> props = new HashMap<>();
        props.put("title", model.blog.title);
        // position is the running index set in getBlogSuccess, which gives analytics the item's
        // place in the feed.
        props.put("position", model.position);
        MagicTribeUtil.postMixPanel("LIKE_CLICKED_IN_FEED", props);
        // The current liked flag decides the direction, so one button both likes and unlikes.
        if (model.blog.liked) {
            mPresenter.unlike(model);
        } else {
            mPresenter.like(model);
        }
    }

    @Override
    public void onBioClick() {
        // Swaps the list to the header plus one bio item built from mUser.bio. Loaded blog items
        // stay in mBlogList.
        showBio = true;
        // The cast assumes index 0 holds the header, which getBlogSuccess places there on page 0.
        PersonalHeaderViewModel header = (PersonalHeaderViewModel) mItems.get(0);
        header.showBio = true;
        mItems.clear();
        mItems.add(header);
        PersonalBioViewModel bio = new PersonalBioViewModel();
        bio.bio = mUser.bio;

        mItems.add(bio);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLogClick() {
        showBio = false;
        PersonalHeaderViewModel header = (PersonalHeaderViewModel) mItems.get(0);
        header.showBio = false;
        mItems.clear();
        mItems.add(header);
        // Restores every loaded page from mBlogList in load order below the same header instance.
        mItems.addAll(mBlogList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(PersonalItemViewModel model) {
        Bundler.blogDetailActivity(model.blog).start(this);
    }

    @Override
    public void onAvatarClick() {
        Bundler.editProfileActivity(mUser).start(this);
    }

    @Override
    public void onCommentClick(PersonalItemViewModel model) {
        Bundler.blogDetailActivity(model.blog).mFromComment(true).start(this);
    }

    @Override
    public void onLinkClick(Blog item) {
        Bundler.webViewActivity(item.linkTitle, item.link).start(this);
    }

    @Override
    public void onFollowLayoutClick() {
        // The boolean tells the follow screen which list to show: true from the follow layout,
        // false from the fans layout.
        Bundler.followActivity(mUserId, true).start(this);
    }

    @Override
    public void onFansLayoutClick() {
        Bundler.followActivity(mUserId, false).start(this);
    }

    @Override
    public void onFollowClick() {
        if (!mUser.isFollowing) {
            mPresenter.follow(mUser.id);

            Map<String, Object> props = new HashMap<>();
            props.put("memberId", mUser.id);
            MagicTribeUtil.postMixPanel("FOLLOW_CLICKED", props);
        } else {
            mPresenter.unfollow(mUser.id);
        }
    }

    @Override
    public void onMoreClick(Blog item) {
        // Curator and Leader roles first get the operating popup; every other role goes straight
        // to sharing.
        String role = MagicTribeApplication.getRole();
        if ("Curator".equals(role) || "Leader".equals(role)) {
            popupOperating(item);
        } else {
            showSharePopup(item);
        }
    }


    public void popupOperating(Blog item) {
        // A full-screen popup; tapping anywhere on its root closes it.
        PopupWindow operatingWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        PopOperatingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_operating, null, false);
        operatingWindow.setContentView(binding.getRoot());// 设置窗口内容
        operatingWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        operatingWindow.showAtLocation(mBinding.getRoot(), Gravity.NO_GRAVITY, 0, 0);

        binding.getRoot().setOnClickListener(view -> operatingWindow.dismiss());
        binding.shareText.setOnClickListener(view -> {
            operatingWindow.dismiss();
            showSharePopup(item);
        });
        // The admin-like option is offered only to Leader; Curator still sees share and feature.
        if ("Leader".equals(MagicTribeApplication.getRole())) {
            binding.likeText.setVisibility(View.VISIBLE);
            binding.likeText.setOnClickListener(view -> {
                showAdminLikeDialog(item);
                operatingWindow.dismiss();
            });
        } else {
            binding.likeText.setVisibility(View.GONE);
        }
        binding.featureText.setOnClickListener(view -> {
            showFeatureDialog(item);
            operatingWindow.dismiss();
        });
        binding.cancel.setOnClickListener(view -> operatingWindow.dismiss());
    }

    public void showAdminLikeDialog(Blog item) {
        Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setCanceledOnTouchOutside(false);
        DialogLikeLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_like_layout, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        binding.cancelText.setOnClickListener(view -> dialog.dismiss());
        // Spinner positions 0–3 map to these counts; for example, position 2 adds 30 likes. The
        // spinner must not offer more than four entries.
        int[] likeSelection = {10, 20, 30, 50};
        binding.okText.setOnClickListener(view -> {
            dialog.dismiss();
            int likeCount = likeSelection[binding.daySpinner.getSelectedItemPosition()];
            mPresenter.addLikes(item.id, likeCount);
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
            // duration in seconds, one day per spinner step
            int time = (binding.daySpinner.getSelectedItemPosition() + 1) * 24 * 3600;
            // Together with the duration above, position 2 on the day spinner gives 3 × 86400 =
            // 259200 seconds. Type position 1 picks "Super".
            int typePos = binding.typeSpinner.getSelectedItemPosition();
            String[] types = {"Normal", "Super", "Banner"};
            String type = types[typePos];

            FeatureData data = new FeatureData();
            data.featuredType = type;
            data.featuredDuration = time;

            mPresenter.addFeatured(item.id, time, type);
        });
    }

    public void showSharePopup(Blog item) {
        // The share listener receives the QQ listener, the WeChat API, the blog link and title,
        // and the Weibo handler; the blog id is passed alongside.
        SharePopupWindow popupWindow = new SharePopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOnShareListener(
                new ShareListener(this,
                        mQQListener,
                        MagicTribeApplication.getWechatApi(),
                        item.link,
                        getWbHandler(),
                        item.title), item.id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ results are passed on to mQQListener only when the returned result is RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mQQListener);
        }
    }
}
