/*
 * Gathers, in one static class with no fields, the launch and state helpers for the app's screens.
 * For each activity or fragment type it offers an overloaded inject, a factory that starts that
 * screen's Builder, and overloaded saveState and restoreState. Every method hands straight off to
 * the matching per-screen Bundler class, so the reading and writing of values lives there. This
 * class only picks the right helper from the static type of its argument. inject reads getIntent()
 * for activities and getArguments() for fragments, so it is only useful once that Intent or
 * argument Bundle has been set.
 */
package in.workarounds.bundler;

import android.os.Bundle;

import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.model.entity.NotificationItem;
import com.prirara.tribe.android.module.account.LoginActivity;
import com.prirara.tribe.android.module.account.LoginActivityBundler;
import com.prirara.tribe.android.module.account.LoginRegisterActivity;
import com.prirara.tribe.android.module.account.LoginRegisterActivityBundler;
import com.prirara.tribe.android.module.account.ProfileActivity;
import com.prirara.tribe.android.module.account.ProfileActivityBundler;
import com.prirara.tribe.android.module.account.RegisterActivity;
import com.prirara.tribe.android.module.account.RegisterActivityBundler;
import com.prirara.tribe.android.module.blogdetail.BlogDetailActivity;
import com.prirara.tribe.android.module.blogdetail.BlogDetailActivityBundler;
import com.prirara.tribe.android.module.blogdetail.ImagePreviewActivity;
import com.prirara.tribe.android.module.blogdetail.ImagePreviewActivityBundler;
import com.prirara.tribe.android.module.editprofile.EditProfileActivity;
import com.prirara.tribe.android.module.editprofile.EditProfileActivityBundler;
import com.prirara.tribe.android.module.feed.FeedActivity;
import com.prirara.tribe.android.module.feed.FeedActivityBundler;
import com.prirara.tribe.android.module.feed.FeedFragment;
import com.prirara.tribe.android.module.feed.FeedFragmentBundler;
import com.prirara.tribe.android.module.feed.FeedType;
import com.prirara.tribe.android.module.follow.FollowActivity;
import com.prirara.tribe.android.module.follow.FollowActivityBundler;
import com.prirara.tribe.android.module.leaderboard.LeaderboardsActivity;
import com.prirara.tribe.android.module.leaderboard.LeaderboardsActivityBundler;
import com.prirara.tribe.android.module.leaderboard.LeaderboardsFragment;
import com.prirara.tribe.android.module.leaderboard.LeaderboardsFragmentBundler;
import com.prirara.tribe.android.module.main.MainActivity;
import com.prirara.tribe.android.module.main.MainActivityBundler;
import com.prirara.tribe.android.module.main.SplashActivity;
import com.prirara.tribe.android.module.main.SplashActivityBundler;
import com.prirara.tribe.android.module.notification.NotificationActivity;
import com.prirara.tribe.android.module.notification.NotificationActivityBundler;
import com.prirara.tribe.android.module.notification.NotificationCommentActivity;
import com.prirara.tribe.android.module.notification.NotificationCommentActivityBundler;
import com.prirara.tribe.android.module.personal.IntroductionActivity;
import com.prirara.tribe.android.module.personal.IntroductionActivityBundler;
import com.prirara.tribe.android.module.personal.PersonalActivity;
import com.prirara.tribe.android.module.personal.PersonalActivityBundler;
import com.prirara.tribe.android.module.search.AutoCompleteFragment;
import com.prirara.tribe.android.module.search.AutoCompleteFragmentBundler;
import com.prirara.tribe.android.module.search.SearchActivity;
import com.prirara.tribe.android.module.search.SearchActivityBundler;
import com.prirara.tribe.android.module.topicselect.TopicActivity;
import com.prirara.tribe.android.module.topicselect.TopicActivityBundler;
import com.prirara.tribe.android.module.webview.WebViewActivity;
import com.prirara.tribe.android.module.webview.WebViewActivityBundler;
import com.prirara.tribe.android.module.writeblog.KeywordEditActivity;
import com.prirara.tribe.android.module.writeblog.KeywordEditActivityBundler;
import com.prirara.tribe.android.module.writeblog.WriteBlogActivity;
import com.prirara.tribe.android.module.writeblog.WriteBlogActivityBundler;
import com.prirara.tribe.android.module.writecomment.WriteCommentActivity;
import com.prirara.tribe.android.module.writecomment.WriteCommentActivityBundler;

