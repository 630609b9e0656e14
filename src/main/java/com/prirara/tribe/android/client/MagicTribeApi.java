/*
 * Declares the Retrofit contract for the app's backend: each method ties one HTTP verb and
 * relative path to a call, binding path segments, query parameters and JSON bodies from its
 * arguments. MagicTribeClient.getApi turns this interface into an implementation that sends every
 * call through the shared OkHttp client, resolves the relative paths against ApiConfig.BASE_URL
 * and subscribes on the IO scheduler. Gson parses each response into the model type named in the
 * return type. Methods typed Observable<Object> parse the body into a generic Gson structure that
 * callers usually ignore. Nothing is sent until the returned Observable or Flowable is subscribed.
 */
package com.prirara.tribe.android.client;

import com.prirara.tribe.android.model.data.AdminLikeData;
import com.prirara.tribe.android.model.data.CommentData;
import com.prirara.tribe.android.model.data.EventData;
import com.prirara.tribe.android.model.data.FeatureData;
import com.prirara.tribe.android.model.data.FeedbackData;
import com.prirara.tribe.android.model.data.LinkData;
import com.prirara.tribe.android.model.data.LoginData;
import com.prirara.tribe.android.model.data.NotificationData;
import com.prirara.tribe.android.model.data.NotificationReadData;
import com.prirara.tribe.android.model.data.PushDeviceData;
import com.prirara.tribe.android.model.data.RegisterData;
import com.prirara.tribe.android.model.data.SearchNetData;
import com.prirara.tribe.android.model.data.UpdateUserData;
import com.prirara.tribe.android.model.data.UploadBlogData;
import com.prirara.tribe.android.model.data.UploadImageData;
import com.prirara.tribe.android.model.data.UserProfileData;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.Fans;
import com.prirara.tribe.android.model.entity.FeedStream;
import com.prirara.tribe.android.model.entity.Follow;
import com.prirara.tribe.android.model.entity.Leaderboard;
import com.prirara.tribe.android.model.entity.Link;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.model.entity.Notification;
import com.prirara.tribe.android.model.entity.NotificationRead;
import com.prirara.tribe.android.model.entity.ReputationAction;
import com.prirara.tribe.android.model.entity.Topics;
import com.prirara.tribe.android.model.entity.UploadImage;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Paged endpoints take a 1-based or 0-based page as the server defines it, plus a count of items
 * per page; the interface passes both through unchanged.
 */
public interface MagicTribeApi {

    /**
     * 注册用户
     */
    @POST("users")
    Observable<Member> createUser(@Body RegisterData registerData);

    /**
     * 获取验证码
     */
    @POST("verifications")
    Observable<Member> sendVerifications(@Body RegisterData registerData);

    /**
     * 登录
     */
    @POST("sessions")
    Observable<Member> login(@Body LoginData loginData);

    /**
     * 退出登录
     */
    @DELETE("sessions")
    Observable<Object> logout();

    /**
     * 更新用户信息
     */
    @PATCH("users/me")
    Observable<Member> updateUser(@Body UpdateUserData updateUserData);

    /**
     * 获取用户信息
     */
    @GET("users/me")
    Observable<Member> usersMe();

    /**
     * 获取个人资料
     */
    @GET("members/me")
    Observable<Member> membersMe();

    /**
     * 更新用户资料
     */
    @PATCH("members/me")
    Observable<Member> updateProfile(@Body UserProfileData userProfileData);

    /**
     * 获取其他用户信息
     */
    @GET("members/{userId}/profile")
    Observable<Member> getPerson(@Path("userId") String userId);

    /**
     * Activities Stream
     */

    @GET("feeds/latest")
    Observable<FeedStream> feedsLatest(@Query("page") int page, @Query("count") int count);

    /**
     * Same paging as feedsLatest, limited to the feed of the member whose id fills the path.
     */
    @GET("feeds/members/{memberId}")
    Observable<FeedStream> feedsMember(@Path("memberId") String memberId,
                                       @Query("page") int page, @Query("count") int count);

    /**
     * Feed built from the members the current session follows, so it depends on the SessionToken
     * header added by the client interceptor.
     */
    @GET("feeds/following")
    Observable<FeedStream> feedsFollowing(@Query("page") int page, @Query("count") int count);

    /**
     * 关注/取关指定用户
     */
    @POST("followings/{memberId}")
    Observable<Object> follow(@Path("memberId") String id);

    /**
     * Same path as follow; only the verb differs, so the server tells follow and unfollow apart by
     * POST versus DELETE.
     */
    @DELETE("followings/{memberId}")
    Observable<Object> unfollow(@Path("memberId") String id);

    /**
     * A GET on the followings path lists whom the given member follows, paged, instead of changing
     * the follow state.
     */
    @GET("followings/{memberId}")
    Observable<Follow> getFollow(@Path("memberId") String id,
                                 @Query("page") int page, @Query("count") int count);

    /**
     * Mirror of getFollow, listing the accounts that follow the given member.
     */
    @GET("followers/{memberId}")
    Observable<Fans> getFans(@Path("memberId") String id,
                             @Query("page") int page, @Query("count") int count);

