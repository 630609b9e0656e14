/*
 * Declares the presenter operations for writing a post: uploading an image, publishing a new post,
 * updating an existing post, and looking up a link.
 */
package com.prirara.tribe.android.module.writeblog.presenter;

import com.prirara.tribe.android.model.entity.BlogData;
import com.prirara.tribe.android.module.base.presenter.IPresenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/****************************************
 * function:  interface for WriteBlogPresenter
 ****************************************/
public interface IWriteBlogPresenter extends IPresenter {
  void uploadImage(String imagePath, @UploadType String type);

  void publishBlog(String postType, String title, String url, String urlTitle, List<String> keywords,
      List<String> topics, List<BlogData> data, String backgroundUrl);

  /**
   * Takes the same arguments as publishBlog, plus the postId of the post to replace.
   */
  void updateBlog(String postId, String postType, String title, String url, String urlTitle,
      List<String> keywords, List<String> topics, List<BlogData> data, String backgroundUrl);

  void getLink(String url);

  /**
   * Kept only in source, so it marks the allowed values of uploadImage's type argument without
   * existing at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface UploadType {
    String BLOG = "blog";

    String BACKGROUND = "background";
  }
}
