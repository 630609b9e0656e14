/*
 * Implements the write-post presenter by building request objects, sending them through mApi, and
 * passing each result to a matching mView callback. Every request is composed with an RxUtil
 * transformer bound to mView and then with bindToDestroyEvent() before it is subscribed.
 * uploadImage does the file reading inside flatMap, so the file is only read once the chain is
 * subscribed. getLink alone also subscribes an error handler.
 */
package com.prirara.tribe.android.module.writeblog.presenter.impl;

import android.util.Base64;

import com.prirara.tribe.android.model.data.LinkData;
import com.prirara.tribe.android.model.data.UploadBlogData;
import com.prirara.tribe.android.model.data.UploadImageData;
import com.prirara.tribe.android.model.entity.BlogData;
import com.prirara.tribe.android.model.entity.UploadImage;
import com.prirara.tribe.android.module.base.presenter.impl.BasePresenter;
import com.prirara.tribe.android.module.writeblog.presenter.IWriteBlogPresenter;
import com.prirara.tribe.android.module.writeblog.view.IWriteBlogView;
import com.prirara.tribe.android.util.rx.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

/****************************************
 * function: Presenter for publish and update blog
 ****************************************/

public class WriteBlogPresenter extends BasePresenter<IWriteBlogView> implements IWriteBlogPresenter {
  /**
   * Returns nothing to the caller. The uploaded image arrives through onUploadImageSuccess
   * together with the original path and type, which lets the view tell a post image from a
   * background upload.
   */
  @Override public void uploadImage(String imagePath, @UploadType String type) {
    Observable.just(imagePath)
        .flatMap(new Function<String, ObservableSource<UploadImage>>() {
          @Override
          public ObservableSource<UploadImage> apply(@NonNull String path) throws Exception {
            File file = new File(imagePath);
            FileInputStream stream = new FileInputStream(file);
            String imgBase64;
            // The stream is closed also when reading or encoding fails.
            try {
              // The whole file goes into one array sized from file.length(), then Base64.DEFAULT
              // turns it into a single string that contains line breaks.
              int size = (int) file.length();
              byte[] bytes = new byte[size];
              stream.read(bytes, 0, size);
              imgBase64 = Base64.encodeToString(bytes, Base64.DEFAULT);
            } finally {
              stream.close();
            }

            // The format is always sent as "jpeg", whatever the file is. The name is the last path
            // part, for example "photo.png" for "/sdcard/photo.png".
            UploadImageData uploadImageData = new UploadImageData(imgBase64, "jpeg", file.getName());
            return mApi.uploadImage(uploadImageData);
          }
        })
        .compose(RxUtil.commonLoading(mView))
        .compose(bindToDestroyEvent())
        .subscribe(image -> {
          // A null result gives no callback to the view.
          if (image != null) {
            mView.onUploadImageSuccess(image, imagePath, type);
          }
        });
  }

  @Override public void publishBlog(String type, String title, String link, String linkTitle,
      List<String> keywords, List<String> topicIds, List<BlogData> blogDatas,
      String backgroundUrl) {
    // The constructor takes the post type and body data before the title, which is a different
    // order from this method's parameters.
    UploadBlogData data =
        new UploadBlogData(type, blogDatas, title, link, linkTitle, keywords, topicIds,
            backgroundUrl);
    mApi.postBlog(data).compose(RxUtil.commonLoading(mView)).compose(bindToDestroyEvent())
        .subscribe(blog -> {
          mView.onPublishBlogSuccess(blog);
        });
  }

  @Override public void updateBlog(String postId, String type, String title, String link,
      String linkTitle, List<String> keywords, List<String> topicIds, List<BlogData> blogDatas,
      String backgroundUrl) {
    // Builds the same payload as publishBlog; only the endpoint differs, with postId choosing the
    // post that updatePost replaces.
    UploadBlogData data =
        new UploadBlogData(type, blogDatas, title, link, linkTitle, keywords, topicIds,
            backgroundUrl);
    mApi.updatePost(postId, data).compose(RxUtil.commonLoading(mView)).compose(bindToDestroyEvent())
        .subscribe(blog -> {
          mView.onUpdateBlogSuccess(blog);
        });
  }

  /**
   * Unlike the other calls, this one handles errors itself and passes the URL whose lookup failed
   * to the view.
   */
  @Override public void getLink(String url) {
    // The URL is wrapped in a LinkData request, and commonWithError is used here where the other
    // calls use commonLoading.
    mApi.links(new LinkData(url))
        .compose(RxUtil.commonWithError(mView))
        .compose(bindToDestroyEvent())
        .subscribe(link -> {
              mView.onGetLinkSuccess(link);
            },
            throwable -> mView.onGetLinkFailed(url));
  }
}
