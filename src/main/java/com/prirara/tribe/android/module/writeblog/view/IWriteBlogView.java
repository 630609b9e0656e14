/*
 * Declares the callbacks a blog-writing screen receives after publishing or updating a blog,
 * uploading an image and fetching a link, plus a source-only string type that limits a mode to
 * create or edit.
 */
package com.prirara.tribe.android.module.writeblog.view;

import android.support.annotation.StringDef;

import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.Link;
import com.prirara.tribe.android.model.entity.UploadImage;
import com.prirara.tribe.android.module.base.view.IView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IWriteBlogView extends IView {

    /**
     * With SOURCE retention the annotation is only used by lint to reject strings other than these
     * two constants; it does not exist at run time.
     */
    @StringDef(value = {Type.CREATE, Type.EDIT})
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
        String CREATE = "create";
        String EDIT = "edit";
    }

    void onPublishBlogSuccess(Blog blog);

    void onUpdateBlogSuccess(Blog blog);

    void onUploadImageSuccess(UploadImage uploadImage, String localPath, String type);

    void onGetLinkSuccess(Link link);

    void onGetLinkFailed(String url);
}