import java.util.ArrayList;

/**
 * The compiler picks the screen through overload resolution on the argument's compile-time type. A
 * variable typed as a plain Activity or Fragment matches none of these overloads and will not
 * compile.
 */
public class Bundler {
    /**
     * Copies the values carried by the launching Intent into registerActivity's fields. The
     * per-screen Parser does the key lookups and the assignments.
     */
    public static void inject(RegisterActivity registerActivity) {
        RegisterActivityBundler.Parser parser = RegisterActivityBundler.parse(registerActivity.getIntent());
        // When the parser reports null, into is skipped, so the activity keeps whatever field
        // values it already held.
        if (!parser.isNull()) {
            parser.into(registerActivity);
        }
    }

    /**
     * Takes no parameters, so the returned Builder has no value set by this facade; it is exactly
     * what RegisterActivityBundler.build() yields.
     */
    public static RegisterActivityBundler.Builder registerActivity() {
        return RegisterActivityBundler.build();
    }

    /**
     * Passes the activity and the outgoing state Bundle to the per-screen class and returns
     * whatever Bundle that call returns.
     */
    public static Bundle saveState(RegisterActivity registerActivity, Bundle savedInstanceState) {
        return RegisterActivityBundler.saveState(registerActivity, savedInstanceState);
    }

    /**
     * Counterpart to saveState for the same type: it gives savedInstanceState back to
     * RegisterActivityBundler so the fields can be refilled after recreation.
     */
    public static void restoreState(RegisterActivity registerActivity, Bundle savedInstanceState) {
        RegisterActivityBundler.restoreState(registerActivity, savedInstanceState);
    }

    /**
     * Same Intent-to-fields step as the other activity overloads, chosen here because the
     * argument's static type is ProfileActivity.
     */
    public static void inject(ProfileActivity profileActivity) {
        ProfileActivityBundler.Parser parser = ProfileActivityBundler.parse(profileActivity.getIntent());
        // Skipping into on a null parse leaves ProfileActivity's fields as they were rather than
        // overwriting them.
        if (!parser.isNull()) {
            parser.into(profileActivity);
        }
    }

    /**
     * Takes no parameters, so no launch value is preset on the returned Builder.
     */
    public static ProfileActivityBundler.Builder profileActivity() {
        return ProfileActivityBundler.build();
    }

    /**
     * Delegates saving to ProfileActivityBundler and returns its Bundle unchanged.
     */
    public static Bundle saveState(ProfileActivity profileActivity, Bundle savedInstanceState) {
        return ProfileActivityBundler.saveState(profileActivity, savedInstanceState);
    }

    /**
     * Restores from the Bundle that was handed to the matching saveState path.
     */
    public static void restoreState(ProfileActivity profileActivity, Bundle savedInstanceState) {
        ProfileActivityBundler.restoreState(profileActivity, savedInstanceState);
    }

    /**
     * Fragments receive launch data through getArguments() rather than an Intent, so the parser is
     * built from that Bundle.
     */
    public static void inject(LeaderboardsFragment leaderboardsFragment) {
        LeaderboardsFragmentBundler.Parser parser = LeaderboardsFragmentBundler.parse(leaderboardsFragment.getArguments());
        // A fragment created without arguments gets null from getArguments(). Whatever the parser
        // makes of that, into runs only when isNull is false.
        if (!parser.isNull()) {
            parser.into(leaderboardsFragment);
        }
    }

    /**
     * The parameter is set on the Builder straight away: leaderboardsFragment("week") returns a
     * Builder whose mType is already "week".
     */
    public static LeaderboardsFragmentBundler.Builder leaderboardsFragment(String mType) {
        return LeaderboardsFragmentBundler.build().mType(mType);
    }

    /**
     * State saving for a fragment uses the same delegation pattern as for activities; only the
     * per-screen class differs.
     */
    public static Bundle saveState(LeaderboardsFragment leaderboardsFragment, Bundle savedInstanceState) {
        return LeaderboardsFragmentBundler.saveState(leaderboardsFragment, savedInstanceState);
    }

