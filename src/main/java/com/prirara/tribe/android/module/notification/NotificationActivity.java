/*
 * Lists the user's notifications and reacts to taps on them. initData asks the presenter for the
 * data, and the presenter answers through the INotificationView callbacks. getNotificationSuccess
 * reads the list back from the presenter, so the presenter holds the notification state and the
 * adapter only shows it. Row taps go through onItemClick, onAvatarClick and onFollowClick, which
 * open another screen or ask the presenter to follow a member and mark the item read. A banner
 * asking the user to enable notifications is rechecked on each resume, and the app's status-bar
 * notifications are cleared when the view is set up.
 */
package com.prirara.tribe.android.module.notification;

import android.app.NotificationManager;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityNotificationBinding;
import com.prirara.tribe.android.model.entity.Notification;
import com.prirara.tribe.android.model.entity.NotificationItem;
import com.prirara.tribe.android.module.base.MagicTribeActivity;
import com.prirara.tribe.android.module.notification.adapter.NotificationItemViewBinder;
import com.prirara.tribe.android.module.notification.presenter.INotificationPresenter;
import com.prirara.tribe.android.module.notification.presenter.impl.NotificationPresenterImpl;
import com.prirara.tribe.android.module.notification.view.INotificationView;
import com.prirara.tribe.android.util.AppOpenUtil;
import com.prirara.tribe.android.util.CollectionUtil;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.SystemUtil;
import com.prirara.tribe.android.util.layoutmanager.RecyclerViewNoBugLinearLayoutManager;
import com.prirara.tribe.android.util.rx.RxViewUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import me.drakeet.multitype.MultiTypeAdapter;

@RequireBundler
public class NotificationActivity
        extends MagicTribeActivity<ActivityNotificationBinding, INotificationPresenter>
        implements INotificationView, NotificationItemViewBinder.OnActionListener {

    /**
     * Holds the rows of the list; its items are replaced in getNotificationSuccess and redrawn by
     * each presenter callback.
     */
    private final MultiTypeAdapter mAdapter = new MultiTypeAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected INotificationPresenter bindPresenter() {
        return new NotificationPresenterImpl();
    }

    @Override
    protected void setView() {
        RxViewUtil.clicks(mBinding.includeTitle.backImage)
                  .subscribe(ignored -> onBackPressed());

        RxViewUtil.clicks(mBinding.includeTitle.next)
                  .subscribe(ignored -> mPresenter.markAllNotificationRead());

        RxViewUtil.clicks(mBinding.llNotificationAlert)
                  .subscribe(ignored -> AppOpenUtil.openNotificationSettingsForApp(NotificationActivity.this));

        mBinding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                                                        .color(MagicTribeUtil.getColor(R.color.color_7FD4D4D4))
                                                        .sizeResId(R.dimen.divider).build());

        mBinding.recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));

        // Only NotificationItem is registered, so the list must hold nothing else for
        // MultiTypeAdapter to bind its rows.
        mAdapter.register(NotificationItem.class, new NotificationItemViewBinder(this));

        mBinding.recyclerView.setAdapter(mAdapter);

        // track notification open event
        if (getIntent().hasExtra("com.avos.avoscloud.Data")) {
            MagicTribeUtil.postMixPanel("PUSH_OPENED");
        }

        // Cancels every notification the app has shown, so none stay in the status bar while this
        // list is open.
        clearNotifications();
    }

    @Override
    protected void initData() {
        mBinding.includeTitle.title.setText(R.string.notification);
        mBinding.includeTitle.next.setText(R.string.mark_all_read);
        mPresenter.getNotificationData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on each resume so the banner hides after the user returns from the settings
        // screen that tapping the banner opens.
        checkNotificationAuth();
    }

    @Override
    public void clearNotifications() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    @Override
    public void checkNotificationAuth() {
        final boolean isNotificationEnabled = SystemUtil.hasNotificationPermission();
        // The styled text is built only the first time permission is found missing, and later
        // resumes reuse the text already set. The visibility below is updated every time.
        if (!isNotificationEnabled && TextUtils.isEmpty(mBinding.tvNotificationAlert.getText())) {
            final SpannableStringBuilder builder = new SpannableStringBuilder();
            final SpannableString alertString = new SpannableString(getString(R.string.notification_auth_alert));
            alertString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, alertString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            alertString.setSpan(new AbsoluteSizeSpan(15, true), 0, alertString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            final SpannableString gotoString = new SpannableString(getString(R.string.notification_auth_goto));
            gotoString.setSpan(new ForegroundColorSpan(Color.parseColor("#B3FFFFFF")), 0, gotoString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            gotoString.setSpan(new AbsoluteSizeSpan(12, true), 0, gotoString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The alert part is white at 15dp and the link part is translucent white at 12dp,
            // joined by two spaces.
            mBinding.tvNotificationAlert.setText(builder.append(alertString).append("  ").append(gotoString));
        }
        mBinding.llNotificationAlert.setVisibility(isNotificationEnabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getNotificationSuccess() {
        Notification n = mPresenter.getNotification();
        // An empty result shows the empty tip, and the list is still set so the adapter matches
        // the presenter's data.
        if (CollectionUtil.isEmpty(n.notifications)) {
            mBinding.emptyTip.setVisibility(View.VISIBLE);
        }
        mAdapter.setItems(n.notifications);
        mAdapter.notifyDataSetChanged();
        updateMarkAllNotificationReadButtonStatus();
    }

    @Override
    public void makeReadSuccess() {
        mAdapter.notifyDataSetChanged();
        updateMarkAllNotificationReadButtonStatus();
    }

    @Override
    public void onFollowSuccess() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void makeAllReadSuccess() {
        mAdapter.notifyDataSetChanged();
        // Once all are read, the button is disabled directly, without asking the presenter.
        mBinding.includeTitle.next.setEnabled(false);
    }

    @Override
    public void onAvatarClick(NotificationItem item) {
        startPersonActivity(item);
    }

    @Override
    public void onItemClick(NotificationItem item) {
        // operationType must not be null, because a switch on a null String throws
        // NullPointerException. Comment opens the comment screen, Collect, Follow and Like open
        // the operator's profile, and any other type opens nothing.
        switch (item.operationType) {
            case "Collect":
                startPersonActivity(item);
                break;
            case "Comment":
                startNotificationCommentActivity(item);
                break;
            case "Follow":
                startPersonActivity(item);
                break;
            case "Like":
                startPersonActivity(item);
                break;
        }
        // The tapped item is passed to be marked read whatever its type.
        mPresenter.markNotificationIfNotRead(item);
    }

    @Override
    public void onFollowClick(NotificationItem item) {
        // The follow button acts only on Follow notifications and passes the item id and the
        // operator id to the presenter.
        if ("Follow".equals(item.operationType)) {
            mPresenter.followMember(item.id, item.operatorId);
            mPresenter.markNotificationIfNotRead(item);
        }
    }

    /**
     * Enables the mark all read button only while the presenter reports an unread notification; it
     * is refreshed after loading and after each single read.
     */
    private void updateMarkAllNotificationReadButtonStatus() {
        boolean hasUnreadNotification = mPresenter.hasUnreadNotification();
        mBinding.includeTitle.next.setEnabled(hasUnreadNotification);
    }

    private void startNotificationCommentActivity(NotificationItem item) {
        Bundler.notificationCommentActivity(item)
               .start(this);
    }

    private void startPersonActivity(NotificationItem item) {
        // A missing item or operator opens nothing, because the profile screen needs the
        // operator's id.
        if (item == null || item.operator == null)
            return;
        Bundler.personalActivity(item.operator.id)
               .start(this);
    }
}
