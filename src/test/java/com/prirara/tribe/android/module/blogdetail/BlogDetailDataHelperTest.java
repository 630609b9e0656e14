/*
 * Tests that BlogDetailDataHelper.parseBlogItems turns a Blog into an ordered list of row view
 * models. Static factories build members, comments, blogs and content pieces with fixed fields.
 * Each test parses one blog and reduces the rows to plain lists, either by class or by comment row
 * text, before comparing. One test checks how comments are threaded and ordered. The other checks
 * the rows of a post, how still images are indexed, and when link, like and keyword rows appear.
 */
package com.prirara.tribe.android.module.blogdetail;

import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.BlogData;
import com.prirara.tribe.android.model.entity.Comment;
import com.prirara.tribe.android.model.entity.Like;
import com.prirara.tribe.android.model.entity.Member;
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

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class BlogDetailDataHelperTest extends AppTestCase {

    private static Member member(String nickName) {
        Member member = new Member();
        // The id is derived from the nickname, so Ann becomes "id-Ann"; members with different
        // nicknames get different ids.
        member.id = "id-" + nickName;
        member.nickName = nickName;
        return member;
    }

    private static Comment comment(String id, String parentId, Member author, long at) {
        Comment comment = new Comment();
        comment.id = id;
        comment.parentId = parentId;
        comment.author = author;
        // The content is set to the id, so commentRows can name each comment row by its
        // blogData.data.
        comment.content = id;
        // The time in milliseconds is what orders comments; the threading test spaces them from 10
        // to 70.
        comment.createdAt = new Date(at);
        return comment;
    }

    private static Blog blog(String postType, List<BlogData> content, List<Comment> comments) {
        Blog blog = new Blog();
        blog.id = "p";
        blog.postType = postType;
        blog.author = member("Ann");
        blog.createdAt = new Date(0);
        blog.content = content;
        blog.comments = comments;
        // The likes list is mutable and starts empty, so rowsOfAPost can add a Like to it.
        blog.likes = new ArrayList<>();
        return blog;
    }

    private static BlogData piece(String type, String data) {
        return BlogDetailActivityTest.piece(type, data);
    }

    /** The comment rows after the write-comment row, as "id" or "id>to" for replies to a reply. */
    private static List<String> commentRows(List<?> items) {
        List<String> rows = new ArrayList<>();
        // Content rows that come before the write-comment row belong to the post body, so the flag
        // keeps them out of the result.
        boolean inComments = false;
        for (Object item : items) {
            if (item instanceof WriteCommentViewModel) {
                inComments = true;
            } else if (inComments && item instanceof BlogContentViewModel) {
                BlogContentViewModel content = (BlogContentViewModel) item;
                // A reply to a reply adds the replied-to author, as in "a1x>Bob"; rows with a null
                // replyTo stay as the bare id.
                rows.add(content.blogData.data + (content.replyTo == null ? "" : ">" + content.replyTo.nickName));
            }
        }
        return rows;
    }

    @Test
    public void topCommentsNewestFirstEachWithItsWholeThreadInTimeOrder() {
        Member ann = member("Ann");
        Member bob = member("Bob");
        Member cid = member("Cid");
        Blog blog = blog("Blog", Collections.singletonList(piece("text", "t")), Arrays.asList(
                comment("a", null, ann, 10),
                comment("b", "", bob, 20),        // an empty parentId is top-level too
                comment("a1", "a", bob, 30),
                comment("b1", "b", ann, 40),
                comment("a1xy", "a1x", ann, 60),  // listed before its parent
                comment("a1x", "a1", cid, 50),    // a reply to a reply names whom it answers
                comment("a2", "a", cid, 55),
                comment("z", "gone", cid, 70)));  // its parent is not there: shown nowhere

        List<?> items = new BlogDetailDataHelper().parseBlogItems(blog);

        // Top-level b (20) comes before a (10) because the newest is first. Each thread is then
        // flattened in time order, not nesting order: a1 (30), a1x (50), a2 (55), a1xy (60). The
        // direct replies a1, a2 and b1 carry no replyTo. z has no present parent and appears
        // nowhere.
        assertEquals(Arrays.asList("b", "b1", "a", "a1", "a1x>Bob", "a2", "a1xy>Cid"), commentRows(items));
        // Parsing also fills blog.commentsToShow, with only the top-level comments, newest first.
        assertEquals(Arrays.asList("b", "a"), Arrays.asList(blog.commentsToShow.get(0).id, blog.commentsToShow.get(1).id));
        // each comment and each reply ends in its own reply control
        List<String> footers = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof CommentFooterViewModel) {
                footers.add(((CommentFooterViewModel) item).id);
            }
        }
        // The footer ids follow the same order as the comment rows, one per comment or reply.
        assertEquals(Arrays.asList("b", "b1", "a", "a1", "a1x", "a2", "a1xy"), footers);
        // replies are headed by the one who wrote them, indented
        int firstReplyHeader = -1;
        // The first reply header in row order belongs to b1, which Ann wrote.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof CommentHeaderViewModel && ((CommentHeaderViewModel) items.get(i)).fromReply) {
                firstReplyHeader = i;
                break;
            }
        }
        assertEquals("Ann", ((CommentHeaderViewModel) items.get(firstReplyHeader)).author.nickName);
    }

    @Test
    public void rowsOfAPost() {
        Blog blog = blog("Blog", Arrays.asList(piece("text", "t"), piece("image", "http://h/1.jpg"),
                piece("image", "http://h/2.gif"), piece("image", "http://h/3.png")), new ArrayList<>());
        List<?> items = new BlogDetailDataHelper().parseBlogItems(blog);
        // no link row, no likes or keywords rows without likes or keywords
        assertEquals(Arrays.asList(BlogHeaderViewModel.class, BlogContentViewModel.class, BlogContentViewModel.class,
                BlogContentViewModel.class, BlogContentViewModel.class, SeparateViewModel.class,
                WriteCommentViewModel.class, BlogFooterViewModel.class), classes(items));
        // still images count their place among the still images only, for the preview
        BlogContentViewModel first = (BlogContentViewModel) items.get(2);
        BlogContentViewModel gif = (BlogContentViewModel) items.get(3);
        BlogContentViewModel third = (BlogContentViewModel) items.get(4);
        assertEquals(Arrays.asList("http://h/1.jpg", "http://h/3.png"), third.imageUrls);
        assertEquals(0, first.pos);
        assertEquals(1, third.pos);
        assertNull(gif.imageUrls);
        assertEquals("Ann", third.nickname);

        // A Link post puts a LinkViewModel right after the header. With a keyword and a like,
        // LikeViewModel and TagViewModel come between the separator and the write-comment row.
        Blog link = blog("Link", Collections.singletonList(piece("text", "t")), new ArrayList<>());
        link.linkTitle = "A page";
        link.keywords = Collections.singletonList("k");
        Like like = new Like();
        like.performedBy = member("Bob");
        link.likes.add(like);
        link.likesCount = 1;
        items = new BlogDetailDataHelper().parseBlogItems(link);
        assertEquals(Arrays.asList(BlogHeaderViewModel.class, LinkViewModel.class, BlogContentViewModel.class,
                SeparateViewModel.class, LikeViewModel.class, TagViewModel.class,
                WriteCommentViewModel.class, BlogFooterViewModel.class), classes(items));
        assertEquals("A page", ((LinkViewModel) items.get(1)).linkTitle);
    }

    /**
     * Comparing by row class checks both which row types appear and their order.
     */
    private static List<Class<?>> classes(List<?> items) {
        List<Class<?>> classes = new ArrayList<>();
        for (Object item : items) {
            classes.add(item.getClass());
        }
        return classes;
    }
}
