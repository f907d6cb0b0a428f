package com.example.farmingmasterymaster.ui.videoselect;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hjq.bar.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择视频
 * Lists the videos on the device, newest first. Tapping a video selects or unselects it (up to
 * the number the caller allows); the floating button hands the selection to the caller's
 * listener and closes the screen.
 */
public final class VideoSelectActivity extends MvpActivity<VideoSelectView, VideoSelectPresenter> implements VideoSelectView {

    private static final String INTENT_KEY_MAX_SELECT = "maxSelect";

    /**
     * Listener given to start, taken over by the screen it opened, again if that screen is
     * recreated, and dropped when it finishes; the screen result is handed to it directly because
     * the callers do not forward onActivityResult.
     */
    private static OnVideoSelectListener sPendingListener;

    @BindView(R.id.tb_video_select)
    TitleBar tbVideoSelect;
    @BindView(R.id.rv_video_select_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.fab_video_select_floating)
    FloatingActionButton mFloatingView;

    private int mMaxSelect = 1;
    private OnVideoSelectListener mListener;
    private final List<VideoBean> mSelectVideo = new ArrayList<>();
    private BaseQuickAdapter<VideoBean, BaseViewHolder> mAdapter;

    /**
     * Opens the video list.
     *
     * @param maxSelect most videos the user may pick
     * @param listener  receives the picked videos
     */
    public static void start(Activity activity, int maxSelect, OnVideoSelectListener listener) {
        sPendingListener = listener;
        Intent intent = new Intent(activity, VideoSelectActivity.class);
        intent.putExtra(INTENT_KEY_MAX_SELECT, maxSelect);
        activity.startActivity(intent);
    }

    @Override
    protected VideoSelectPresenter createPresenter() {
        return new VideoSelectPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_select;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_video_select;
    }

    @Override
    protected void initView() {
        mListener = sPendingListener;
        mMaxSelect = Math.max(1, getIntent().getIntExtra(INTENT_KEY_MAX_SELECT, 1));

        mAdapter = new BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.item_video_select) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, VideoBean item) {
                ImageView ivImage = helper.getView(R.id.iv_video_select_image);
                CheckBox cbCheck = helper.getView(R.id.cb_video_select_check);
                // Glide takes a frame of a local video file as its picture.
                Glide.with(VideoSelectActivity.this).load(new File(item.getVideoPath())).into(ivImage);
                helper.setText(R.id.tv_video_select_duration, formatDuration(item.getVideoDuration()));
                cbCheck.setChecked(mSelectVideo.contains(item));
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoBean bean = mAdapter.getItem(position);
            if (mSelectVideo.contains(bean)) {
                mSelectVideo.remove(bean);
            } else if (mMaxSelect == 1) {
                // With a single pick, tapping another video moves the selection to it.
                mSelectVideo.clear();
                mSelectVideo.add(bean);
            } else if (mSelectVideo.size() < mMaxSelect) {
                mSelectVideo.add(bean);
            } else {
                ToastUtils.showToast("最多只能选择" + mMaxSelect + "个视频");
                return;
            }
            mAdapter.notifyDataSetChanged();
            updateFloatingView();
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mAdapter);

        mFloatingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectVideo.isEmpty()) {
                    return;
                }
                if (mListener != null) {
                    mListener.onSelected(new ArrayList<>(mSelectVideo));
                }
                finish();
            }
        });
        updateFloatingView();
    }

    @Override
    protected void initData() {
        // The media query may be slow on a large library, so it runs off the main thread.
        new Thread(() -> {
            List<VideoBean> videos = queryVideos();
            runOnUiThread(() -> {
                if (isFinishing()) {
                    return;
                }
                mAdapter.setList(videos);
                if (videos.isEmpty()) {
                    ToastUtils.showToast("没有找到视频");
                }
            });
        }).start();
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            sPendingListener = null;
        }
        super.onDestroy();
    }

    /** The floating button shows only while something is selected. */
    private void updateFloatingView() {
        if (mSelectVideo.isEmpty()) {
            mFloatingView.hide();
        } else {
            mFloatingView.show();
        }
    }

    /** Reads the device's videos with a size, newest first, keeping those whose file exists. */
    private List<VideoBean> queryVideos() {
        List<VideoBean> videos = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Video.Media.SIZE + " > ?", new String[]{"0"},
                MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return videos;
            }
            int pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int durationIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
            while (cursor.moveToNext()) {
                String path = cursor.getString(pathIndex);
                if (path != null && new File(path).isFile()) {
                    videos.add(new VideoBean(path, cursor.getLong(durationIndex)));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return videos;
    }

    /** Formats milliseconds as m:ss, for example 75000 as "1:15". */
    private static String formatDuration(long duration) {
        long seconds = duration / 1000;
        return String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A video on the device.
     */
    public static class VideoBean {

        private final String videoPath;
        /** Length in milliseconds. */
        private final long videoDuration;

        public VideoBean(String videoPath, long videoDuration) {
            this.videoPath = videoPath;
            this.videoDuration = videoDuration;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public long getVideoDuration() {
            return videoDuration;
        }
    }

    /**
     * 视频选择监听
     */
    public interface OnVideoSelectListener {

        /**
         * Called with the picked videos, in the order they were picked.
         */
        void onSelected(List<VideoBean> data);
    }
}
