/*
 * Runs the app's main screen: a tabbed feed pager, a side drawer with a member header and topic
 * rows, a floating publish menu, a slide-up panel of unfinished tasks, and several dialogs.
 * setView wires every view, click stream and gesture and registers on RxBus, then initData asks
 * the presenter for topics and the member, whose results return through onTopicLoaded and
 * onMemberLoaded. The drawer list keeps a Member row at position 0 so that notifyItemChanged(0)
 * always refreshes the header. mIsTaskPullUp is the single record of whether the task panel is
 * expanded; setTaskView is the only writer, and updateTask, the fling gesture and the drawer close
 * all route through it.
 */
package com.prirara.tribe.android.module.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.jakewharton.rxbinding2.support.v4.view.RxViewPager;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityMainBinding;
import com.prirara.tribe.android.databinding.DialogFeedbackLayoutBinding;
import com.prirara.tribe.android.databinding.DialogInfoLayoutBinding;
import com.prirara.tribe.android.databinding.DialogTaskGuideBinding;
import com.prirara.tribe.android.databinding.ItemMainDrawerHeaderBinding;
import com.prirara.tribe.android.event.DoubleTapMainViewEvent;
import com.prirara.tribe.android.event.LikeBlogEvent;
import com.prirara.tribe.android.event.MemberProfileUpdateEvent;
import com.prirara.tribe.android.event.PublishBlogEvent;
import com.prirara.tribe.android.model.data.FeedbackData;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.BlogType;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.model.entity.NotificationCombinedResults;
import com.prirara.tribe.android.model.entity.TopicItem;
import com.prirara.tribe.android.module.base.MagicTribeActivity;
import com.prirara.tribe.android.module.feed.FeedType;
import com.prirara.tribe.android.module.main.adapter.GuideViewBinder;
import com.prirara.tribe.android.module.main.adapter.MainDrawerHeaderViewBinder;
import com.prirara.tribe.android.module.main.adapter.MainDrawerTopicViewBinder;
import com.prirara.tribe.android.module.main.adapter.MainPagerAdapter;
import com.prirara.tribe.android.module.main.adapter.MainTaskViewBinder;
import com.prirara.tribe.android.module.main.model.GuideViewModel;
import com.prirara.tribe.android.module.main.model.MainTaskViewModel;
import com.prirara.tribe.android.module.main.presenter.IMainPresenter;
import com.prirara.tribe.android.module.main.presenter.impl.MainPresenterImpl;
import com.prirara.tribe.android.module.main.view.IMainView;
import com.prirara.tribe.android.ui.widget.slidingtab.SlidingTabLayout;
import com.prirara.tribe.android.util.DisplayUtil;
import com.prirara.tribe.android.util.GlideUtil;
import com.prirara.tribe.android.util.KeyBoardUtils;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.MessageFactory;
import com.prirara.tribe.android.util.NewTaskUtil;
import com.prirara.tribe.android.util.RxBus;
import com.prirara.tribe.android.util.listener.DialogListener;
import com.prirara.tribe.android.util.rx.RxViewUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Acts as the presenter's view and as the listener for drawer topic rows, drawer open/close state
 * and task rows; other screens are started through generated Bundler builders.
 */