    /**
     * Reads the fragment's saved values back through LeaderboardsFragmentBundler.
     */
    public static void restoreState(LeaderboardsFragment leaderboardsFragment, Bundle savedInstanceState) {
        LeaderboardsFragmentBundler.restoreState(leaderboardsFragment, savedInstanceState);
    }

    /**
     * Reads the Intent of BlogDetailActivity through its own Parser.
     */
    public static void inject(BlogDetailActivity blogDetailActivity) {
        BlogDetailActivityBundler.Parser parser = BlogDetailActivityBundler.parse(blogDetailActivity.getIntent());
        // A null parse means no values are copied, leaving the activity's fields untouched.
        if (!parser.isNull()) {
            parser.into(blogDetailActivity);
        }
    }

    /**
     * Presets the Blog on the Builder, so a caller cannot start this chain without supplying one.
     * A null Blog is passed on unchanged to mBlog.
     */
    public static BlogDetailActivityBundler.Builder blogDetailActivity(Blog mBlog) {
        return BlogDetailActivityBundler.build().mBlog(mBlog);
    }

    /**
     * Delegates to BlogDetailActivityBundler and returns the Bundle it produces.
     */
    public static Bundle saveState(BlogDetailActivity blogDetailActivity, Bundle savedInstanceState) {
        return BlogDetailActivityBundler.saveState(blogDetailActivity, savedInstanceState);
    }

    /**
     * Refills BlogDetailActivity's fields from savedInstanceState through the per-screen class.
     */
    public static void restoreState(BlogDetailActivity blogDetailActivity, Bundle savedInstanceState) {
        BlogDetailActivityBundler.restoreState(blogDetailActivity, savedInstanceState);
    }

    /**
     * Intent-based injection for LoginRegisterActivity, following the same parse, check, into
     * sequence.
     */
    public static void inject(LoginRegisterActivity loginRegisterActivity) {
        LoginRegisterActivityBundler.Parser parser = LoginRegisterActivityBundler.parse(loginRegisterActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(loginRegisterActivity);
        }
    }

    /**
     * No parameters, so the Builder comes back without any preset value.
     */
    public static LoginRegisterActivityBundler.Builder loginRegisterActivity() {
        return LoginRegisterActivityBundler.build();
    }

    /**
     * Returns the per-screen class's result as is.
     */
    public static Bundle saveState(LoginRegisterActivity loginRegisterActivity, Bundle savedInstanceState) {
        return LoginRegisterActivityBundler.saveState(loginRegisterActivity, savedInstanceState);
    }

    /**
     * Restores LoginRegisterActivity through its own Bundler.
     */
    public static void restoreState(LoginRegisterActivity loginRegisterActivity, Bundle savedInstanceState) {
        LoginRegisterActivityBundler.restoreState(loginRegisterActivity, savedInstanceState);
    }

    /**
     * Copies FollowActivity's Intent values into its fields when the parse is not null.
     */
    public static void inject(FollowActivity followActivity) {
        FollowActivityBundler.Parser parser = FollowActivityBundler.parse(followActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(followActivity);
        }
    }

    /**
     * Sets both values in order on one Builder chain. For example, followActivity("42", true)
     * yields a Builder with mMemberId "42" and mIsFollow true. Each setter returns the Builder,
     * which makes the chaining possible.
     */
    public static FollowActivityBundler.Builder followActivity(String mMemberId, boolean mIsFollow) {
        return FollowActivityBundler.build()
                .mMemberId(mMemberId)
                .mIsFollow(mIsFollow);
    }

    /**
     * Delegates saving for FollowActivity and returns the delegate's Bundle.
     */
    public static Bundle saveState(FollowActivity followActivity, Bundle savedInstanceState) {
        return FollowActivityBundler.saveState(followActivity, savedInstanceState);
    }

    /**
     * Restores FollowActivity's saved values through FollowActivityBundler.
     */
    public static void restoreState(FollowActivity followActivity, Bundle savedInstanceState) {
        FollowActivityBundler.restoreState(followActivity, savedInstanceState);
    }

    /**
     * Parses FeedActivity's Intent; into runs only on a non-null parse.
     */
    public static void inject(FeedActivity feedActivity) {
        FeedActivityBundler.Parser parser = FeedActivityBundler.parse(feedActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(feedActivity);
        }
    }

