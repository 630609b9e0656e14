/*
 * Turns a Blog into the flat, ordered list of view models that the detail screen's multitype
 * adapter renders. parseBlogItems first calls buildCommentData, which changes the blog itself. It
 * wraps each comment's text as one BlogData, selects the top-level comments newest first, and
 * gathers each one's whole reply tree into a flat list sorted oldest first. It then appends the
 * header, an optional link row, the content blocks, a separator, optional likes and tags, the
 * write-comment row, each comment followed by its replies, and a footer.
 */
package com.prirara.tribe.android.module.blogdetail;

import android.text.TextUtils;

import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.BlogData;
import com.prirara.tribe.android.model.entity.BlogType;
import com.prirara.tribe.android.model.entity.Comment;
import com.prirara.tribe.android.model.entity.Reply;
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
import com.prirara.tribe.android.util.BlogUtil;
import com.prirara.tribe.android.util.CollectionUtil;
import com.prirara.tribe.android.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;

class BlogDetailDataHelper {
    // Recursively collects every reply below the given comments into dest.
    private void replyList(Blog blog, List<Comment> src, List<Reply> dest) {
        if (blog == null) {
            return;
        }
        // Each pass scans all of blog.comments for children of the current level, so the tree is
        // walked one depth at a time. For example, for top comment A with reply B and B's reply C,
        // the first pass adds B, the second adds C, and the third finds nothing and stops.
        List<Reply> temp = new ArrayList<>();
        List<Comment> tempComments = new ArrayList<>();
        for (Comment parent : src) {
            for (Comment comment : blog.comments) {
                if (parent.id.equals(comment.parentId)) {
                    Reply item = new Reply();
                    item.from = comment.author;
                    // A direct child of a top-level comment gets no "to" author. Deeper replies
                    // record the author of the comment they answer.
                    if (TextUtils.isEmpty(parent.parentId)) {
                        item.to = null;
                    } else {
                        item.to = parent.author;
                    }
                    item.id = comment.id;
                    item.createdAt = comment.createdAt;
                    item.contents = comment.contents;
                    temp.add(item);
                    tempComments.add(comment);
                }
            }
        }
        if (temp.size() != 0) {
            dest.addAll(temp);
            replyList(blog, tempComments, dest);
        }

    }

    private List<String> getImageList(List<BlogData> contents) {
        List<String> images = new ArrayList<>();
        for (BlogData data : contents) {
            if (BlogUtil.isStaticImage(data)) {
                images.add(data.data);
            }
        }
        return images;
    }

    private void buildCommentData(Blog blog) {
        List<Comment> first = new ArrayList<>();
        for (Comment comment : blog.comments) {
            // The comment's text becomes a single BlogData, so comments reach the same content
            // view models as blog content. This replaces any contents the comment already had.
            BlogData data = new BlogData();
            data.data = comment.content;
            ArrayList<BlogData> list = new ArrayList<>();
            list.add(data);
            comment.contents = list;
            if (TextUtils.isEmpty(comment.parentId)) {
                first.add(comment);
            }
        }

        // Multiplying by -1 reverses the natural order, so top-level comments appear newest first.
        Collections.sort(first, (comment, t1) -> comment.createdAt.compareTo(t1.createdAt) * -1);

        for (Comment comment : first) {
            List<Reply> reply = new ArrayList<>();
            List<Comment> temp = new ArrayList<>();
            temp.add(comment);
            replyList(blog, temp, reply);
            comment.replies = reply;
            // comment.replies refers to this same list, so sorting it after the assignment still
            // orders what is shown, oldest first.
            Collections.sort(reply, (reply1, t1) -> reply1.createdAt.compareTo(t1.createdAt));
        }
        blog.commentsToShow = first;
    }

    private BlogHeaderViewModel parseBlogHeader(Blog blog) {
        BlogHeaderViewModel headerViewModel = new BlogHeaderViewModel();
        headerViewModel.likesCount = blog.likesCount;
        headerViewModel.createdAt = blog.createdAt;
        headerViewModel.title = blog.title;
        headerViewModel.author = blog.author;
        headerViewModel.background = blog.backgroundImageUrl;
        headerViewModel.liked = blog.liked;
        return headerViewModel;
    }

    private LinkViewModel parseLinkModel(Blog blog) {
        LinkViewModel model = new LinkViewModel();
        model.linkTitle = blog.linkTitle;
        return model;
    }

    private List<BlogContentViewModel> parseBlogContent(Blog blog) {
        ArrayList<BlogContentViewModel> models = new ArrayList<>();
        int pos = 0;
        // Every static-image block shares one URL list and gets its own index in it. For example,
        // content [text, image, text, image] gives the images pos 0 and 1 with a two-entry
        // imageUrls, while the text blocks leave pos and imageUrls unset.
        List<String> imageList = getImageList(blog.content);
        for (BlogData content : blog.content) {
            BlogContentViewModel model = new BlogContentViewModel();
            model.blogData = content;
            model.replyTo = null;
            if (BlogUtil.isStaticImage(content)) {
                model.imageUrls = imageList;
                model.pos = pos;
                pos++;
            }
            model.background = blog.backgroundImageUrl;
            model.fromComment = false;
            model.nickname = blog.author.nickName;
            models.add(model);
        }
        return models;
    }

