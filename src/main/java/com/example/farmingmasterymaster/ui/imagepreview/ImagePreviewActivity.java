/*
 * Shows a list of image URLs as a swipeable, zoomable full-screen pager that closes when any page
 * is tapped. Callers use the static start overloads, which pack the list and a starting index into
 * the Intent. initData reads them back, builds a list adapter that loads each URL with Glide, and
 * wraps it as the pager's adapter. Position display depends on count: one image shows nothing, 2
 * to 9 images show dots, 10 or more show a "n/total" text updated through onPageSelected.
 */
package com.example.farmingmasterymaster.ui.imagepreview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * 图片预览
 */
public class ImagePreviewActivity extends MvpActivity<ImagePreviewView, ImagePreviewPresenter> implements ImagePreviewView, ViewPager.OnPageChangeListener {
    @BindView(R.id.vp_image_preview_pager)
    PhotoViewPager vpImagePreviewPager; //viewpager
    @BindView(R.id.ci_image_preview_indicator)
    CircleIndicator ciImagePreviewIndicator; //下标
    @BindView(R.id.tv_image_preview_indicator)
    AppCompatTextView tvImagePreviewIndicator;//标题个数
    /**
     * Created in initData only when the list is non-empty; onPageSelected reads its item count for
     * the total.
     */
    private BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The "picture" and "index" extras are those written by start; an absent or empty list
        // finishes the screen before any view is filled.
        ArrayList<String> images = getIntent().getExtras().getStringArrayList("picture");
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        // Each item loads its URL into that item's PhotoView through Glide.
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.image_preview_item) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                PhotoView photoView = helper.getView(R.id.photo_view);
                Glide.with(getActivity()).load(item).into(photoView);
            }
        };
        mAdapter.setNewData(images);
        // Tapping any page closes the preview; the isFinishing check avoids finishing twice on
        // quick taps.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!isFinishing()) {
                    finish();
                }
            }
        });
        // RecyclerPagerAdapter turns each adapter item into one page.
        vpImagePreviewPager.setAdapter(new RecyclerPagerAdapter(mAdapter));
        // With a single image the starting index is ignored. For example, 12 images with index 2
        // take the else branch, show the text view, and open on the third page.
        if (images.size() != 1) {
            if (images.size() < 10) {
                ciImagePreviewIndicator.setVisibility(View.VISIBLE);
                ciImagePreviewIndicator.setViewPager(vpImagePreviewPager);
            } else {
                tvImagePreviewIndicator.setVisibility(View.VISIBLE);
                vpImagePreviewPager.addOnPageChangeListener(this);
            }
            int position = getIntent().getExtras().getInt("index");
            if (position < images.size()) {
                vpImagePreviewPager.setCurrentItem(position);
                // Called directly so the counter is set at start, for example "3/12", even when
                // setCurrentItem does not report a page change, as for index 0.
                onPageSelected(position);
            }
        }
    }


    @Override
    protected ImagePreviewPresenter createPresenter() {
        return new ImagePreviewPresenter(this, this);
    }

    public static void start(Context context, String photo) {
        ArrayList<String> photos = new ArrayList<>(1);
        photos.add(photo);
        start(context, photos);
    }

    public static void start(Context context, List<String> images) {
        start(context, images, 0);
    }

    public static void start(Context context, List<String> images, int index) {
        if (images == null || images.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // For more than 2500 URLs only the one at index is sent, so the screen then takes the
        // single-image path.
        if (images.size() > 2500) { //图片过多时只传当前这一张
            images = Collections.singletonList(images.get(index));
        }
        // The list is cast to ArrayList or copied into one, because initData reads it back with
        // getStringArrayList.
        if (images instanceof ArrayList) {
            intent.putExtra("picture", (ArrayList) images);
        } else {
            intent.putExtra("picture", new ArrayList<>(images));
        }
        intent.putExtra("index", index);
        // A non-Activity context has no task of its own, so the new activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Converts the zero-based position to one-based text, for example position 2 of 12 items
        // gives "3/12".
        tvImagePreviewIndicator.setText(((position + 1) + "/" + mAdapter.getItemCount())); //设置标题名称
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
