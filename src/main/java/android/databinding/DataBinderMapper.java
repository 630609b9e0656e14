/*
 * Translates between three kinds of identifiers used by data binding: a layout resource id to a
 * binding object for a given root view, a root view tag string back to that layout id, and a
 * numeric property id to its name. A tag such as layout/activity_main_0 can go through getLayoutId
 * to become R.layout.activity_main, and that id can then go to getDataBinder, which calls the
 * matching binding class's static bind with the view and component. Both lookups signal a miss
 * with 0 or null instead of throwing, and a 0 id passed on to getDataBinder comes back as null.
 * The only shared state is the static property-name table in InnerBrLookup; the mapper itself
 * stores nothing per instance.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private with no instance fields, so every instance behaves the same; each method is a
 * pure lookup over constants and keeps no state between calls.
 */
class DataBinderMapper {
  /**
   * Being static final and initialised with a literal, it is a compile-time constant, so package
   * code that reads it gets the value inlined when compiled rather than loaded from this class.
   */
  final static int TARGET_MIN_SDK = 16;
  /**
   * Does no work; since nothing is stored on an instance, one mapper can be created once and
   * reused for any number of lookups.
   */
  public DataBinderMapper() {
  }
  /**
   * Switches on layoutId and hands view and bindingComponent unchanged to the matching binding
   * class's static bind, returning whatever that call returns. An id with no case, including the 0
   * that getLayoutId gives for an unknown tag, yields null, so callers must check for null before
   * using the result. Example: R.layout.item_feed selects the ItemFeedBinding case and returns
   * ItemFeedBinding.bind(view, bindingComponent).
   */
  public android.databinding.ViewDataBinding getDataBinder(
      android.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // Case labels must be constant expressions, so each R.layout field used here has to be a
    // compile-time constant, and the compiler rejects two labels with the same value; each layout
    // id therefore leads to exactly one binding class. Adding a layout needs a case here and a
    // matching tag case in getLayoutId, otherwise one lookup finds it and the other misses.
    switch(layoutId) {
                // Cases are in alphabetical order of layout name; order has no effect on which
                // branch runs, it only keeps the list easy to scan and extend.
                case  com.prirara.tribe.android.R.layout.activity_comment:
                    // The mapper checks neither view nor bindingComponent before passing them on,
                    // and it cannot tell whether view really came from this layout; the id alone
                    // picks the class that reads it, so id and view have to belong together.
                    return com.prirara.tribe.android.databinding.ActivityCommentBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.activity_edit_profile:
                    return com.prirara.tribe.android.databinding.ActivityEditProfileBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.activity_feed:
                    return com.prirara.tribe.android.databinding.ActivityFeedBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.activity_follow:
                    return com.prirara.tribe.android.databinding.ActivityFollowBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.activity_introduction:
                    return com.prirara.tribe.android.databinding.ActivityIntroductionBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.activity_keyword_edit:
                    return com.prirara.tribe.android.databinding.ActivityKeywordEditBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.activity_leaderboards:
                    return com.prirara.tribe.android.databinding.ActivityLeaderboardsBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.activity_login:
                    return com.prirara.tribe.android.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.activity_login_register:
                    return com.prirara.tribe.android.databinding.ActivityLoginRegisterBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.activity_main:
                    return com.prirara.tribe.android.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.activity_notification:
                    return com.prirara.tribe.android.databinding.ActivityNotificationBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.activity_notification_comment:
                    return com.prirara.tribe.android.databinding.ActivityNotificationCommentBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.activity_personal:
                    return com.prirara.tribe.android.databinding.ActivityPersonalBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.activity_profile:
                    return com.prirara.tribe.android.databinding.ActivityProfileBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.activity_register:
                    return com.prirara.tribe.android.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.activity_search:
                    return com.prirara.tribe.android.databinding.ActivitySearchBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.activity_show_blog:
                    return com.prirara.tribe.android.databinding.ActivityShowBlogBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.activity_splash:
                    return com.prirara.tribe.android.databinding.ActivitySplashBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.activity_topic:
                    return com.prirara.tribe.android.databinding.ActivityTopicBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.activity_webview:
                    return com.prirara.tribe.android.databinding.ActivityWebviewBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.activity_write_blog:
                    return com.prirara.tribe.android.databinding.ActivityWriteBlogBinding.bind(view, bindingComponent);
                // Each case returns directly, so no break is needed and there is no fall-through
                // between neighbouring layouts.
                case  com.prirara.tribe.android.R.layout.animation_layout:
                    return com.prirara.tribe.android.databinding.AnimationLayoutBinding.bind(view, bindingComponent);
                // Dialog layouts take the same single bind call as activity layouts; the mapper
                // draws no distinction between the kinds of screen a layout is used for.
                case  com.prirara.tribe.android.R.layout.dialog_base:
                    return com.prirara.tribe.android.databinding.DialogBaseBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.dialog_bottom:
                    return com.prirara.tribe.android.databinding.DialogBottomBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.dialog_download:
                    return com.prirara.tribe.android.databinding.DialogDownloadBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.dialog_feature_layout:
                    return com.prirara.tribe.android.databinding.DialogFeatureLayoutBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.dialog_feedback_layout:
                    return com.prirara.tribe.android.databinding.DialogFeedbackLayoutBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.dialog_info_layout:
                    return com.prirara.tribe.android.databinding.DialogInfoLayoutBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.dialog_like_layout:
                    return com.prirara.tribe.android.databinding.DialogLikeLayoutBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.dialog_menu:
                    return com.prirara.tribe.android.databinding.DialogMenuBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.dialog_save_blog:
                    return com.prirara.tribe.android.databinding.DialogSaveBlogBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.dialog_task_guide:
                    return com.prirara.tribe.android.databinding.DialogTaskGuideBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.fragment_auto_complete:
                    return com.prirara.tribe.android.databinding.FragmentAutoCompleteBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.fragment_feed:
                    return com.prirara.tribe.android.databinding.FragmentFeedBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.fragment_leaderboards:
                    return com.prirara.tribe.android.databinding.FragmentLeaderboardsBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_autocomplete:
                    return com.prirara.tribe.android.databinding.ItemAutocompleteBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_autocomplete_clear:
                    return com.prirara.tribe.android.databinding.ItemAutocompleteClearBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_blog_comment_footer:
                    return com.prirara.tribe.android.databinding.ItemBlogCommentFooterBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_blog_comment_header:
                    return com.prirara.tribe.android.databinding.ItemBlogCommentHeaderBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_blog_comment_view_header:
                    return com.prirara.tribe.android.databinding.ItemBlogCommentViewHeaderBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_blog_content:
                    return com.prirara.tribe.android.databinding.ItemBlogContentBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_blog_footer:
                    return com.prirara.tribe.android.databinding.ItemBlogFooterBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_blog_header:
                    return com.prirara.tribe.android.databinding.ItemBlogHeaderBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_blog_keywords:
                    return com.prirara.tribe.android.databinding.ItemBlogKeywordsBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_blog_like:
                    return com.prirara.tribe.android.databinding.ItemBlogLikeBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_blog_link:
                    return com.prirara.tribe.android.databinding.ItemBlogLinkBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_blog_separate:
                    return com.prirara.tribe.android.databinding.ItemBlogSeparateBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_feed:
                    return com.prirara.tribe.android.databinding.ItemFeedBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_feed_banner:
                    return com.prirara.tribe.android.databinding.ItemFeedBannerBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_follow:
                    return com.prirara.tribe.android.databinding.ItemFollowBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_guide:
                    return com.prirara.tribe.android.databinding.ItemGuideBinding.bind(view, bindingComponent);
                // The doubled item prefix is part of the layout name as it stands and has to match
                // both the R field and the tag string layout/item_item_blog_keyword_0 in
                // getLayoutId.
                case  com.prirara.tribe.android.R.layout.item_item_blog_keyword:
                    return com.prirara.tribe.android.databinding.ItemItemBlogKeywordBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_keyword_add:
                    return com.prirara.tribe.android.databinding.ItemKeywordAddBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_leaderboards:
                    return com.prirara.tribe.android.databinding.ItemLeaderboardsBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_leaderboards_header:
                    return com.prirara.tribe.android.databinding.ItemLeaderboardsHeaderBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_like_grid:
                    return com.prirara.tribe.android.databinding.ItemLikeGridBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_main_drawer_header:
                    return com.prirara.tribe.android.databinding.ItemMainDrawerHeaderBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_main_drawer_topic:
                    return com.prirara.tribe.android.databinding.ItemMainDrawerTopicBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_menu:
                    return com.prirara.tribe.android.databinding.ItemMenuBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_new_task:
                    return com.prirara.tribe.android.databinding.ItemNewTaskBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_notification:
                    return com.prirara.tribe.android.databinding.ItemNotificationBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_personal:
                    return com.prirara.tribe.android.databinding.ItemPersonalBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_personal_bio:
                    return com.prirara.tribe.android.databinding.ItemPersonalBioBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_personal_header:
                    return com.prirara.tribe.android.databinding.ItemPersonalHeaderBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_title:
                    return com.prirara.tribe.android.databinding.ItemTitleBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_title_new:
                    return com.prirara.tribe.android.databinding.ItemTitleNewBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.item_topic:
                    return com.prirara.tribe.android.databinding.ItemTopicBinding.bind(view, bindingComponent);
                // Names with a layout_ prefix get no special handling; they are matched like every
                // other id.
                case  com.prirara.tribe.android.R.layout.layout_leaderboards:
                    return com.prirara.tribe.android.databinding.LayoutLeaderboardsBinding.bind(view, bindingComponent);
                case  com.prirara.tribe.android.R.layout.layout_main:
                    return com.prirara.tribe.android.databinding.LayoutMainBinding.bind(view, bindingComponent);
                // Last case; any other id, such as one for a layout with no binding class, drops
                // out of the switch.
                case  com.prirara.tribe.android.R.layout.pop_operating:
                    return com.prirara.tribe.android.databinding.PopOperatingBinding.bind(view, bindingComponent);
    }
    // Reached only when no case matched; null is this method's signal for an unknown layout id.
    return null;
  }
  /**
   * Variant for content given as several root views; it returns null for every layoutId, so no
   * layout in this mapper is bound from a view array and callers have to treat the result as
   * absent.
   */
  ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Resolves a root view tag of the form layout/<name>_0 to the R.layout id that getDataBinder
   * switches on, or 0 when the tag is null or not one of the listed strings. It switches on
   * tag.hashCode() to jump to a single candidate, then confirms with equals, so the cost does not
   * grow with the number of layouts. Example: layout/item_title_0 reaches the case testing that
   * exact string and returns R.layout.item_title, while layout/item_title_1 fails the equals check
   * of any case it reaches and ends at return 0.
   */
  int getLayoutId(String tag) {
        // Guard before hashCode, which would throw NullPointerException on a null tag; the result
        // is 0, the same value as for an unrecognised tag.
        if (tag == null) {
            return 0;
        }
        // String.hashCode has a fixed definition in the Java library, so the case labels below
        // give the same match on every JVM and device; renaming a tag means its label has to be
        // recomputed as well.
        final int code = tag.hashCode();
        // Labels run in ascending numeric order from the most negative to the largest positive;
        // the order is cosmetic and each label appears once, as the compiler requires.
        switch(code) {
            // Every case has the same shape: the equals check rejects any other string that merely
            // shares this hash, and break then leads to the final return 0 rather than a wrong
            // layout id.
            case -2088145310: {
                if(tag.equals("layout/item_blog_comment_view_header_0")) {
                    return  com.prirara.tribe.android.R.layout.item_blog_comment_view_header;
                }
                // The break keeps each hash bucket self-contained; without it a rejected tag would
                // run on into the next case's equals test instead of going straight to the miss
                // result.
                break;
            }
            case -2017777196: {
                if(tag.equals("layout/item_blog_header_0")) {
                    return  com.prirara.tribe.android.R.layout.item_blog_header;
                }
                break;
            }
            case -1853317270: {
                if(tag.equals("layout/item_blog_separate_0")) {
                    return  com.prirara.tribe.android.R.layout.item_blog_separate;
                }
                break;
            }
            case -1754007257: {
                if(tag.equals("layout/activity_notification_0")) {
                    return  com.prirara.tribe.android.R.layout.activity_notification;
                }
                break;
            }
            case -1721313224: {
                if(tag.equals("layout/item_like_grid_0")) {
                    return  com.prirara.tribe.android.R.layout.item_like_grid;
                }
                break;
            }
            case -1718836171: {
                if(tag.equals("layout/activity_topic_0")) {
                    return  com.prirara.tribe.android.R.layout.activity_topic;
                }
                break;
            }
            case -1685561066: {
                if(tag.equals("layout/item_feed_0")) {
                    return  com.prirara.tribe.android.R.layout.item_feed;
                }
                break;
            }
            case -1662637668: {
                if(tag.equals("layout/activity_keyword_edit_0")) {
                    return  com.prirara.tribe.android.R.layout.activity_keyword_edit;
                }
                break;
            }
            case -1544798031: {
                if(tag.equals("layout/fragment_leaderboards_0")) {
                    return  com.prirara.tribe.android.R.layout.fragment_leaderboards;
                }
                break;
            }
            case -1495942638: {
                if(tag.equals("layout/activity_leaderboards_0")) {
                    return  com.prirara.tribe.android.R.layout.activity_leaderboards;
                }
                break;
            }
            case -1484872553: {
                if(tag.equals("layout/item_menu_0")) {
                    return  com.prirara.tribe.android.R.layout.item_menu;
                }
                break;
            }
            case -1344066013: {
                if(tag.equals("layout/item_notification_0")) {
                    return  com.prirara.tribe.android.R.layout.item_notification;
                }
                break;
            }
            case -1310824383: {
                if(tag.equals("layout/item_personal_bio_0")) {
                    return  com.prirara.tribe.android.R.layout.item_personal_bio;
                }
                break;
            }
            case -1222996146: {
                if(tag.equals("layout/dialog_bottom_0")) {
                    return  com.prirara.tribe.android.R.layout.dialog_bottom;
                }
                break;
            }
            case -1182726727: {
                if(tag.equals("layout/fragment_feed_0")) {
                    return  com.prirara.tribe.android.R.layout.fragment_feed;
                }
                break;
            }
            case -1158109584: {
                if(tag.equals("layout/activity_edit_profile_0")) {
                    return  com.prirara.tribe.android.R.layout.activity_edit_profile;
                }
                break;
            }
            case -1086001394: {
                if(tag.equals("layout/item_leaderboards_0")) {
                    return  com.prirara.tribe.android.R.layout.item_leaderboards;
                }
                break;
            }
            case -1044020830: {
                if(tag.equals("layout/item_title_0")) {
                    return  com.prirara.tribe.android.R.layout.item_title;
                }
                break;
            }
            case -876031303: {
                if(tag.equals("layout/item_topic_0")) {
                    return  com.prirara.tribe.android.R.layout.item_topic;
                }
                break;
            }
            case -835544610: {
                if(tag.equals("layout/item_blog_like_0")) {
                    return  com.prirara.tribe.android.R.layout.item_blog_like;
                }
                break;
            }
            // Neighbouring labels can lie close together, as with item_blog_like just above; only
            // the equals test decides the result, never how near two hashes are.
            case -835449471: {
                if(tag.equals("layout/item_blog_link_0")) {
                    return  com.prirara.tribe.android.R.layout.item_blog_link;
                }
                break;
            }
            case -619859014: {
                if(tag.equals("layout/layout_main_0")) {
                    return  com.prirara.tribe.android.R.layout.layout_main;
                }
                break;
            }
            case -507743902: {
                if(tag.equals("layout/item_blog_footer_0")) {
                    return  com.prirara.tribe.android.R.layout.item_blog_footer;
                }
                break;
            }
            case -485218643: {
                if(tag.equals("layout/activity_follow_0")) {
                    return  com.prirara.tribe.android.R.layout.activity_follow;
                }
                break;
            }
            case -460932970: {
                if(tag.equals("layout/activity_introduction_0")) {
                    return  com.prirara.tribe.android.R.layout.activity_introduction;
                }
                break;
            }
            case -459751147: {
                if(tag.equals("layout/item_keyword_add_0")) {
                    return  com.prirara.tribe.android.R.layout.item_keyword_add;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return  com.prirara.tribe.android.R.layout.activity_login;
                }
                break;
            }
            case -128071511: {
                if(tag.equals("layout/item_follow_0")) {
                    return  com.prirara.tribe.android.R.layout.item_follow;
                }
                break;
            }
            case -122828763: {
                if(tag.equals("layout/activity_comment_0")) {
                    return  com.prirara.tribe.android.R.layout.activity_comment;
                }
                break;
            }
            case -111802952: {
                if(tag.equals("layout/item_personal_0")) {
                    return  com.prirara.tribe.android.R.layout.item_personal;
                }
                break;
            }
            case -33188036: {
                if(tag.equals("layout/item_new_task_0")) {
                    return  com.prirara.tribe.android.R.layout.item_new_task;
                }
                break;
            }
            case -9777420: {
                if(tag.equals("layout/dialog_base_0")) {
                    return  com.prirara.tribe.android.R.layout.dialog_base;
                }
                break;
            }
            // Labels turn positive from here; the sign carries no meaning, since String.hashCode
            // wraps around on int overflow.
            case 54053344: {
                if(tag.equals("layout/item_autocomplete_0")) {
                    return  com.prirara.tribe.android.R.layout.item_autocomplete;
                }
                break;
            }
            case 101625572: {
                if(tag.equals("layout/activity_search_0")) {
                    return  com.prirara.tribe.android.R.layout.activity_search;
                }
                break;
            }
            case 129801178: {
                if(tag.equals("layout/dialog_info_layout_0")) {
                    return  com.prirara.tribe.android.R.layout.dialog_info_layout;
                }
                break;
            }
            case 162651882: {
                if(tag.equals("layout/activity_show_blog_0")) {
                    return  com.prirara.tribe.android.R.layout.activity_show_blog;
                }
                break;
            }
            case 174491409: {
                if(tag.equals("layout/dialog_like_layout_0")) {
                    return  com.prirara.tribe.android.R.layout.dialog_like_layout;
                }
                break;
            }
            case 199663587: {
                if(tag.equals("layout/dialog_feedback_layout_0")) {
                    return  com.prirara.tribe.android.R.layout.dialog_feedback_layout;
                }
                break;
            }
            case 226914330: {
                if(tag.equals("layout/activity_feed_0")) {
                    return  com.prirara.tribe.android.R.layout.activity_feed;
                }
                break;
            }
            case 253241454: {
                if(tag.equals("layout/item_autocomplete_clear_0")) {
                    return  com.prirara.tribe.android.R.layout.item_autocomplete_clear;
                }
                break;
            }
            case 267186876: {
                if(tag.equals("layout/activity_personal_0")) {
                    return  com.prirara.tribe.android.R.layout.activity_personal;
                }
                break;
            }
            case 308703746: {
                if(tag.equals("layout/dialog_menu_0")) {
                    return  com.prirara.tribe.android.R.layout.dialog_menu;
                }
                break;
            }
            case 331126541: {
                if(tag.equals("layout/item_main_drawer_header_0")) {
                    return  com.prirara.tribe.android.R.layout.item_main_drawer_header;
                }
                break;
            }
            case 366786799: {
                if(tag.equals("layout/activity_profile_0")) {
                    return  com.prirara.tribe.android.R.layout.activity_profile;
                }
                break;
            }
            case 404869570: {
                if(tag.equals("layout/item_item_blog_keyword_0")) {
                    return  com.prirara.tribe.android.R.layout.item_item_blog_keyword;
                }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return  com.prirara.tribe.android.R.layout.activity_main;
                }
                break;
            }
            case 450490811: {
                if(tag.equals("layout/animation_layout_0")) {
                    return  com.prirara.tribe.android.R.layout.animation_layout;
                }
                break;
            }
            case 460452276: {
                if(tag.equals("layout/item_blog_comment_header_0")) {
                    return  com.prirara.tribe.android.R.layout.item_blog_comment_header;
                }
                break;
            }
            case 482540176: {
                if(tag.equals("layout/fragment_auto_complete_0")) {
                    return  com.prirara.tribe.android.R.layout.fragment_auto_complete;
                }
                break;
            }
            case 497894581: {
                if(tag.equals("layout/activity_login_register_0")) {
                    return  com.prirara.tribe.android.R.layout.activity_login_register;
                }
                break;
            }
            case 498775601: {
                if(tag.equals("layout/item_blog_keywords_0")) {
                    return  com.prirara.tribe.android.R.layout.item_blog_keywords;
                }
                break;
            }
            case 636485958: {
                if(tag.equals("layout/item_guide_0")) {
                    return  com.prirara.tribe.android.R.layout.item_guide;
                }
                break;
            }
            case 641031717: {
                if(tag.equals("layout/dialog_task_guide_0")) {
                    return  com.prirara.tribe.android.R.layout.dialog_task_guide;
                }
                break;
            }
            case 779445079: {
                if(tag.equals("layout/layout_leaderboards_0")) {
                    return  com.prirara.tribe.android.R.layout.layout_leaderboards;
                }
                break;
            }
            case 838623287: {
                if(tag.equals("layout/item_feed_banner_0")) {
                    return  com.prirara.tribe.android.R.layout.item_feed_banner;
                }
                break;
            }
            case 888787555: {
                if(tag.equals("layout/dialog_save_blog_0")) {
                    return  com.prirara.tribe.android.R.layout.dialog_save_blog;
                }
                break;
            }
            case 948196843: {
                if(tag.equals("layout/dialog_download_0")) {
                    return  com.prirara.tribe.android.R.layout.dialog_download;
                }
                break;
            }
            case 1223038783: {
                if(tag.equals("layout/activity_webview_0")) {
                    return  com.prirara.tribe.android.R.layout.activity_webview;
                }
                break;
            }
            case 1290842230: {
                if(tag.equals("layout/item_personal_header_0")) {
                    return  com.prirara.tribe.android.R.layout.item_personal_header;
                }
                break;
            }
            case 1539797809: {
                if(tag.equals("layout/item_main_drawer_topic_0")) {
                    return  com.prirara.tribe.android.R.layout.item_main_drawer_topic;
                }
                break;
            }
            case 1573928931: {
                if(tag.equals("layout/activity_splash_0")) {
                    return  com.prirara.tribe.android.R.layout.activity_splash;
                }
                break;
            }
            case 1613235638: {
                if(tag.equals("layout/dialog_feature_layout_0")) {
                    return  com.prirara.tribe.android.R.layout.dialog_feature_layout;
                }
                break;
            }
            case 1679603156: {
                if(tag.equals("layout/item_blog_content_0")) {
                    return  com.prirara.tribe.android.R.layout.item_blog_content;
                }
                break;
            }
            case 1696006462: {
                if(tag.equals("layout/activity_write_blog_0")) {
                    return  com.prirara.tribe.android.R.layout.activity_write_blog;
                }
                break;
            }
            // Long tags like this one cost the same as short ones apart from the hash computation:
            // one switch jump and one equals call.
            case 1961291847: {
                if(tag.equals("layout/activity_notification_comment_0")) {
                    return  com.prirara.tribe.android.R.layout.activity_notification_comment;
                }
                break;
            }
            case 1970485570: {
                if(tag.equals("layout/item_blog_comment_footer_0")) {
                    return  com.prirara.tribe.android.R.layout.item_blog_comment_footer;
                }
                break;
            }
            case 1992211040: {
                if(tag.equals("layout/item_leaderboards_header_0")) {
                    return  com.prirara.tribe.android.R.layout.item_leaderboards_header;
                }
                break;
            }
            case 2001589983: {
                if(tag.equals("layout/pop_operating_0")) {
                    return  com.prirara.tribe.android.R.layout.pop_operating;
                }
                break;
            }
            case 2013163103: {
                if(tag.equals("layout/activity_register_0")) {
                    return  com.prirara.tribe.android.R.layout.activity_register;
                }
                break;
            }
            case 2107721155: {
                if(tag.equals("layout/item_title_new_0")) {
                    return  com.prirara.tribe.android.R.layout.item_title_new;
                }
                // Last bucket; a tag whose hash exceeds every label, or matches none, leaves the
                // switch and falls to the miss result.
                break;
            }
        }
        // Reached when a non-null tag matched no listed string; 0 is never a valid Android
        // resource id, so callers can tell a miss from a real layout, and passing it on to
        // getDataBinder yields null.
        return 0;
    }
    /**
     * Maps a numeric binding property id to its name by using the id as an index into sKeys: 0
     * gives _all, 1 gives avatarFile, and 15, the last slot, gives user. Ids outside the table
     * return null instead of throwing.
     */
    String convertBrIdToString(int id) {
    // With sixteen entries the valid range is 0 to 15; -1 and 16 both fail this check, which is
    // what keeps the array access below from throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Returns the element of the shared array directly; because the lookup is positional,
    // inserting a name anywhere but the end would shift the name returned for every later id.
    return InnerBrLookup.sKeys[id];
  }
    /**
     * Nested holder class: the JVM initialises it, and so builds sKeys, only on first access,
     * which happens on the first convertBrIdToString call because the bounds check already reads
     * sKeys.length.
     */
    private static class InnerBrLookup {
    /**
     * The position in this array is the property id; _all sits in slot 0 and the remaining names
     * follow in alphabetical order. The field is static, so the array is created once per class
     * load and shared by every mapper instance.
     */
    static String[] sKeys = new String[]{
            "_all",
            "avatarFile",
            "back",
            "content",
            "data",
            "introduction",
            "listener",
            "login",
            "negative",
            "next",
            "notification",
            "positive",
            "register",
            "searchData",
            "title",
            "user"};
  }
}