    /**
     * Presets a FeedType and a title. feedActivity(type, "Hot") returns a Builder whose mFeedType
     * is type and whose mTitle is "Hot".
     */
    public static FeedActivityBundler.Builder feedActivity(FeedType mFeedType, String mTitle) {
        return FeedActivityBundler.build()
                .mFeedType(mFeedType)
                .mTitle(mTitle);
    }

    /**
     * Same save delegation, resolved for FeedActivity.
     */
    public static Bundle saveState(FeedActivity feedActivity, Bundle savedInstanceState) {
        return FeedActivityBundler.saveState(feedActivity, savedInstanceState);
    }

    /**
     * Same restore delegation, resolved for FeedActivity.
     */
    public static void restoreState(FeedActivity feedActivity, Bundle savedInstanceState) {
        FeedActivityBundler.restoreState(feedActivity, savedInstanceState);
    }

    /**
     * The fragment counterpart of the feed screen reads from getArguments(), not from an Intent.
     */
    public static void inject(FeedFragment feedFragment) {
        FeedFragmentBundler.Parser parser = FeedFragmentBundler.parse(feedFragment.getArguments());
        // If the argument Bundle produces a null parse, FeedFragment keeps its current field
        // values.
        if (!parser.isNull()) {
            parser.into(feedFragment);
        }
    }

    /**
     * The FeedType given here is stored as mType on the new Builder. The activity variant stores
     * its FeedType as mFeedType instead.
     */
    public static FeedFragmentBundler.Builder feedFragment(FeedType mType) {
        return FeedFragmentBundler.build().mType(mType);
    }

    /**
     * Delegates fragment state saving to FeedFragmentBundler.
     */
    public static Bundle saveState(FeedFragment feedFragment, Bundle savedInstanceState) {
        return FeedFragmentBundler.saveState(feedFragment, savedInstanceState);
    }

    /**
     * Reads FeedFragment's saved state back through FeedFragmentBundler.
     */
    public static void restoreState(FeedFragment feedFragment, Bundle savedInstanceState) {
        FeedFragmentBundler.restoreState(feedFragment, savedInstanceState);
    }

    /**
     * Copies SearchActivity's Intent values into its fields.
     */
    public static void inject(SearchActivity searchActivity) {
        SearchActivityBundler.Parser parser = SearchActivityBundler.parse(searchActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(searchActivity);
        }
    }

    /**
     * Presets the keywords. searchActivity("cats") gives a Builder with mKeywords "cats", and null
     * is passed through unchanged.
     */
    public static SearchActivityBundler.Builder searchActivity(String mKeywords) {
        return SearchActivityBundler.build().mKeywords(mKeywords);
    }

    /**
     * Returns whatever SearchActivityBundler.saveState returns.
     */
    public static Bundle saveState(SearchActivity searchActivity, Bundle savedInstanceState) {
        return SearchActivityBundler.saveState(searchActivity, savedInstanceState);
    }

    /**
     * Restores SearchActivity from savedInstanceState.
     */
    public static void restoreState(SearchActivity searchActivity, Bundle savedInstanceState) {
        SearchActivityBundler.restoreState(searchActivity, savedInstanceState);
    }

    /**
     * Parses ImagePreviewActivity's Intent and copies the values only on a non-null result.
     */
    public static void inject(ImagePreviewActivity imagePreviewActivity) {
        ImagePreviewActivityBundler.Parser parser = ImagePreviewActivityBundler.parse(imagePreviewActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(imagePreviewActivity);
        }
    }

    /**
     * Presets three values in one chain. imagePreviewActivity(urls, 2, "amy") yields a Builder
     * with mImageUrls urls, mPosition 2 and mNickName "amy". No range check ties the position to
     * the list's size here.
     */
    public static ImagePreviewActivityBundler.Builder imagePreviewActivity(ArrayList<String> mImageUrls, int mPosition, String mNickName) {
        return ImagePreviewActivityBundler.build()
                .mImageUrls(mImageUrls)
                .mPosition(mPosition)
                .mNickName(mNickName);
    }

    /**
     * Delegates ImagePreviewActivity state saving to its Bundler.
     */
    public static Bundle saveState(ImagePreviewActivity imagePreviewActivity, Bundle savedInstanceState) {
        return ImagePreviewActivityBundler.saveState(imagePreviewActivity, savedInstanceState);
    }

