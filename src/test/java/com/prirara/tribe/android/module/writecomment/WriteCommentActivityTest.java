/*
 * Drives WriteCommentActivity through its data-binding views to check the comment screen's send
 * button, its toasts, its result codes and which comments end up stored on the blog. Each test
 * builds a blog with post() and launches the activity for it with open(), passing a parent comment
 * id or null. It then reaches the title bar and the edit text through binding(). After a click on
 * send, a test polls with waitFor until the activity finishes or the button is enabled again.
 * Last, it reads the blog back through api() to see what was saved.
 */
package com.prirara.tribe.android.module.writecomment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.databinding.ActivityCommentBinding;
import com.prirara.tribe.android.model.data.UploadBlogData;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.BlogData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import in.workarounds.bundler.Bundler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WriteCommentActivityTest extends AppTestCase {

    /**
     * signIn() runs before postBlog, and the upload carries a single BlogData of type text;
     * blockingFirst() waits for the created Blog so that later steps can use its id.
     */
    private Blog post() {
        signIn();
        BlogData text = new BlogData();
        text.type = "text";
        text.data = "something to talk about";
        return api().postBlog(new UploadBlogData("Blog", Collections.singletonList(text), "Talk", null, null,
                null, Collections.singletonList("1"), null)).blockingFirst();
    }

    /**
     * The intent is built by Bundler from the blog id and the parent id, with null for a top-level
     * comment, so the activity gets its arguments through a real launch intent.
     */
    private WriteCommentActivity open(Blog blog, String parentId) {
        return launch(WriteCommentActivity.class,
                Bundler.writeCommentActivity(blog.id, parentId).intent(RuntimeEnvironment.getApplication()));
    }

    private static ActivityCommentBinding binding(Activity activity) {
        // The first child of android.R.id.content is the root view the activity set.
        // DataBindingUtil.getBinding returns the binding already attached to that root, so the
        // tests act on the activity's own views.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        Blog blog = post();
        WriteCommentActivity activity = open(blog, null);
        ActivityCommentBinding binding = binding(activity);
        assertEquals("评论", binding.titleLayout.title.getText().toString());
        assertEquals("发送", binding.titleLayout.next.getText().toString());

        // The send button follows the text: it is disabled when the text is empty, enabled for "x"
        // and disabled again once the text is cleared.
        assertFalse(binding.titleLayout.next.isEnabled());
        binding.commentEdit.setText("x");
        assertTrue(binding.titleLayout.next.isEnabled());
        binding.commentEdit.setText("");
        assertFalse(binding.titleLayout.next.isEnabled());
        // performClick calls the click listener even on a disabled view, so this still reaches the
        // activity's empty-text check. That check is expected to toast and leave the activity
        // open.
        binding.titleLayout.next.performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(api().getBlog(blog.id).blockingFirst().comments.isEmpty());
    }

    @Test
    public void aReplySentIsStoredUnderItsParent() {
        Blog blog = post();
        WriteCommentActivity first = open(blog, null);
        binding(first).commentEdit.setText("top");
        binding(first).titleLayout.next.performClick();
        waitFor(first::isFinishing);
        String parentId = api().getBlog(blog.id).blockingFirst().comments.get(0).id;

        WriteCommentActivity reply = open(blog, parentId);
        binding(reply).commentEdit.setText("below");
        binding(reply).titleLayout.next.performClick();
        // Right after the click, while the request is out, the button is expected to be disabled.
        assertFalse(binding(reply).titleLayout.next.isEnabled());
        waitFor(reply::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(reply).getResultCode());
        // The reply is at index 1 because the top comment sent by the first activity is at index
        // 0.
        assertEquals(parentId, api().getBlog(blog.id).blockingFirst().comments.get(1).parentId);
        assertEquals("below", api().getBlog(blog.id).blockingFirst().comments.get(1).content);
    }

    @Test
    public void aRefusedCommentCanBeSentAgainAndCancelLeaves() {
        Blog blog = post();
        // This parent id names no comment on the blog, so sending is expected to be refused.
        WriteCommentActivity activity = open(blog, "no-such-comment");
        binding(activity).commentEdit.setText("lost");
        binding(activity).titleLayout.next.performClick();
        assertFalse(binding(activity).titleLayout.next.isEnabled());
        // After the refusal, the button comes back enabled and the activity stays open, so the
        // same text can be sent again.
        waitFor(() -> binding(activity).titleLayout.next.isEnabled());
        assertFalse(activity.isFinishing());

        binding(activity).titleLayout.back.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(api().getBlog(blog.id).blockingFirst().comments.isEmpty());
    }
}