    private SeparateViewModel parseSeparate(Blog blog) {
        SeparateViewModel model = new SeparateViewModel();
        model.background = blog.backgroundImageUrl;
        return model;
    }

    private LikeViewModel parseLike(Blog blog) {
        LikeViewModel model = new LikeViewModel();
        model.likesCount = blog.likesCount;
        model.likes = blog.likes;
        model.background = blog.backgroundImageUrl;
        return model;
    }

    private TagViewModel parseTag(Blog blog) {
        TagViewModel model = new TagViewModel();
        model.keywords = blog.keywords;
        return model;
    }

    private WriteCommentViewModel parseWriteComment(Blog blog) {
        WriteCommentViewModel model = new WriteCommentViewModel();
        model.comments = blog.comments;
        model.background = blog.backgroundImageUrl;
        model.count = blog.commentsCount;
        return model;
    }

    private CommentHeaderViewModel parseCommentHeader(Blog blog, Comment comment) {
        CommentHeaderViewModel model = new CommentHeaderViewModel();
        model.time = TimeUtils.friendlyTime(comment.createdAt);
        model.author = comment.author;
        model.background = blog.backgroundImageUrl;
        model.fromReply = false;
        return model;
    }

    private List<BlogContentViewModel> parseCommentContent(Blog blog, Comment comment) {
        int pos = 0;
        ArrayList<BlogContentViewModel> models = new ArrayList<>();
        // Built like the blog content, except fromComment is true and the nickname is the comment
        // author's.
        List<String> imageList = getImageList(comment.contents);
        for (BlogData content : comment.contents) {
            BlogContentViewModel model = new BlogContentViewModel();
            model.blogData = content;
            model.replyTo = null;
            if (BlogUtil.isStaticImage(content)) {
                model.imageUrls = imageList;
                model.pos = pos;
                pos++;
            }
            model.background = blog.backgroundImageUrl;
            model.fromComment = true;
            model.nickname = comment.author.nickName;
            models.add(model);
        }
        return models;
    }

    private CommentFooterViewModel parseCommentFooter(Blog blog, Comment comment) {
        CommentFooterViewModel model = new CommentFooterViewModel();
        model.id = comment.id;
        model.background = blog.backgroundImageUrl;
        return model;
    }

    private CommentHeaderViewModel parseReplyHeader(Blog blog, Reply reply) {
        CommentHeaderViewModel model = new CommentHeaderViewModel();
        model.fromReply = true;
        model.background = blog.backgroundImageUrl;
        model.author = reply.from;
        model.time = TimeUtils.friendlyTime(reply.createdAt);
        return model;
    }

    private List<BlogContentViewModel> parseReplyContent(Blog blog, Reply reply) {
        ArrayList<BlogContentViewModel> models = new ArrayList<>();
        // Reply blocks carry replyTo, but they get no image list, position or nickname.
        for (BlogData content : reply.contents) {
            BlogContentViewModel model = new BlogContentViewModel();
            model.blogData = content;
            model.replyTo = reply.to;
            model.background = blog.backgroundImageUrl;
            model.fromComment = true;
            models.add(model);
        }
        return models;
    }

    private CommentFooterViewModel parseReplyFooter(Blog blog, Reply reply) {
        CommentFooterViewModel model = new CommentFooterViewModel();
        model.id = reply.id;
        model.background = blog.backgroundImageUrl;
        return model;
    }

    Items parseBlogItems(Blog blog) {
        // This must run first, because it fills commentsToShow and each comment's contents and
        // replies, which the loop below reads.
        buildCommentData(blog);
        Items data = new Items();
        data.add(parseBlogHeader(blog));
        // Compares the post type string with BlogType.LINK's string form, so the link row appears
        // only for link posts.
        if (BlogType.LINK.toString().equals(blog.postType)) {
            data.add(parseLinkModel(blog));
        }
        data.addAll(parseBlogContent(blog));
        data.add(parseSeparate(blog));
        if (!CollectionUtil.isEmpty(blog.likes)) {
            data.add(parseLike(blog));
        }
        if (!CollectionUtil.isEmpty(blog.keywords)) {
            data.add(parseTag(blog));
        }
        // The write-comment row is always added, even when the blog has no comments.
        data.add(parseWriteComment(blog));
        for (Comment comment : blog.commentsToShow) {
            data.add(parseCommentHeader(blog, comment));
            data.addAll(parseCommentContent(blog, comment));
            data.add(parseCommentFooter(blog, comment));
            // Each reply follows its top-level comment as its own header, content and footer
            // items, so the list holds no nesting.
            for (Reply reply : comment.replies) {
                data.add(parseReplyHeader(blog, reply));
                data.addAll(parseReplyContent(blog, reply));
                data.add(parseReplyFooter(blog, reply));
            }
        }
        data.add(new BlogFooterViewModel());
        return data;
    }
}