    /**
     * Delegates ImagePreviewActivity state restoring to its Bundler.
     */
    public static void restoreState(ImagePreviewActivity imagePreviewActivity, Bundle savedInstanceState) {
        ImagePreviewActivityBundler.restoreState(imagePreviewActivity, savedInstanceState);
    }

    /**
     * AutoCompleteFragment takes its launch data from its argument Bundle.
     */
    public static void inject(AutoCompleteFragment autoCompleteFragment) {
        AutoCompleteFragmentBundler.Parser parser = AutoCompleteFragmentBundler.parse(autoCompleteFragment.getArguments());
        // Guards into so that a null parse leaves the fragment's fields unchanged.
        if (!parser.isNull()) {
            parser.into(autoCompleteFragment);
        }
    }

    /**
     * Presets mDefaultKeyword with the given string on the new Builder.
     */
    public static AutoCompleteFragmentBundler.Builder autoCompleteFragment(String mDefaultKeyword) {
        return AutoCompleteFragmentBundler.build().mDefaultKeyword(mDefaultKeyword);
    }

    /**
     * Saves AutoCompleteFragment state through its per-screen class.
     */
    public static Bundle saveState(AutoCompleteFragment autoCompleteFragment, Bundle savedInstanceState) {
        return AutoCompleteFragmentBundler.saveState(autoCompleteFragment, savedInstanceState);
    }

    /**
     * Restores AutoCompleteFragment state through its per-screen class.
     */
    public static void restoreState(AutoCompleteFragment autoCompleteFragment, Bundle savedInstanceState) {
        AutoCompleteFragmentBundler.restoreState(autoCompleteFragment, savedInstanceState);
    }

    /**
     * Injects PersonalActivity's Intent values into its fields.
     */
    public static void inject(PersonalActivity personalActivity) {
        PersonalActivityBundler.Parser parser = PersonalActivityBundler.parse(personalActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(personalActivity);
        }
    }

    /**
     * Presets mUserId. personalActivity("u1") returns a Builder already holding "u1".
     */
    public static PersonalActivityBundler.Builder personalActivity(String mUserId) {
        return PersonalActivityBundler.build().mUserId(mUserId);
    }

    /**
     * Returns the Bundle produced by PersonalActivityBundler.
     */
    public static Bundle saveState(PersonalActivity personalActivity, Bundle savedInstanceState) {
        return PersonalActivityBundler.saveState(personalActivity, savedInstanceState);
    }

    /**
     * Refills PersonalActivity's fields after recreation.
     */
    public static void restoreState(PersonalActivity personalActivity, Bundle savedInstanceState) {
        PersonalActivityBundler.restoreState(personalActivity, savedInstanceState);
    }

    /**
     * Copies KeywordEditActivity's Intent values into its fields.
     */
    public static void inject(KeywordEditActivity keywordEditActivity) {
        KeywordEditActivityBundler.Parser parser = KeywordEditActivityBundler.parse(keywordEditActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(keywordEditActivity);
        }
    }

    /**
     * Presets the keyword list and the flag. keywordEditActivity(list, false) gives a Builder with
     * mKeywords list and mIsCreateFirstEdit false.
     */
    public static KeywordEditActivityBundler.Builder keywordEditActivity(ArrayList<String> mKeywords, boolean mIsCreateFirstEdit) {
        return KeywordEditActivityBundler.build()
                .mKeywords(mKeywords)
                .mIsCreateFirstEdit(mIsCreateFirstEdit);
    }

    /**
     * Delegates saving for KeywordEditActivity.
     */
    public static Bundle saveState(KeywordEditActivity keywordEditActivity, Bundle savedInstanceState) {
        return KeywordEditActivityBundler.saveState(keywordEditActivity, savedInstanceState);
    }

    /**
     * Delegates restoring for KeywordEditActivity.
     */
    public static void restoreState(KeywordEditActivity keywordEditActivity, Bundle savedInstanceState) {
        KeywordEditActivityBundler.restoreState(keywordEditActivity, savedInstanceState);
    }

    /**
     * Parses MainActivity's Intent; into runs only when isNull is false.
     */
    public static void inject(MainActivity mainActivity) {
        MainActivityBundler.Parser parser = MainActivityBundler.parse(mainActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(mainActivity);
        }
    }

