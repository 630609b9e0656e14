/*
 * Bundler fills the argument fields from the launching intent in initInjector, and the same fields
 * are saved and restored with the instance state. setView then builds a black ViewPager in code as
 * the content view. The inner adapter creates one image view per URL when a page is needed and
 * removes it when the pager drops that page.
 */
package com.prirara.tribe.android.module.blogdetail;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.prirara.tribe.android.module.base.MagicTribeActivity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen pager over mImageUrls, opened at mPosition. Each page downloads its image file
 * through Glide and shows it in a zoomable SubsamplingScaleImageView.
 */
@RequireBundler
public class ImagePreviewActivity extends MagicTribeActivity {
    @Arg
    @State
    ArrayList<String> mImageUrls;
    @Arg
    @State
    int mPosition;
    @Arg
    @State
    String mNickName;

    @Override
    protected void initInjector() {
        // Fills mImageUrls, mPosition and mNickName from the intent extras; setView reads the
        // first two.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new ImagePagerAdapter());
        // Set after the adapter, because with no adapter there are no pages to move to; for
        // example, mPosition 2 over three URLs opens the last image.
        viewPager.setCurrentItem(mPosition);
        setContentView(viewPager);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the @State fields so they survive the activity being recreated.
        Bundler.saveState(this, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Writes the saved @State fields back onto this activity.
        Bundler.restoreState(this, savedInstanceState);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One page per URL.
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(container.getContext());
            // Added before the load starts, so the page is already in the pager while the download
            // runs.
            container.addView(imageView);
            // The original file is downloaded, so the view can decode it in tiles at full
            // resolution.
            Glide.with(ImagePreviewActivity.this).load(mImageUrls.get(position)).downloadOnly(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                    // Runs once the download finishes, and the image is then read from the local
                    // file.
                    imageView.setImage(ImageSource.uri(Uri.fromFile(resource)));
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added, so pages the pager lets go do not stay
            // in the container.
            container.removeView((View) object);
        }
    }
}
