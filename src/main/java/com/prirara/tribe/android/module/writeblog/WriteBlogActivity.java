/*
 * Screen for writing a new blog or link post, or editing an existing one, built on
 * MagicTribeActivity with a presenter that publishes, updates, uploads images and fetches link
 * titles. mType ("create" or "edit") picks the setup path in initData, how submit sends the post
 * and what back does; mBlogType picks blog or link handling. Editor content, topics, keywords and
 * background URL are kept in Bundler state fields, and the rich editor's blocks are copied into
 * mBlogDataState on save and rebuilt on restore. Picker and sub-screen results come back through
 * onActivityResult by request code, and image uploads return through onUploadImageSuccess keyed by
 * a "blog" or "background" type string. New posts can be saved as a draft in shared preferences
 * and are reloaded on the next create.
 */
package com.prirara.tribe.android.module.writeblog;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityWriteBlogBinding;
import com.prirara.tribe.android.databinding.DialogSaveBlogBinding;
import com.prirara.tribe.android.event.PublishBlogEvent;
import com.prirara.tribe.android.event.UpdateBlogEvent;
import com.prirara.tribe.android.model.entity.Blog;
import com.prirara.tribe.android.model.entity.BlogData;
import com.prirara.tribe.android.model.entity.BlogType;
import com.prirara.tribe.android.model.entity.Link;
import com.prirara.tribe.android.model.entity.Topic;
import com.prirara.tribe.android.model.entity.UploadImage;
import com.prirara.tribe.android.module.base.MagicTribeActivity;
import com.prirara.tribe.android.module.writeblog.presenter.IWriteBlogPresenter;
import com.prirara.tribe.android.module.writeblog.presenter.impl.WriteBlogPresenter;
import com.prirara.tribe.android.module.writeblog.view.IWriteBlogView;
import com.prirara.tribe.android.util.CollectionUtil;
import com.prirara.tribe.android.util.GlideUtil;
import com.prirara.tribe.android.util.ImageUtil;
import com.prirara.tribe.android.util.KeyBoardUtils;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.RxBus;
import com.prirara.tribe.android.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RequireBundler
public class WriteBlogActivity extends MagicTribeActivity<ActivityWriteBlogBinding, IWriteBlogPresenter>
    implements IWriteBlogView {
  /**
   * Request codes that tell onActivityResult which of the four launched screens is answering; the
   * two image codes go to the same picker and differ only in what the upload becomes.
   */
  private static final int REQUEST_IMAGE_BLOG = 0;
  private static final int REQUEST_IMAGE_BACKGROUND = 1;
  private static final int REQUEST_TOPIC = 2;
  private static final int REQUEST_KEYWORDS = 3;

  /**
   * Bundler fills these from the launching intent and also saves and restores them; mType is
   * matched against "create" and "edit" in several switches, so any other value sets up neither
   * mode.
   */
  @Arg @State String mType;
  @Arg @State String mBlogType;
  /**
   * Only read on the edit path (initEditableData and submit), so it may be absent when creating.
   */
  @Arg @Required(false) @State Blog mBlog;
  /**
   * Null means the post has no background, which onBlogBackgroundClick uses to skip the
   * remove/change popup.
   */
  @State String mBackgroundImageUrl;
  private PopupWindow mBlogBackgroundPopupWindow;
  @State ArrayList<String> mTopicIds = new ArrayList<>();
  @State ArrayList<String> mKeywords = new ArrayList<>();
  /**
   * Snapshot of the editor's blocks, filled only in onSaveInstanceState because the rich editor's
   * content is not otherwise part of the saved state.
   */
  @State ArrayList<BlogData> mBlogDataState = new ArrayList<>();
  /**
   * Passed to the keyword editor and cleared after its first launch, so only that first launch
   * gets true.
   */
  @State boolean mIsCreateFirstEdit = true;
  /**
   * Set when the activity is created again from saved state; onRestoreInstanceState then decides
   * about the URL dialog.
   */
  private boolean mRecreated;

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Assigned before super.onCreate so any setup that runs from inside it already sees whether
    // this is a restore.
    mRecreated = savedInstanceState != null;
    super.onCreate(savedInstanceState);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_write_blog;
  }

  @Override protected void initInjector() {
    Bundler.inject(this);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The list is cleared first so repeated saves replace the snapshot rather than append to it,
    // and it must be filled before Bundler.saveState writes the fields out.
    mBlogDataState.clear();
    mBlogDataState.addAll(mBinding.richEditor.buildBlogData());
    Bundler.saveState(this, outState);
  }

  @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    Bundler.restoreState(this, savedInstanceState);
    // fillContent clears the editor before adding blocks, so the restored content replaces
    // whatever initData loaded, such as a stored draft.
    fillContent(mBlogDataState);
    if (!TextUtils.isEmpty(mBackgroundImageUrl)) {
      GlideUtil.displayImage(mBinding.blogBackgroundImage, mBackgroundImageUrl);
    }
    // Selected state marks the category and keyword buttons as filled in; it is not part of the
    // restored fields, so it is recomputed from the lists.
    mBinding.category.setSelected(mTopicIds.size() > 0);
    mBinding.keywords.setSelected(mKeywords.size() > 0 ? true : false);
    // The restored title and content may differ from what initData saw, so the publish button is
    // re-evaluated.
    checkPublishStatus();
    // A recreated new link post shows the link it was given, or asks again if it has none yet.
    if (mType.equals("create") && BlogType.LINK.toString().equals(mBlogType)) {
      if (TextUtils.isEmpty(mBinding.linkText.getText())) {
        showLinkInputDialog();
      } else {
        mBinding.linkLayout.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override protected void setView() {
    RxViewUtil.clicks(mBinding.titleText).subscribe(o -> mBinding.titleEdit.requestFocus());
    RxViewUtil.clicks(mBinding.includeTitle.back).subscribe(o -> onBackPressed());
    RxViewUtil.clicks(mBinding.includeTitle.next).subscribe(o -> submit());
    RxViewUtil.clicks(mBinding.keywords).subscribe(o -> gotoKeywordsView());
    RxViewUtil.clicks(mBinding.category).subscribe(o -> gotoTopicView());
    RxViewUtil.clicks(mBinding.gallery).subscribe(o -> gotoPicSelectView());
    RxViewUtil.clicks(mBinding.blogBackgroundLayout).subscribe(o -> onBlogBackgroundClick());
    // Each title change re-checks the publish button and then strips every CharacterStyle span, so
    // pasted formatting never stays in the title.
    RxTextView.afterTextChangeEvents(mBinding.titleEdit)
        .compose(bindToDestroyEvent())
        .subscribe(event -> {
          checkPublishStatus();
          Editable s = event.editable();
          CharacterStyle[] toBeRemovedSpans = s.getSpans(0, s.length(), CharacterStyle.class);
          for (CharacterStyle toBeRemovedSpan : toBeRemovedSpans) {
            s.removeSpan(toBeRemovedSpan);
          }
        });
    mBinding.richEditor.setTextChangedListener(new ContentTextWatcher());
    // Removing an image can leave the editor empty, so the publish button is re-checked then too.
    mBinding.richEditor.setOnRemoveImageListener(() -> checkPublishStatus());
    // The link and its title are kept with the saved state, as the edit boxes keep their text.
    mBinding.linkText.setFreezesText(true);
    mBinding.linkTitle.setFreezesText(true);
    // On a restore this is skipped and onRestoreInstanceState decides instead, so the URL dialog
    // does not open twice.
    if (!mRecreated && mType.equals("create") && BlogType.LINK.toString().equals(mBlogType)) {
      showLinkInputDialog();
    }
  }

  @Override protected void initData() {
    mBinding.includeTitle.backImage.setVisibility(View.GONE);
    mBinding.includeTitle.back.setText(R.string.cancel);
    switch (mType) {
      case "create":
        mBinding.includeTitle.title.setText(R.string.new_blog);
        mBinding.includeTitle.next.setText(R.string.publish);
        initDraft();
        break;
      case "edit":
        mBinding.includeTitle.title.setText(R.string.edit_blog);
        mBinding.includeTitle.next.setText(R.string.compile);
        initEditableData();
        break;
    }
  }

  /**
   * Restores a draft written by showDraftSavingDialog under the keys "blog_title" and "blog"; the
   * cancel button there removes both keys.
   */
  private void initDraft() {
    String title = MagicTribeApplication.getSharedPreference().getString("blog_title");
    if (!TextUtils.isEmpty(title)) {
      mBinding.titleEdit.setText(title);
    }
    try {
      String blog = MagicTribeApplication.getSharedPreference().getString("blog");
      if (!TextUtils.isEmpty(blog)) {
        // A parse failure drops into the catch, leaving the editor without the draft blocks and
        // skipping checkPublishStatus.
        List<BlogData> blogData = new Gson().fromJson(blog, new TypeToken<List<BlogData>>() {
        }.getType());
        fillContent(blogData);
      } else if (CollectionUtil.isEmpty(mBlogDataState)) {
        mBinding.richEditor.addFirstEdit(
            BlogType.BLOG.toString().equals(mBlogType) ? getString(R.string.blog_hint)
                : getString(R.string.link_hint));
      }
      checkPublishStatus();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Copies the passed-in post into the form; the category button is marked selected
   * unconditionally, since an existing post is taken to carry topics.
   */
  private void initEditableData() {
    mBinding.titleEdit.append(mBlog.title);
    if (BlogType.LINK.toString().equals(mBlogType)) {
      mBinding.linkText.append(mBlog.link);
      mBinding.linkTitle.append(mBlog.linkTitle);
      mBinding.linkLayout.setVisibility(View.VISIBLE);
    }
    mBackgroundImageUrl = mBlog.backgroundImageUrl;
    if (!TextUtils.isEmpty(mBackgroundImageUrl)) {
      GlideUtil.displayImage(mBinding.blogBackgroundImage, mBackgroundImageUrl);
    }
    fillContent(mBlog.content);
    for (Topic topic : mBlog.tags) {
      mTopicIds.add(topic.topicId);
    }
    mBinding.category.setSelected(true);
    if (!CollectionUtil.isEmpty(mBlog.keywords)) {
      mKeywords.addAll(mBlog.keywords);
    }
    mBinding.keywords.setSelected(mKeywords.size() > 0);
    checkPublishStatus();
  }

  /**
   * Fill blog content
   *
   * @param blogData blog content
   */
  private void fillContent(List<BlogData> blogData) {
    // Rebuilds the editor from a block list: image blocks are inserted from their data, every
    // other block becomes a text block at its list index. If no text block is present a first edit
    // is added, with the hint when there are also no images and an empty string otherwise; an
    // empty list gives one hinted block, and a list holding only images gets one empty text block.
    mBinding.richEditor.clearAllLayout();
    boolean isEmptyContent = true;
    boolean isPathEmpty = true;
    for (int i = 0; i < blogData.size(); i++) {
      BlogData data = blogData.get(i);
      if (BlogType.IMAGE.toString().equals(data.type)) {
        isPathEmpty = false;
        mBinding.richEditor.insertImage(data.data);
      } else {
        isEmptyContent = false;
        // The index is the block's position in the whole list, images included; for example [text,
        // image, text] adds text at 0 and 2.
        mBinding.richEditor.addEditTextAtIndex(i, data.data);
      }
    }
    if (isEmptyContent) {
      String hint = BlogType.BLOG.toString().equals(mBlogType) ? getString(R.string.blog_hint)
          : getString(R.string.link_hint);
      mBinding.richEditor.addFirstEdit(isPathEmpty ? hint : "");
    }
  }

  @Override protected void initImmersionBar() {
    ImmersionBar.with(this).keyboardEnable(true).init();
  }

  @Override protected IWriteBlogPresenter bindPresenter() {
    return new WriteBlogPresenter();
  }

  @Override public void onPublishBlogSuccess(Blog blog) {
    KeyBoardUtils.hideKeyboard(mBinding.titleEdit);
    RxBus.get().post(new PublishBlogEvent(blog));
    finish();
  }

  @Override public void onUpdateBlogSuccess(Blog blog) {
    KeyBoardUtils.hideKeyboard(mBinding.titleEdit);
    RxBus.get().post(new UpdateBlogEvent(blog));
    finish();
  }

  @Override public void onGetLinkSuccess(Link link) {
    mBinding.titleEdit.setText(link.linkTitle);
    mBinding.linkTitle.setText(link.linkTitle);
  }

  @Override public void onGetLinkFailed(String message) {
    mBinding.linkTitle.setText(message);
  }

  /**
   * Asks for the URL of a new link post; OK hands it to the presenter, whose answer arrives in
   * onGetLinkSuccess or onGetLinkFailed and fills the link title, while cancel or back closes the
   * whole screen.
   */
  private void showLinkInputDialog() {
    mBinding.linkLayout.setVisibility(View.VISIBLE);
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_link, null);
    Dialog dialog = new Dialog(this, R.style.Dialog);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setContentView(view);
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    dialog.show();
    // The title cursor is hidden while the dialog owns input and shown again only when OK is
    // pressed.
    mBinding.titleEdit.setCursorVisible(false);
    EditText linkEdit = view.findViewById(R.id.link_edit);
    TextView okText = view.findViewById(R.id.ok);
    RxTextView.textChanges(linkEdit).compose(bindToDestroyEvent()).subscribe(sequence -> {
      // OK is enabled, and drawn with the active background and colour, only while the URL box is
      // non-empty, so an empty URL cannot be sent.
      okText.setEnabled(!TextUtils.isEmpty(sequence));
      okText.setBackgroundResource(
          TextUtils.isEmpty(sequence) ? R.drawable.round_color_a514c078 : R.drawable.bg_save);
      okText.setTextColor(TextUtils.isEmpty(sequence) ? ContextCompat.getColor(this,
          R.color.color_7FFFFFFF)
          : ContextCompat.getColor(this, R.color.bg_save_color_selector));
    });
    view.findViewById(R.id.cancel).setOnClickListener(v -> {
      dialog.dismiss();
      finish();
    });
    okText.setOnClickListener(v -> {
      dialog.dismiss();
      mBinding.titleEdit.setCursorVisible(true);
      String url = linkEdit.getText().toString();
      mPresenter.getLink(url);
      // The raw URL is shown at once; the fetched title fills in later when the presenter answers.
      mBinding.linkText.setText(url);
    });
    // Returning false leaves the back key to the dialog's own handling as well as finishing the
    // activity, and only the key release triggers finish.
    dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
      if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
        finish();
      }
      return false;
    });
  }

  /**
   * With a background already set, shows a full-screen popup to remove or change it; the popup is
   * built on the first such click and reused afterwards. With no background it goes straight to
   * the image picker.
   */
  public void onBlogBackgroundClick() {
    if (mBackgroundImageUrl != null) {
      if (mBlogBackgroundPopupWindow == null) {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_blog, null);
        view.findViewById(R.id.cancel)
            .setOnClickListener(v -> mBlogBackgroundPopupWindow.dismiss());

        view.findViewById(R.id.remove_background).setOnClickListener(v -> {
          // Clearing the URL is what drops the background from the submitted post; the image view
          // is emptied to match.
          mBackgroundImageUrl = null;
          mBinding.blogBackgroundImage.setImageDrawable(null);
          mBlogBackgroundPopupWindow.dismiss();
        });
        view.findViewById(R.id.change_background).setOnClickListener(v -> {
          gotoBackgroundSelectView();
          mBlogBackgroundPopupWindow.dismiss();
        });
        mBlogBackgroundPopupWindow = new PopupWindow(this);
        mBlogBackgroundPopupWindow.setContentView(view);
        mBlogBackgroundPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mBlogBackgroundPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mBlogBackgroundPopupWindow.setBackgroundDrawable(
            new BitmapDrawable(getResources(), (Bitmap) null));
      }
      mBlogBackgroundPopupWindow.showAtLocation((View) findViewById(R.id.include_title),
          Gravity.NO_GRAVITY, 0, 0);
    } else {
      gotoBackgroundSelectView();
    }
  }

  /**
   * Checks title, content blocks and topics in that order and stops at the first one missing with
   * its message; the publish button only gates title and content, so topics are enforced here.
   * Create posts a new blog, edit updates mBlog.id, and each records a CLICK_CONFIRM_PUBLISH
   * event, the edit one with title and post type.
   */
  public void submit() {
    String title = mBinding.titleEdit.getText().toString();
    if (TextUtils.isEmpty(title)) {
      showMsg(R.string.alert_input_title);
      return;
    }

    List<BlogData> contents = mBinding.richEditor.buildBlogData();

    if (contents.isEmpty()) {
      showMsg(R.string.alert_intpu_content);
      return;
    }
    if (mTopicIds.isEmpty()) {
      showMsg(R.string.alert_select_category);
      return;
    }
    String linkTitle = mBinding.linkTitle.getText().toString();
    String link = mBinding.linkText.getText().toString();
    switch (mType) {
      case "create":
        mPresenter.publishBlog(mBlogType, title, link, linkTitle, mKeywords, mTopicIds, contents,
            mBackgroundImageUrl);
        MagicTribeUtil.postMixPanel("CLICK_CONFIRM_PUBLISH");
        break;
      case "edit":
        mPresenter.updateBlog(mBlog.id, mBlogType, title, link, linkTitle, mKeywords, mTopicIds,
            contents, mBackgroundImageUrl);
        Map<String, Object> props = new HashMap<>();
        props.put("title", title);
        props.put("postType", mBlogType);
        MagicTribeUtil.postMixPanel("CLICK_CONFIRM_PUBLISH", props);
        break;
    }
  }

  /**
   * Both storage permissions must be granted before the single-image picker opens; its result
   * returns under REQUEST_IMAGE_BLOG.
   */
  public void gotoPicSelectView() {
    requestPermission("android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE").subscribe(granted -> {
      if (granted) {
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).withAlbumPlaceHolderRes(
            R.drawable.default_background)
            .needCamera(R.drawable.ic_camera)
            .needGif();
        Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, REQUEST_IMAGE_BLOG);
      }
    });
  }

  /**
   * Same picker as gotoPicSelectView but without the album placeholder, returning under
   * REQUEST_IMAGE_BACKGROUND.
   */
  private void gotoBackgroundSelectView() {
    requestPermission("android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE").subscribe(granted -> {
      if (granted) {
        BoxingConfig config = new BoxingConfig(
            BoxingConfig.Mode.SINGLE_IMG).needCamera(R.drawable.ic_camera).needGif();
        Boxing.of(config)
            .withIntent(this, BoxingActivity.class)
            .start(this, REQUEST_IMAGE_BACKGROUND);
      }
    });
  }

  /**
   * The editor receives the current keywords and returns its list under REQUEST_KEYWORDS; the
   * first-edit flag is cleared after launch, so only the first launch sees true.
   */
  private void gotoKeywordsView() {
    Intent intent = Bundler.keywordEditActivity(mKeywords, mIsCreateFirstEdit).intent(this);
    startActivityForResult(intent, REQUEST_KEYWORDS);
    mIsCreateFirstEdit = false;
  }

  private void gotoTopicView() {
    Intent intent = Bundler.topicActivity(mTopicIds).intent(this);
    startActivityForResult(intent, REQUEST_TOPIC);
  }

  /**
   * Only the first picked item is used, since the picker runs in single-image mode.
   */
  private String getImagePath(List<BaseMedia> medias) {
    if (medias == null) return "";
    BaseMedia media = medias.get(0);
    return media.getPath();
  }

  /**
   * Results with any code other than RESULT_OK are ignored. Picked images are processed by
   * ImageUtil and then uploaded with a type string that onUploadImageSuccess uses to decide where
   * the URL goes; topic and keyword results replace their lists whole.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      final List<BaseMedia> medias = Boxing.getResult(data);
      String path = getImagePath(medias);
      switch (requestCode) {
        case REQUEST_IMAGE_BLOG:
          // Paths ending in "gif" go through getGifImage and all others through getBlogImage
          // before upload; backgrounds always use getBlogImage.
          if (path.endsWith("gif")) {
            ImageUtil.getGifImage(new File(path), file -> {
              mPresenter.uploadImage(file.getPath(), "blog");
            });
          } else {
            ImageUtil.getBlogImage(new File(path), file -> {
              mPresenter.uploadImage(file.getPath(), "blog");
            });
          }
          break;
        case REQUEST_IMAGE_BACKGROUND:
          ImageUtil.getBlogImage(new File(path), file -> {
            mPresenter.uploadImage(file.getPath(), "background");
          });
          break;
        case REQUEST_TOPIC:
          if (data != null) {
            mTopicIds.clear();
            ArrayList<String> topicIds = data.getStringArrayListExtra("topic_ids");
            mTopicIds.addAll(topicIds);
            mBinding.category.setSelected(true);
          }
          break;
        case REQUEST_KEYWORDS:
          if (data != null) {
            mKeywords.clear();
            ArrayList<String> keywords = data.getStringArrayListExtra("keywords");
            mKeywords.addAll(keywords);
            // An empty returned keyword list unselects the button, unlike topics, which always
            // mark it selected.
            mBinding.keywords.setSelected(mKeywords.size() > 0);
          }
          break;
      }
    }
  }

  /**
   * A new post with both an empty title and an empty editor falls through to the normal back; any
   * other new post gets the draft dialog, and an edit always gets the exit confirmation.
   */
  @Override public void onBackPressed() {
    switch (mType) {
      case "create":
        String title = mBinding.titleEdit.getText().toString();
        boolean isContentEmpty = mBinding.richEditor.isEmpty();
        if (TextUtils.isEmpty(title) && isContentEmpty) {
          break;
        }
        showDraftSavingDialog();
        return;
      case "edit":
        showEditingDialog();
        return;
    }
    super.onBackPressed();
  }

  /**
   * The title is read when the dialog opens, while the content is read when save is tapped; save
   * stores both as the draft for initDraft, cancel deletes the draft, and either choice closes the
   * screen.
   */
  private void showDraftSavingDialog() {
    String title = mBinding.titleEdit.getText().toString();
    Dialog dialog = new Dialog(this, R.style.Dialog);
    dialog.setCanceledOnTouchOutside(false);
    DialogSaveBlogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context()),
        R.layout.dialog_save_blog, null, false);
    binding.cancel.setOnClickListener(v -> {
      MagicTribeApplication.getSharedPreference().remove("blog").remove("blog_title");
      dialog.dismiss();
      finish();
    });
    binding.save.setOnClickListener(v -> {
      List<BlogData> blogDatas = mBinding.richEditor.buildBlogData();
      MagicTribeApplication.getSharedPreference()
          .put("blog", new Gson().toJson(blogDatas))
          .put("blog_title", title);
      dialog.dismiss();
      finish();
    });
    dialog.setContentView(binding.getRoot());
    dialog.show();
  }

  /**
   * Reuses the save-dialog layout with relabelled buttons: the save button just closes the dialog
   * to keep editing, and the cancel button leaves through finishView without storing anything.
   */
  private void showEditingDialog() {
    Dialog dialog = new Dialog(this, R.style.Dialog);
    dialog.setCanceledOnTouchOutside(false);
    DialogSaveBlogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context()),
        R.layout.dialog_save_blog, null, false);
    binding.tvTitle.setText(R.string.alert_edit_exit);
    binding.save.setText(R.string.continue_edit);
    binding.cancel.setText(R.string.confirm_exit);
    binding.cancel.setOnClickListener(v -> {
      dialog.dismiss();
      finishView();
    });
    binding.save.setOnClickListener(v -> {
      dialog.dismiss();
    });
    dialog.setContentView(binding.getRoot());
    dialog.show();
  }

  /**
   * The publish button is enabled only with a non-empty title and a non-empty editor; topics are
   * checked later in submit.
   */
  public void checkPublishStatus() {
    String title = mBinding.titleEdit.getText().toString();
    boolean isContentEmpty = mBinding.richEditor.isEmpty();
    mBinding.includeTitle.next.setEnabled(!TextUtils.isEmpty(title) && !isContentEmpty);
  }

  /**
   * "blog" inserts the uploaded image into the editor and re-checks publishing; "background"
   * stores the URL that submit sends and displays it. In both cases the processed local file is
   * then deleted.
   */
  @Override public void onUploadImageSuccess(UploadImage image, String localPath, String type) {
    switch (type) {
      case "blog":
        mBinding.richEditor.insertImage(image.imageUrl);
        checkPublishStatus();
        break;
      case "background":
        mBackgroundImageUrl = image.imageUrl;
        GlideUtil.displayImage(mBinding.blogBackgroundImage, mBackgroundImageUrl);
        break;
    }
    File file = new File(localPath);
    if (file.exists()) {
      file.delete();
    }
  }

  /**
   * Re-checks the publish button on every content change and strips CharacterStyle spans after
   * each edit, matching the handling of the title field.
   */
  private class ContentTextWatcher implements TextWatcher {

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      checkPublishStatus();
    }

    @Override public void afterTextChanged(Editable s) {
      CharacterStyle[] toBeRemovedSpans = s.getSpans(0, s.length(), CharacterStyle.class);
      for (CharacterStyle toBeRemovedSpan : toBeRemovedSpans) {
        s.removeSpan(toBeRemovedSpan);
      }
    }
  }
}