    /**
     * Takes no parameters, so MainActivity's Builder starts with no value preset by this facade.
     */
    public static MainActivityBundler.Builder mainActivity() {
        return MainActivityBundler.build();
    }

    /**
     * Returns the per-screen save result for MainActivity.
     */
    public static Bundle saveState(MainActivity mainActivity, Bundle savedInstanceState) {
        return MainActivityBundler.saveState(mainActivity, savedInstanceState);
    }

    /**
     * Restores MainActivity through MainActivityBundler.
     */
    public static void restoreState(MainActivity mainActivity, Bundle savedInstanceState) {
        MainActivityBundler.restoreState(mainActivity, savedInstanceState);
    }

    /**
     * Injects NotificationCommentActivity's Intent values into its fields.
     */
    public static void inject(NotificationCommentActivity notificationCommentActivity) {
        NotificationCommentActivityBundler.Parser parser = NotificationCommentActivityBundler.parse(notificationCommentActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(notificationCommentActivity);
        }
    }

    /**
     * Presets the NotificationItem on the Builder as mNotificationItem.
     */
    public static NotificationCommentActivityBundler.Builder notificationCommentActivity(NotificationItem mNotificationItem) {
        return NotificationCommentActivityBundler.build().mNotificationItem(mNotificationItem);
    }

    /**
     * Saves NotificationCommentActivity's state through its Bundler and returns the Bundle.
     */
    public static Bundle saveState(NotificationCommentActivity notificationCommentActivity, Bundle savedInstanceState) {
        return NotificationCommentActivityBundler.saveState(notificationCommentActivity, savedInstanceState);
    }

    /**
     * Reads NotificationCommentActivity's state back from savedInstanceState.
     */
    public static void restoreState(NotificationCommentActivity notificationCommentActivity, Bundle savedInstanceState) {
        NotificationCommentActivityBundler.restoreState(notificationCommentActivity, savedInstanceState);
    }

    /**
     * Same Intent injection, resolved for LoginActivity.
     */
    public static void inject(LoginActivity loginActivity) {
        LoginActivityBundler.Parser parser = LoginActivityBundler.parse(loginActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(loginActivity);
        }
    }

    /**
     * Takes no parameters, so no value is preset on the returned Builder.
     */
    public static LoginActivityBundler.Builder loginActivity() {
        return LoginActivityBundler.build();
    }

    /**
     * Delegates LoginActivity state saving.
     */
    public static Bundle saveState(LoginActivity loginActivity, Bundle savedInstanceState) {
        return LoginActivityBundler.saveState(loginActivity, savedInstanceState);
    }

    /**
     * Delegates LoginActivity state restoring.
     */
    public static void restoreState(LoginActivity loginActivity, Bundle savedInstanceState) {
        LoginActivityBundler.restoreState(loginActivity, savedInstanceState);
    }

    /**
     * Copies LeaderboardsActivity's Intent values into its fields. The fragment of the same screen
     * reads its arguments instead.
     */
    public static void inject(LeaderboardsActivity leaderboardsActivity) {
        LeaderboardsActivityBundler.Parser parser = LeaderboardsActivityBundler.parse(leaderboardsActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(leaderboardsActivity);
        }
    }

    /**
     * Unlike the fragment factory, which requires mType, the activity factory takes nothing.
     */
    public static LeaderboardsActivityBundler.Builder leaderboardsActivity() {
        return LeaderboardsActivityBundler.build();
    }

    /**
     * Saves LeaderboardsActivity state via its own Bundler, separate from the fragment's.
     */
    public static Bundle saveState(LeaderboardsActivity leaderboardsActivity, Bundle savedInstanceState) {
        return LeaderboardsActivityBundler.saveState(leaderboardsActivity, savedInstanceState);
    }

    /**
     * Restores LeaderboardsActivity state via LeaderboardsActivityBundler.
     */
    public static void restoreState(LeaderboardsActivity leaderboardsActivity, Bundle savedInstanceState) {
        LeaderboardsActivityBundler.restoreState(leaderboardsActivity, savedInstanceState);
    }

    /**
     * Parses NotificationActivity's Intent and copies the values only on a non-null parse.
     */
    public static void inject(NotificationActivity notificationActivity) {
        NotificationActivityBundler.Parser parser = NotificationActivityBundler.parse(notificationActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(notificationActivity);
        }
    }