    /**
     * The FeatureData body is serialized to JSON by Gson and sent to the post's feature
     * sub-resource.
     */
    @POST("posts/{postId}/feature")
    Observable<Object> postFeature(@Path("postId") String postId, @Body FeatureData featureData);

    /**
     * Post Api
     */
    @GET("posts/{blogId}")
    Observable<Blog> getBlog(@Path("blogId") String blogId);

    /**
     * Creates a post from the JSON body and returns the created Blog as the server stores it.
     */
    @POST("posts")
    Observable<Blog> postBlog(@Body UploadBlogData uploadBlogData);

    /**
     * PATCH with the same UploadBlogData shape as postBlog, addressed to an existing post id.
     */
    @PATCH("posts/{postId}")
    Observable<Blog> updatePost(@Path("postId") String postId,@Body UploadBlogData uploadBlogData);

    /**
     * The response is parsed as a ReputationAction rather than the post, so callers read the
     * reputation change from it.
     */
    @POST("likes/{postId}")
    Observable<ReputationAction> likePost(@Path("postId") String postId);

    /**
     * Response<Void> gives the caller the status code and headers without parsing a body.
     */
    @DELETE("likes/{postId}")
    Observable<Response<Void>> unlikePost(@Path("postId") String postId);

    /**
     * 消息
     */
    @GET("notifications")
    Observable<Notification> getNotification(@Query("include") String include, @Query("count") int count);

    /**
     * Sends no body; makeNotificationRead below uses the same PUT path with a NotificationReadData
     * body and a typed result.
     */
    @PUT("notifications")
    Observable<Object> markNotificationsAsRead();

    /**
     * Unread counts come from the members stats endpoint, not from the notifications path.
     */
    @GET("members/stats")
    Observable<NotificationData> getNotificationCount();

    /**
     * 收藏
     */
    @POST("collections/{postId}")
    Observable<Object> postCollections(@Path("postId") String blogId);

    /**
     * Collected posts come back in the same FeedStream shape as the other feeds, so the same list
     * code can show them.
     */
    @GET("collections")
    Observable<FeedStream> getCollectionsBlog(@Query("page") int page,@Query("count") int count);

    /**
     * DELETE on the same path that postCollections POSTs to.
     */
    @DELETE("collections/{postId}")
    Observable<Object> uncollections(@Path("postId") String blogId);

    /**
     * 话题
     */
    @GET("topics")
    Observable<Topics> getTopics();

    /**
     * Posts of one topic, paged like the other feeds and returned as a FeedStream.
     */
    @GET("topics/{topicId}/posts")
    Observable<FeedStream> getTopicBlog(@Path("topicId") String topicId, @Query("page") int page, @Query("count") int count);

    /**
     * 图片上传
     */
    @POST("images")
    Observable<UploadImage> uploadImage(@Body UploadImageData image);

    /**
     * Multipart overload of uploadImage: the file goes as its own part and fileName and fileType
     * as separate named parts, while the other overload sends one JSON body.
     */
    @Multipart
    @POST("images")
    Observable<UploadImage> uploadImage(@Part MultipartBody.Part image,@Part("fileName") RequestBody fileName, @Part("fileType") RequestBody fileType);

    @Streaming
    @GET
    Flowable<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * 搜索
     */
    @GET("search")
    Observable<SearchNetData> search(@Query("q") String query, @Query("count") int count, @Query("page") int page);

    /**
     * 签到
     */
    @POST("checkins")
    Observable<Object> checkins();
    /**
     * 反馈
     */
    @POST("admin/feedbacks")
    Observable<Object> feedback(@Body FeedbackData feedbackData);

    /**
     * Like feedback, this posts a JSON body under the admin path and ignores the parsed result.
     */
    @POST("admin/likes")
    Observable<Object> adminLikes(@Body AdminLikeData adminLikeData);

    /**
     * Posts an EventData body; the Object result is not used by its type.
     */
    @POST("events")
    Observable<Object> events(@Body EventData eventData);

    /**
     * 分享链接
     */
    @POST("links")
    Observable<Link> links(@Body LinkData linkData);

    /**
     * 评论
     */
    @POST("posts/{postId}/comments")
    Observable<Object> comment(@Path("postId") String postId, @Body CommentData commentData);

    /**
     * 推送注册
     */
    @POST("pushes/devices")
    Observable<Object> pushDevices(@Body PushDeviceData pushDeviceData);

    /**
     * 通知标记已读
     */
    @PUT("notifications")
    Observable<NotificationRead> makeNotificationRead(@Body NotificationReadData notificationReadData);

    /**
     * 获取精华帖子
     */
    @GET("feeds/featured")
    Observable<FeedStream> getFeedsFeatured(@Query("page") int page, @Query("count") int count);

    /**
     * 获取书签
     */
    @GET("bookmarks")
    Observable<Object> getBookmarks();

    /**
     * 通过书签获取帖子
     */
    @GET("bookmarks/{bookmarkId}/posts")
    Observable<Object> getBookmarkBlog(@Path("bookmarkId") String bookmarkId, @Query("page") int page, @Query("count") int count);

    /**
     * 获取排行榜
     */
    @GET("leadboard")
    Observable<Leaderboard> getLeadboards(@Query("leadboardType") String leadboardType);

}