@RequireBundler
public class MainActivity extends MagicTribeActivity<ActivityMainBinding, IMainPresenter>
        implements IMainView,
        MainDrawerTopicViewBinder.OnActionListener,
        DrawerLayout.DrawerListener,
        MainTaskViewBinder.OnTaskListener {

    /**
     * Drawer list data shared with mDrawerAdapter; every rebuild puts a Member first, so index 0
     * is the header row.
     */
    private final MultiTypeAdapter mDrawerAdapter = new MultiTypeAdapter();
    private final Items mItems = new Items();
    private MainPagerAdapter mPagerAdapter;
    /**
     * True while the task panel is expanded; starts false, matching the upward arrow set in
     * setView.
     */
    private boolean mIsTaskPullUp;
    private MultiTypeAdapter mTaskAdapter;
    private Items mTaskItems;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Task adapter and list exist before setView runs, because setView registers the binder and
     * attaches them.
     */
    public MainActivity() {
        mTaskAdapter = new MultiTypeAdapter();
        mTaskItems = new Items();
    }

    @Override
    protected IMainPresenter bindPresenter() {
        return new MainPresenterImpl();
    }

    @Override
    protected void setView() {
        // A double click on the title bar is broadcast as DoubleTapMainViewEvent; this class only
        // posts it and has no subscriber for it.
        RxViewUtil.doubleClickDetector(mBinding.includeMain.titleLayout).subscribe(aVoid -> {
            RxBus.get().post(new DoubleTapMainViewEvent());
        });
        // Tab titles come from the tab_main string array, so the page count follows that array.
        mPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(),
                getResources().getStringArray(R.array.tab_main));
        mBinding.includeMain.viewPager.setAdapter(mPagerAdapter);
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // their fragments on every swipe.
        mBinding.includeMain.viewPager.setOffscreenPageLimit(3);
        // The leading just(0) reports tab 0 at startup before any swipe; later selections follow.
        // Positions other than 0, 1 and 2 post nothing.
        Observable.concat(Observable.just(0), RxViewPager.pageSelections(mBinding.includeMain.viewPager))
                .subscribe(integer -> {
                    switch (integer) {
                        case 0:
                            MagicTribeUtil.postMixPanel("VIEW_FEED_SELECTED");
                            break;
                        case 1:
                            MagicTribeUtil.postMixPanel("VIEW_FEED_LATEST");
                            break;
                        case 2:
                            MagicTribeUtil.postMixPanel("VIEW_FEED_FOLLOW");
                            break;
                    }
                });
        mBinding.includeMain.tabLayout.setCustomTabView(R.layout.item_main_tab, R.id.tv_tab_title);
        // Indexed by tab position in initView, so the title array must not have more than three
        // entries or the lookup throws.
        final int[] titleIcons = {
                R.drawable.ic_home_recommend_n,
                R.drawable.ic_home_new_n,
                R.drawable.ic_home_attention_n
        };
        // Each tab gets its left icon once; the selected tab is bolded and the rest drawn normal.
        mBinding.includeMain.tabLayout.setInitView(new SlidingTabLayout.InitView() {
            @Override
            public void initView(View rootView, TextView tabTitleView, int position) {
                tabTitleView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(titleIcons[position]), null, null, null);
            }

            @Override
            public void initSelectedView(View rootView, TextView tabTitleView, int position) {
                tabTitleView.setTypeface(null, Typeface.BOLD);
            }

            @Override
            public void initDefView(View rootView, TextView tabTitleView, int position) {
                tabTitleView.setTypeface(null, Typeface.NORMAL);
            }
        });
        mBinding.includeMain.tabLayout.setSelectedIndicatorColors(Color.WHITE);
        // Indicator sizes are given in dp and converted to pixels for the current screen density.
        mBinding.includeMain.tabLayout.setSelectedIndicatorThickness(DisplayUtil.dp2Px(3));
        mBinding.includeMain.tabLayout.setSelectedIndicatorVerticalOffset(DisplayUtil.dp2Px(4));
        mBinding.includeMain.tabLayout.setSelectedIndicatorRoundEdge(true);
        mBinding.includeMain.tabLayout.setSelectionIndicatorReductionLeft(DisplayUtil.dp2Px(2));
        mBinding.includeMain.tabLayout.setBackground(0);
        mBinding.includeMain.tabLayout.setDividerColors(Color.TRANSPARENT);
        mBinding.includeMain.tabLayout.setIndicatorDrawMode(SlidingTabLayout.INDICATOR_DRAW_MODE_TITLE);
        mBinding.includeMain.tabLayout.setViewPager(mBinding.includeMain.viewPager);
        // Touching outside closes the menu; the menu button toggles it with animation, and only
        // the opening direction (b true) posts CLICK_PUBLISH.
        mBinding.includeMain.addBlogMenu.setClosedOnTouchOutside(true);
        mBinding.includeMain.addBlogMenu.setOnMenuButtonClickListener(v -> mBinding.includeMain.addBlogMenu.toggle(true));
        mBinding.includeMain.addBlogMenu.setOnMenuToggleListener(b -> {
            if (b) {
                MagicTribeUtil.postMixPanel("CLICK_PUBLISH");
            }
        });
        // Lets onDrawerClosed refresh the task panel and onDrawerStateChanged report drags.
        mBinding.drawerLayout.addDrawerListener(this);
        mDrawerAdapter.register(Member.class, new MainDrawerHeaderViewBinder(this));
        mDrawerAdapter.register(TopicItem.class, new MainDrawerTopicViewBinder(this));
        // A blank Member holds the header slot until the real member arrives, so position 0 exists
        // from the first frame.
        mItems.add(new Member());
        mDrawerAdapter.setItems(mItems);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mDrawerAdapter);
        RxViewUtil.clicks(mBinding.includeMain.editLink).subscribe(aVoid -> gotoWriteBlogView(BlogType.LINK));
        RxViewUtil.clicks(mBinding.includeMain.editBlog).subscribe(aVoid -> gotoWriteBlogView(BlogType.BLOG));
        RxViewUtil.clicks(mBinding.includeMain.titleAvatar).subscribe(aVoid -> onTitleLayoutAvatarClick());
        RxViewUtil.clicks(mBinding.includeMain.ivNotificationHeader).subscribe(aVoid -> gotoNotificationView(true));
        RxViewUtil.clicks(mBinding.includeMain.ivSearch).subscribe(aVoid -> gotoSearchView());
        // Clicking the header flips the panel; setTaskView receives the opposite of the current
        // state.
        RxViewUtil.clicks(mBinding.includeMain.taskHeader).subscribe(aVoid -> setTaskView(!mIsTaskPullUp));
        // Only onFling acts. The other callbacks return false, so nothing is consumed beyond what
        // the fling logic does.
        GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            // Measured in raw pixels of MotionEvent Y, not dp.
            private static final int FLING_MIN_DISTANCE = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            // Swipe up on the task header opens the task panel, swipe down closes it
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if ((e1.getY() - e2.getY()) > FLING_MIN_DISTANCE && !mIsTaskPullUp) {
                    pullUpTaskView();
                }
                else if ((e2.getY() - e1.getY()) > FLING_MIN_DISTANCE && mIsTaskPullUp) {
                    pullDownTaskView();
                }
                // Returning false lets the header's own click handling still receive the event.
                return false;
            }
        });
        // Every touch on the header goes through the detector, which is how flings reach onFling.
        mBinding.includeMain.taskHeader.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
        // Panel starts collapsed, so the arrow points up.
        mBinding.includeMain.taskArrow.setImageResource(R.drawable.ic_arrow_up);
        mTaskAdapter.register(MainTaskViewModel.class, new MainTaskViewBinder(this));
        mTaskAdapter.setItems(mTaskItems);
        mBinding.includeMain.taskList.setAdapter(mTaskAdapter);
        mBinding.includeMain.taskList.setLayoutManager(new LinearLayoutManager(this));
        // true expands the panel at launch when any task is still undone.
        updateTask(true);
        RxViewUtil.clicks(mBinding.tvNotificationFooter).subscribe(aVoid -> gotoNotificationView(false));
        RxViewUtil.clicks(mBinding.publish).subscribe(aVoid -> onDrawerPublishClick());
        RxViewUtil.clicks(mBinding.back).subscribe(aVoid -> onBackPressed());
        RxViewUtil.clicks(mBinding.writeFeedback).subscribe(aVoid -> onFeedbackClick());
        RxViewUtil.clicks(mBinding.myInfo).subscribe(aVoid -> gotoPersonalView());
        // Needed for the @Subscribe methods below to receive like, publish and profile events.
        RxBus.get().register(this);
    }

    @Override
    protected void initData() {
        // Both calls are asynchronous; results come back through onTopicLoaded and onMemberLoaded.
        mPresenter.getTopics();
        mPresenter.getMember();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, refreshing the notification badges and the task
        // count without expanding the panel.
        mPresenter.getNotification();
        updateTask(false);
    }

    @Override
    public void onMemberLoaded(Member member) {
        // Only row 0 is rebound; the Member object stored in mItems is not replaced here.
        mPresenter.getUser(member);
        GlideUtil.displayAvatarImage(mBinding.includeMain.titleAvatar, member.avatarUrl);
        mDrawerAdapter.notifyItemChanged(0);
    }

    @Override
    public void onTopicLoaded(List<TopicItem> topics) {
        // Clearing first keeps topics from doubling on a reload; a fresh blank Member again fills
        // position 0.
        mItems.clear();
        mItems.add(new Member());
        mItems.addAll(topics);
        mDrawerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNotificationLoaded(NotificationCombinedResults result) {
        // The drawer footer badge and the main header badge share one visibility flag and one
        // text.
        mBinding.notificationCount.setVisibility(result.visible ? View.VISIBLE : View.GONE);
        mBinding.includeMain.notificationCountImage.setVisibility(result.visible ? View.VISIBLE : View.GONE);
        mBinding.notificationCount.setText(result.text);
        mBinding.includeMain.notificationCountImage.setText(result.text);
    }

    @Override
    @Subscribe
    public void onLikeEvent(LikeBlogEvent likeBlogEvent) {
        // Records like-task progress in NewTaskUtil, then refreshes the panel without expanding
        // it.
        NewTaskUtil.like(this);
        updateTask(false);
    }

    @Override
    @Subscribe
    public void onPublishBlogEvent(PublishBlogEvent publishBlogEvent) {
        // Offers to open the blog carried by the event.
        showCheckNewBlogDialog(publishBlogEvent.blog);
    }

    @Override
    @Subscribe
    public void onMemberProfileUpdateEvent(MemberProfileUpdateEvent updateEvent) {
        // Avatar and header row refresh in place, without a new member request.
        GlideUtil.displayAvatarImage(mBinding.includeMain.titleAvatar, updateEvent.member.avatarUrl);
        mDrawerAdapter.notifyItemChanged(0);
    }

    private void showCheckNewBlogDialog(Blog blog) {
        // Outside touches do not close it; OK dismisses and opens the published blog, Cancel only
        // dismisses.
        Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setCanceledOnTouchOutside(false);
        DialogInfoLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_info_layout, null, false);
        binding.setTitle(getString(R.string.publish_success));
        binding.setContent(getString(R.string.check_new_blog));
        binding.setPositive(getString(R.string.check));
        binding.setNegative(getString(R.string.cancel));
        binding.setListener(new DialogListener() {
            @Override
            public void onOK() {
                dialog.dismiss();
                Bundler.blogDetailActivity(blog).start(MainActivity.this);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /**
     * The undo count decides everything: zero hides the panel, otherwise the panel is shown, its
     * list rebuilt and, if show is true, expanded.
     */
    private void updateTask(boolean show) {
        int number = NewTaskUtil.getUndoTaskNumber();
        if (number == 0) {
            // Left and top padding are reset to 0, right padding is kept, and bottom is the base
            // dimension alone.
            mBinding.includeMain.addBlogMenu.setPadding(0, 0, mBinding.includeMain.addBlogMenu.getPaddingRight(), (int) MagicTribeUtil.getDimension(R.dimen.main_add_blog_menu_padding_bottom));
            mBinding.includeMain.taskLayout.setVisibility(View.GONE);
        }
        else {
            mBinding.includeMain.taskLayout.setVisibility(View.VISIBLE);
            // Bottom padding adds the task header height so the publish menu sits above the
            // visible header; if the base resolves to 40px and the header to 120px, the padding
            // becomes 160px.
            mBinding.includeMain.addBlogMenu.setPadding(0,
                    0,
                    mBinding.includeMain.addBlogMenu.getPaddingRight(),
                    (int) MagicTribeUtil.getDimension(R.dimen.main_add_blog_menu_padding_bottom) + (int) MagicTribeUtil.getDimension(R.dimen.main_task_header_height));
            mBinding.includeMain.taskNumber.setText(String.valueOf(number));
            // The whole task list is replaced rather than merged, so finished tasks drop out.
            mTaskItems.clear();
            mTaskItems.addAll(NewTaskUtil.getTasks());
            mTaskAdapter.notifyDataSetChanged();
            if (show) {
                // pullUpTaskView ignores the call when the panel is already up, so repeated
                // refreshes never collapse it.
                pullUpTaskView();
            }
        }
    }

    /**
     * Submit with an empty feedbackMessage only shows the hint. Otherwise the presenter call runs
     * and the dialog closes after it terminates, on success or error, with the success message
     * shown only on an emitted result.
     */
    public void onFeedbackClick() {
        FeedbackData feedbackData = new FeedbackData();
        Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setCanceledOnTouchOutside(false);
        DialogFeedbackLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_feedback_layout, null, false);
        binding.setData(feedbackData);
        binding.submit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(feedbackData.feedbackMessage)) {
                showMsg(R.string.feedback_hint);
            }
            else {
                mPresenter.feedback(feedbackData).doAfterTerminate(dialog::dismiss).subscribe(aVoid -> showMsg(R.string.feedback_success));
            }
        });
        binding.close.setOnClickListener(v -> dialog.dismiss());
        // Enables submit only while the input holds text; the subscription ends on activity
        // destroy or, sooner, when the dialog is dismissed.
        Disposable inputListener = RxTextView.textChanges(binding.feedbackInput)
                .compose(bindToDestroyEvent())
                .subscribe(text -> binding.submit.setEnabled(!TextUtils.isEmpty(text)));
        dialog.setContentView(binding.getRoot());
        // Dismissal from any path hides the keyboard and stops the text listener.
        dialog.setOnDismissListener(dialog1 -> {
            KeyBoardUtils.hideKeyboard(binding.feedbackInput);
            inputListener.dispose();
        });
        dialog.show();
    }

    public void gotoWriteBlogView(BlogType blogType) {
        // Closes the publish menu before leaving so it is not left open on return.
        mBinding.includeMain.addBlogMenu.close(true);
        // Opens the editor in "create" mode with the blog type's string form.
        Bundler.writeBlogActivity("create", blogType.toString()).start(this);
    }

    public void onTitleLayoutAvatarClick() {
        MagicTribeUtil.postMixPanel("CLICK_SELF_ICON");
        // Opens the drawer from the start edge, which is left in left-to-right layouts.
        mBinding.drawerLayout.openDrawer(GravityCompat.START);
    }

    public void onDrawerPublishClick() {
        // Closes the open drawer through onBackPressed before opening the menu; with the drawer
        // already closed, onBackPressed would instead send the app to the background.
        onBackPressed();
        mBinding.includeMain.addBlogMenu.open(true);
    }

    /**
     * Distance travelled is panel height minus header height, negated when pulling up. Example: a
     * 600px panel with a 120px header moves up 480px to open and down 480px to close.
     */
    public void setTaskView(boolean pullUp) {
        mIsTaskPullUp = pullUp;
        float h = mBinding.includeMain.taskLayout.getHeight() - mBinding.includeMain.taskHeader.getHeight();
        if (mIsTaskPullUp) {
            h = -h;
        }
        // A view animation only moves the drawing, so onAnimationEnd clears it and fixes the real
        // position through layout params.
        final TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, h);
        translateAnimation.setDuration(300);
        mBinding.includeMain.taskLayout.startAnimation(translateAnimation);
        // The arrow points the way the next toggle will move: down once expanded, up once
        // collapsed.
        mBinding.includeMain.taskArrow.setImageResource(mIsTaskPullUp?
                R.drawable.ic_arrow_down
                :
                R.drawable.ic_arrow_up);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.includeMain.taskLayout.clearAnimation();
                int width = mBinding.includeMain.taskLayout.getWidth();
                int height = mBinding.includeMain.taskLayout.getHeight();
                // Replaces the existing params with the measured width and height fixed in pixels,
                // anchored to the bottom of the parent FrameLayout.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                // Expanded sits at margin 0. Collapsed uses header dimension minus panel height,
                // e.g. 120 - 600 = -480, leaving only the 120px header on screen.
                params.bottomMargin = mIsTaskPullUp? 0 : (int) MagicTribeUtil.getDimension(R.dimen.main_task_header_height) - mBinding.includeMain.taskLayout.getHeight();
                params.gravity = Gravity.BOTTOM;
                mBinding.includeMain.taskLayout.setLayoutParams(params);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Guard so a second request in the same direction neither replays the animation nor flips the
     * state.
     */
    private void pullUpTaskView() {
        if (!mIsTaskPullUp) {
            setTaskView(true);
        }
    }

    private void pullDownTaskView() {
        if (mIsTaskPullUp) {
            setTaskView(false);
        }
    }

    public void gotoPersonalView() {
        // The member id is read from shared preferences rather than the loaded Member.
        Bundler.personalActivity(MagicTribeApplication.getSharedPreference().getString("member_id")).start(this);
    }

    public void gotoNotificationView(boolean header) {
        MagicTribeUtil.postMixPanel(header? "CLICK_NOTIFICATION_HEADER" : "CLICK_NOTIFICATION_FOOTER");
        Bundler.notificationActivity().start(this);
    }

    public void gotoSearchView() {
        // Starts search with a null argument.
        Bundler.searchActivity(null).start(this);
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, back only closes it.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        else {
            // Otherwise the exit is reported with this class name, and the task moves to the
            // background instead of finishing, so the activity keeps its state.
            Map<String, Object> props = new HashMap<>();
            props.put("currentPage", getClass().getName());
            MagicTribeUtil.postMixPanel("EXIT_APP", props);
            moveTaskToBack(true);
        }
    }

    @Override
    public void onPercentageRingFinishListener(ItemMainDrawerHeaderBinding headerBinding) {
        mPresenter.checkIn().doOnSubscribe(disposable -> {
            headerBinding.checkInLottieAnimation.setVisibility(View.VISIBLE);
            headerBinding.checkInLottieAnimation.playAnimation();
        }).subscribe(result -> onCheckInSuccess(headerBinding), throwable -> {
            onCheckInFailed(headerBinding);
            Dialog dialog = new Dialog(this, R.style.Dialog);
            dialog.setCanceledOnTouchOutside(false);
            DialogInfoLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_info_layout, null, false);
            binding.setTitle(getString(R.string.daily_check_in));
            binding.setContent(MessageFactory.getHttpMessage(throwable));
            binding.setPositive(getString(R.string.know_it));
            binding.setListener(new DialogListener() {
                @Override
                public void onOK() {
                    dialog.dismiss();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(binding.getRoot());
            if (MagicTribeApplication.getSharedPreference().getBoolean("task_check_in")) {
                dialog.show();
            }
        });
        // Runs right after subscribing, not after the request finishes, so NewTaskUtil.checkIn is
        // recorded whatever the result.
        MagicTribeUtil.postMixPanel("CHECKIN_CLICKED");
        NewTaskUtil.checkIn(this);
    }

    /**
     * Hides the animation at once, then after 2000 ms pauses it if still running and resets the
     * button text and background.
     */
    private void onCheckInFailed(ItemMainDrawerHeaderBinding headerBinding) {
        headerBinding.checkInLottieAnimation.setVisibility(View.GONE);
        headerBinding.checkInLottieAnimation.postDelayed(() -> {
            if (headerBinding.checkInLottieAnimation.isAnimating()) {
                headerBinding.checkInLottieAnimation.pauseAnimation();
            }
            headerBinding.checkInLottieAnimation.setVisibility(View.INVISIBLE);
            headerBinding.checkIn.setText(R.string.daily_check_in);
            headerBinding.checkIn.setBackgroundResource(R.drawable.round_color_14c078);
        }, 2000);
    }

    /**
     * After 2000 ms stops the animation, vibrates for 500 ms when a vibrator service exists,
     * resets the button, and fades the completion layout from alpha 1 to 0 over 1500 ms before
     * setting it GONE.
     */
    private void onCheckInSuccess(ItemMainDrawerHeaderBinding headerBinding) {
        headerBinding.checkInLottieAnimation.postDelayed(() -> {
            headerBinding.checkInLottieAnimation.setVisibility(View.GONE);
            if (headerBinding.checkInLottieAnimation.isAnimating()) {
                headerBinding.checkInLottieAnimation.pauseAnimation();
            }
            Vibrator v = (Vibrator) headerBinding.checkIn.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null) {
                v.vibrate(500);
            }
            headerBinding.checkInLottieAnimation.setVisibility(View.INVISIBLE);
            headerBinding.checkIn.setText(R.string.daily_check_in);
            headerBinding.checkIn.setBackgroundResource(R.drawable.round_color_14c078);
            headerBinding.checkInCompleteLayout.setVisibility(View.VISIBLE);

            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(headerBinding.checkInCompleteLayout, "alpha", 1, 0);
            alphaAnimator.setDuration(1500);
            alphaAnimator.start();
            alphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    headerBinding.checkInCompleteLayout.setVisibility(View.GONE);
                }
            });
        }, 2000);
    }

    @Override
    public void onTopicItemClick(TopicItem topicItem) {
        // Reports the topic name, then opens a topic feed titled by the name and filtered by the
        // topic id.
        Map<String, Object> props = new HashMap<>();
        props.put("topicName", topicItem.topicName);
        MagicTribeUtil.postMixPanel("TOPIC_CLICKED", props);
        Bundler.feedActivity(FeedType.TOPIC_BLOG, topicItem.topicName).mTopicId(topicItem.id).start(this);
    }

    @Override
    public void onRankingClick() {
        MagicTribeUtil.postMixPanel("LEADBOARD_CLICKED");
        Bundler.leaderboardsActivity().start(this);
    }

    @Override
    public void onAvatarClick() {
        gotoPersonalView();
    }

    @Override
    public void onCollectClick() {
        // Collect, log and link each open the same feed screen with a different FeedType and a
        // localized title.
        Bundler.feedActivity(FeedType.COLLECT, getString(R.string.my_collect)).start(this);
    }

    @Override
    public void onLogClick() {
        Bundler.feedActivity(FeedType.LOG, getString(R.string.log)).start(this);
    }

    @Override
    public void onLinkClick() {
        Bundler.feedActivity(FeedType.LINK, getString(R.string.link)).start(this);
    }

    @Override
    public void onHomeClick() {
        // Switches to the first tab, then closes the drawer through onBackPressed.
        mBinding.includeMain.viewPager.setCurrentItem(0);
        onBackPressed();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Closing the drawer rechecks tasks and expands the panel if any remain.
        updateTask(true);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // Reports PULL_DRAWER only when a drag starts while the drawer is closed, not when
        // dragging it shut.
        if (!mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            if (newState == DrawerLayout.STATE_DRAGGING) {
                MagicTribeUtil.postMixPanel("PULL_DRAWER");
            }
        }
    }

    @Override
    public void onTaskClick(String id) {
        // Each known task id maps to an ordered set of guide images and a dialog height in dp; any
        // other id does nothing.
        switch (id) {
            case "check_in":
                int[] checkInId = {R.drawable.guide_entrance, R.drawable.guide_check_in};
                showGuideDialog(getString(R.string.guide_check_in), checkInId, 402);
                break;
            case "view_reputation":
                int[] reputationId = {R.drawable.guide_entrance, R.drawable.guide_avatar, R.drawable.guide_reputation};
                showGuideDialog(getString(R.string.guide_reputation), reputationId, 551);
                break;
        }
    }

    /**
     * The guide dialog closes through the back key or the OK text, but not through outside
     * touches.
     */
    private void showGuideDialog(String title, int[] guideRes, int height) {
        Dialog guideDialog = new Dialog(this, R.style.Dialog);
        guideDialog.setCanceledOnTouchOutside(false);
        guideDialog.setCancelable(true);
        DialogTaskGuideBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_task_guide, null, false);
        guideDialog.setContentView(binding.getRoot());
        binding.title.setText(title);
        RxViewUtil.clicks(binding.okText).subscribe(o -> guideDialog.dismiss());

        // One GuideViewModel row per image resource, in the order given, separated by white
        // dividers.
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        binding.guideList.setLayoutManager(new LinearLayoutManager(this));
        binding.guideList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(MagicTribeUtil.getColor(android.R.color.white)).sizeResId(R.dimen.guide_divider)
                .build());
        adapter.register(GuideViewModel.class, new GuideViewBinder());
        Items items = new Items();
        for (int id : guideRes) {
            items.add(new GuideViewModel(id));
        }
        adapter.setItems(items);
        binding.guideList.setAdapter(adapter);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current window attributes keeps everything but the size, which becomes 300
        // dp wide by the given dp height, e.g. 300 x 402 dp for check_in.
        lp.copyFrom(guideDialog.getWindow().getAttributes());
        lp.width = (int) MagicTribeUtil.dp2pix(300);
        lp.height = (int) MagicTribeUtil.dp2pix(height);
        guideDialog.getWindow().setAttributes(lp);
        guideDialog.show();
    }
}