    /**
     * Takes no parameters, so nothing is preset on the returned Builder.
     */
    public static NotificationActivityBundler.Builder notificationActivity() {
        return NotificationActivityBundler.build();
    }

    /**
     * Returns NotificationActivityBundler's save result.
     */
    public static Bundle saveState(NotificationActivity notificationActivity, Bundle savedInstanceState) {
        return NotificationActivityBundler.saveState(notificationActivity, savedInstanceState);
    }

    /**
     * Restores NotificationActivity's fields.
     */
    public static void restoreState(NotificationActivity notificationActivity, Bundle savedInstanceState) {
        NotificationActivityBundler.restoreState(notificationActivity, savedInstanceState);
    }

    /**
     * Injects WriteCommentActivity's Intent values into its fields.
     */
    public static void inject(WriteCommentActivity writeCommentActivity) {
        WriteCommentActivityBundler.Parser parser = WriteCommentActivityBundler.parse(writeCommentActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(writeCommentActivity);
        }
    }

    /**
     * Presets the post and parent ids in that order. writeCommentActivity("p9", null) gives
     * mPostId "p9" and passes the null parent id through unchanged.
     */
    public static WriteCommentActivityBundler.Builder writeCommentActivity(String mPostId, String mParentId) {
        return WriteCommentActivityBundler.build()
                .mPostId(mPostId)
                .mParentId(mParentId);
    }

    /**
     * Delegates WriteCommentActivity state saving.
     */
    public static Bundle saveState(WriteCommentActivity writeCommentActivity, Bundle savedInstanceState) {
        return WriteCommentActivityBundler.saveState(writeCommentActivity, savedInstanceState);
    }

    /**
     * Delegates WriteCommentActivity state restoring.
     */
    public static void restoreState(WriteCommentActivity writeCommentActivity, Bundle savedInstanceState) {
        WriteCommentActivityBundler.restoreState(writeCommentActivity, savedInstanceState);
    }

    /**
     * Copies TopicActivity's Intent values into its fields when the parse is not null.
     */
    public static void inject(TopicActivity topicActivity) {
        TopicActivityBundler.Parser parser = TopicActivityBundler.parse(topicActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(topicActivity);
        }
    }

    /**
     * Presets mTopicIds with the given list. An empty list is passed on as is; no check is made
     * here.
     */
    public static TopicActivityBundler.Builder topicActivity(ArrayList<String> mTopicIds) {
        return TopicActivityBundler.build().mTopicIds(mTopicIds);
    }

    /**
     * Saves TopicActivity state through TopicActivityBundler.
     */
    public static Bundle saveState(TopicActivity topicActivity, Bundle savedInstanceState) {
        return TopicActivityBundler.saveState(topicActivity, savedInstanceState);
    }

    /**
     * Restores TopicActivity state through TopicActivityBundler.
     */
    public static void restoreState(TopicActivity topicActivity, Bundle savedInstanceState) {
        TopicActivityBundler.restoreState(topicActivity, savedInstanceState);
    }

    /**
     * Injects IntroductionActivity's Intent values.
     */
    public static void inject(IntroductionActivity introductionActivity) {
        IntroductionActivityBundler.Parser parser = IntroductionActivityBundler.parse(introductionActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(introductionActivity);
        }
    }

    /**
     * Presets mIntroduction with the given text on the new Builder.
     */
    public static IntroductionActivityBundler.Builder introductionActivity(String mIntroduction) {
        return IntroductionActivityBundler.build().mIntroduction(mIntroduction);
    }

    /**
     * Returns IntroductionActivityBundler's save result.
     */
    public static Bundle saveState(IntroductionActivity introductionActivity, Bundle savedInstanceState) {
        return IntroductionActivityBundler.saveState(introductionActivity, savedInstanceState);
    }

    /**
     * Refills IntroductionActivity from savedInstanceState.
     */
    public static void restoreState(IntroductionActivity introductionActivity, Bundle savedInstanceState) {
        IntroductionActivityBundler.restoreState(introductionActivity, savedInstanceState);
    }

