/*
 * Binds one piece of a blog post's content into a RecyclerView row: plain or reply text, an
 * animated GIF, or a still image. onBindViewHolder sets colour and padding, then loadContent picks
 * the branch from the blog type and a GIF check. Still images are downloaded at full size on an io
 * thread and shown on the main thread in a non-interactive SubsamplingScaleImageView. The
 * subscription's Disposable is kept as the image layout's tag, so the next bind of the same row
 * can cancel it. A tap on the image cover opens the full-screen preview.
 */
package com.prirara.tribe.android.module.blogdetail.binder;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemBlogContentBinding;
import com.prirara.tribe.android.model.entity.BlogData;
import com.prirara.tribe.android.model.entity.BlogType;
import com.prirara.tribe.android.module.blogdetail.BlogClickEventListener;
import com.prirara.tribe.android.module.blogdetail.BlogViewHolder;
import com.prirara.tribe.android.module.blogdetail.model.BlogContentViewModel;
import com.prirara.tribe.android.util.BlogUtil;
import com.prirara.tribe.android.util.MagicTribeUtil;

import in.workarounds.bundler.Bundler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class BlogContentViewBinder extends BlogBaseViewBinder<BlogContentViewModel, BlogViewHolder> {

    public BlogContentViewBinder(BlogClickEventListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected BlogViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating item_blog_content here is what makes the later cast to ItemBlogContentBinding
        // valid.
        return new BlogViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_blog_content, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BlogViewHolder holder, @NonNull final BlogContentViewModel model) {
        ItemBlogContentBinding binding = (ItemBlogContentBinding) holder.mBinding;

        //文字颜色
        binding.textItem.setTextColor(MagicTribeUtil.getColor(TextUtils.isEmpty(model.background) ? R.color.color_666666 : android.R.color.white));

        //左右留出间距
        int marginLeft = (int) MagicTribeUtil.getDimension(model.fromComment ? R.dimen.comment_content_margin_left : R.dimen.blog_content_margin_left);
        // Left padding depends on whether the content sits under a comment or under the post
        // itself; right padding is a fixed 10dp and vertical padding is zero.
        int marginRight = (int) MagicTribeUtil.dp2pix(10);
        binding.getRoot().setPadding(marginLeft, 0, marginRight, 0);

        loadContent(model, binding);
    }

    //加载内容部分
    private void loadContent(final BlogContentViewModel model, ItemBlogContentBinding binding) {
        // A rebound row first cancels the image download it started for its previous item.
        if (binding.imageLayout.getTag() instanceof Disposable) {
            ((Disposable) binding.imageLayout.getTag()).dispose();
        }
        //内容
        if (model != null && model.blogData != null && model.blogData.data != null) {
            BlogData blogData = model.blogData;
            String data = blogData.data;
            // Computed before the type check but only consulted for image content.
            boolean isGifImage = BlogUtil.isGifImage(blogData);

            final TextView contentText = binding.textItem;
            RelativeLayout itemLayout = binding.imageItemLayout;
            ImageView gifImage = binding.gifItem;
            FrameLayout contentLayout = binding.imageLayout;
            ImageView cover = binding.imageCover;
            //内容为图片
            if (BlogType.IMAGE.toString().equals(blogData.type)) {
                // Image content hides the text view; the GIF check decides whether the GIF view or
                // the image container is shown.
                contentText.setVisibility(View.GONE);

                DrawableTypeRequest<String> glideRequest = Glide.with(itemLayout.getContext()).load(data);
                if (isGifImage) {
                    gifImage.setVisibility(View.VISIBLE);
                    itemLayout.setVisibility(View.GONE);

                    // SOURCE disk caching keeps the original download on disk for later loads of
                    // the same URL.
                    glideRequest.asGif()
                            .placeholder(R.drawable.default_background)
                            .error(R.drawable.default_background)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(gifImage);
                } else {
                    gifImage.setVisibility(View.GONE);
                    itemLayout.setVisibility(View.VISIBLE);

                    //在IO线程下载原图文件，再在主线程显示
                    contentLayout.setTag(Observable.<File>create(emitter -> {
                        // futureTarget.get() blocks, so this runs on the io scheduler. If get()
                        // throws, the error reaches the throwable handler below. A cancelled
                        // download interrupts get(); nobody waits for its result then.
                        final FutureTarget<File> futureTarget =
                                Glide.with(MagicTribeApplication.getContext())
                                        .load(data)
                                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                        File file;
                        try {
                            file = futureTarget.get();
                        } catch (InterruptedException e) {
                            // On interruption nothing is emitted, so neither the success handler
                            // nor the error handler below runs.
                            return;
                        }
                        // Skips delivery when the row has already disposed this download, so a
                        // file for an old item is never handed on.
                        if (!emitter.isDisposed()) {
                            emitter.onNext(file);
                            emitter.onComplete();
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(temp -> {

                                //显示图片
                                SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(itemLayout.getContext());
                                // Zoom, pan and quick scale are all turned off, so the view only
                                // displays the image.
                                imageView.setZoomEnabled(false);
                                imageView.setPanEnabled(false);
                                imageView.setQuickScaleEnabled(false);
                                // Loading from the downloaded file lets the library decode a large
                                // original in subsampled tiles rather than as one full bitmap.
                                imageView.setImage(ImageSource.uri(Uri.fromFile(temp)));

                                // Clearing first keeps exactly one image view in the layout,
                                // however often the row is rebound.
                                contentLayout.removeAllViews();
                                contentLayout.addView(imageView);
                            }, throwable -> {
                                throwable.printStackTrace();
                                // No picture of an earlier item stays in a row that failed.
                                contentLayout.removeAllViews();
                            }));

                    cover.setOnClickListener(view -> {
                        // Opens the preview with a fresh ArrayList copy of the post's image URLs,
                        // model.pos as the start position and the author nickname.
                        Bundler.imagePreviewActivity(new ArrayList<>(model.imageUrls), model.pos, model.nickname)
                                .start(contentText.getContext());
                    });
                }
            } else {
                // Text content shows the text view and hides both image containers, undoing what
                // an earlier image item left on a reused row.
                contentText.setVisibility(View.VISIBLE);
                //是否显示回复内容
                if (model.replyTo != null) {
                    updateReplyString(contentText, model);
                } else {
                    contentText.setText(data);
                }
                gifImage.setVisibility(View.GONE);
                itemLayout.setVisibility(View.GONE);
            }
        }
    }

    //拼装回复内容文本
    private void updateReplyString(TextView textView, BlogContentViewModel model) {
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The leading space and full-width colon sit inside the span, so for nickname Ann the
        // clickable part is " Ann：" and the row reads 回复 Ann： followed by the content.
        SpannableString spannableString = new SpannableString(" " + model.replyTo.nickName + "：");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                widget.setTag(true);
                // Reports the replied-to user's id with a null tag, unlike the header binder,
                // which passes a tag string.
                mListener.avatarClicked(model.replyTo.id, null);
            }

            @Override
            public void updateDrawState(TextPaint tp) {
                super.updateDrawState(tp);
                //设置文本颜色
                tp.setColor(MagicTribeUtil.getColor(R.color.color_5CADF8));
                //去掉下划线
                tp.setUnderlineText(false);
            }
        };
        // The span covers the whole nickname string, and EXCLUSIVE_EXCLUSIVE keeps text inserted
        // at either edge out of it.
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        CharSequence replyTo = "回复";
        CharSequence data = model.blogData.data;
        // concat keeps the span intact while joining the plain prefix, the clickable nickname and
        // the plain content.
        textView.setText(TextUtils.concat(replyTo, spannableString, data));
    }
}