    /**
     * Copies EditProfileActivity's Intent values into its fields.
     */
    public static void inject(EditProfileActivity editProfileActivity) {
        EditProfileActivityBundler.Parser parser = EditProfileActivityBundler.parse(editProfileActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(editProfileActivity);
        }
    }

    /**
     * Presets the Member as mUser, so the edit screen is launched with that user already attached.
     */
    public static EditProfileActivityBundler.Builder editProfileActivity(Member mUser) {
        return EditProfileActivityBundler.build().mUser(mUser);
    }

    /**
     * Delegates EditProfileActivity state saving.
     */
    public static Bundle saveState(EditProfileActivity editProfileActivity, Bundle savedInstanceState) {
        return EditProfileActivityBundler.saveState(editProfileActivity, savedInstanceState);
    }

    /**
     * Delegates EditProfileActivity state restoring.
     */
    public static void restoreState(EditProfileActivity editProfileActivity, Bundle savedInstanceState) {
        EditProfileActivityBundler.restoreState(editProfileActivity, savedInstanceState);
    }

    /**
     * Parses SplashActivity's Intent; a null parse leaves its fields untouched.
     */
    public static void inject(SplashActivity splashActivity) {
        SplashActivityBundler.Parser parser = SplashActivityBundler.parse(splashActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(splashActivity);
        }
    }

    /**
     * Takes no parameters, so the Builder has no preset value.
     */
    public static SplashActivityBundler.Builder splashActivity() {
        return SplashActivityBundler.build();
    }

    /**
     * Returns SplashActivityBundler's save result.
     */
    public static Bundle saveState(SplashActivity splashActivity, Bundle savedInstanceState) {
        return SplashActivityBundler.saveState(splashActivity, savedInstanceState);
    }

    /**
     * Restores SplashActivity through its Bundler.
     */
    public static void restoreState(SplashActivity splashActivity, Bundle savedInstanceState) {
        SplashActivityBundler.restoreState(splashActivity, savedInstanceState);
    }

    /**
     * Injects WebViewActivity's Intent values into its fields.
     */
    public static void inject(WebViewActivity webViewActivity) {
        WebViewActivityBundler.Parser parser = WebViewActivityBundler.parse(webViewActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(webViewActivity);
        }
    }

    /**
     * Presets the title and the URL. webViewActivity("Help", url) yields a Builder with mTitle
     * "Help" and mUrl url.
     */
    public static WebViewActivityBundler.Builder webViewActivity(String mTitle, String mUrl) {
        return WebViewActivityBundler.build()
                .mTitle(mTitle)
                .mUrl(mUrl);
    }

    /**
     * Delegates WebViewActivity state saving.
     */
    public static Bundle saveState(WebViewActivity webViewActivity, Bundle savedInstanceState) {
        return WebViewActivityBundler.saveState(webViewActivity, savedInstanceState);
    }

    /**
     * Delegates WebViewActivity state restoring.
     */
    public static void restoreState(WebViewActivity webViewActivity, Bundle savedInstanceState) {
        WebViewActivityBundler.restoreState(webViewActivity, savedInstanceState);
    }

    /**
     * Copies WriteBlogActivity's Intent values into its fields when the parse is not null.
     */
    public static void inject(WriteBlogActivity writeBlogActivity) {
        WriteBlogActivityBundler.Parser parser = WriteBlogActivityBundler.parse(writeBlogActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(writeBlogActivity);
        }
    }

    /**
     * Presets both type strings in that order. writeBlogActivity("new", "text") yields mType "new"
     * and mBlogType "text".
     */
    public static WriteBlogActivityBundler.Builder writeBlogActivity(String mType, String mBlogType) {
        return WriteBlogActivityBundler.build()
                .mType(mType)
                .mBlogType(mBlogType);
    }

    /**
     * Saves WriteBlogActivity state through WriteBlogActivityBundler.
     */
    public static Bundle saveState(WriteBlogActivity writeBlogActivity, Bundle savedInstanceState) {
        return WriteBlogActivityBundler.saveState(writeBlogActivity, savedInstanceState);
    }

    /**
     * Restores WriteBlogActivity state through WriteBlogActivityBundler.
     */
    public static void restoreState(WriteBlogActivity writeBlogActivity, Bundle savedInstanceState) {
        WriteBlogActivityBundler.restoreState(writeBlogActivity, savedInstanceState);
    }
}
