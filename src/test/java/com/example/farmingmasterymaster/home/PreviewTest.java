/*
 * Starts each picture preview with the extras its callers use. It checks that the pager opens at
 * the requested picture, that the page label follows the pager, and that tapping the picture
 * finishes the screen. urls builds the picture addresses, gridIntent wraps them in the ImageInfo
 * bundle the grid previews read, and currentPage finds the page on screen by its left edge. The
 * video picker is started from a bare FragmentActivity, once with no videos and once after a
 * recreate, where its callback must still receive the pick.
 */
package com.example.farmingmasterymaster.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.farmingmasterymaster.AppTest;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.ui.home.activity.ForumImagePreviewActivity;
import com.example.farmingmasterymaster.ui.home.activity.ImgPreviewActivity;
import com.example.farmingmasterymaster.ui.home.activity.PhotoPreviewActivity;
import com.example.farmingmasterymaster.ui.imagepreview.ImagePreviewActivity;
import com.example.farmingmasterymaster.ui.videoselect.VideoSelectActivity;
import com.lzy.ninegrid.ImageInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The picture previews and the video picker, opened the way their callers open them. */
public class PreviewTest extends AppTest {

    /**
     * Base of the test picture addresses. urls appends a number from 1 to 3 and ".png".
     */
    private static final String PIC = "http://api.farming.example/files/banner";

    /**
     * Cycles through three file names, since index i gets i % 3 + 1. So urls(4) ends in banner1,
     * banner2, banner3, banner1, each followed by ".png".
     */
    private static ArrayList<String> urls(int n) {
        ArrayList<String> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            out.add(PIC + (i % 3 + 1) + ".png");
        }
        return out;
    }

    /** The extras the nine-picture grids put for ImgPreviewActivity and its siblings. */
    private static Intent gridIntent(Class<? extends Activity> type, int index) {
        ArrayList<ImageInfo> infos = new ArrayList<>();
        for (String url : urls(3)) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(url);
            info.setBigImageUrl(url);
            infos.add(info);
        }
        Bundle bundle = new Bundle();
        // jumpDataPosition is the page to open at. jumpDataListPosition gets the list size, which
        // is 3 here.
        bundle.putInt("jumpDataPosition", index);
        bundle.putInt("jumpDataListPosition", infos.size());
        bundle.putParcelableArrayList("jumpDataModels", infos);
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtras(bundle);
    }

    /**
     * Pager children are not ordered by page, so the shown page is the child whose left edge
     * equals the pager's scroll offset.
     */
    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        // Throws rather than returning null, so a test fails with the current index when no child
        // lines up, such as during a scroll.
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    @Test
    public void imagePreviewFollowsPagerAndTapCloses() {
        // start is called on the application context, so the intent it builds is taken with
        // nextStarted and used to start the screen.
        ImagePreviewActivity.start(RuntimeEnvironment.getApplication(), urls(12), 2);
        ImagePreviewActivity preview = start(ImagePreviewActivity.class, nextStarted());
        ViewPager pager = preview.findViewById(R.id.vp_image_preview_pager);
        TextView indicator = preview.findViewById(R.id.tv_image_preview_indicator);
        assertEquals(2, pager.getCurrentItem());
        // Index 2 of 12 reads "3/12", a one-based position over the count.
        assertEquals("3/12", indicator.getText().toString());
        // Moving to index 5 must update the label to "6/12" once the scroll has settled.
        pager.setCurrentItem(5);
        settle(300);
        assertEquals("6/12", indicator.getText().toString());
        ImageView photo = currentPage(pager).findViewById(R.id.photo_view);
        // The picture loads asynchronously, so the tap waits until the view has a drawable.
        waitFor("picture", () -> photo.getDrawable() != null);
        ((View) photo.getParent()).performClick();
        // The tap goes to the photo's parent, and it must finish the screen.
        assertTrue(preview.isFinishing());
    }

    @Test
    public void imagePreviewWithoutPicturesCloses() {
        // An empty picture list must make the screen finish as soon as it starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putStringArrayListExtra("picture", new ArrayList<>());
        assertTrue(start(ImagePreviewActivity.class, intent).isFinishing());
    }

    @Test
    public void gridPreviewOpensAtTappedPictureAndTapCloses() {
        ImgPreviewActivity preview = start(ImgPreviewActivity.class, gridIntent(ImgPreviewActivity.class, 1));
        ViewPager pager = preview.findViewById(R.id.square_photoPreciew_vp_photo);
        // Three ImageInfo entries give three pages, and the pager opens at index 1 as the bundle
        // asks.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        ImageView photo = currentPage(pager).findViewById(R.id.squareVp_imgPreview_iv_photo);
        waitFor("picture", () -> photo.getDrawable() != null);
        photo.performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void forumPreviewPageTextFollowsPager() {
        ForumImagePreviewActivity preview = start(ForumImagePreviewActivity.class, gridIntent(ForumImagePreviewActivity.class, 0));
        ViewPager pager = preview.findViewById(R.id.square_photoPreciew_vp_photo);
        // With smooth scrolling off, the pager jumps to the last of three pages, whose label must
        // read "3/3".
        pager.setCurrentItem(2, false);
        settle(300);
        assertEquals("3/3", ((TextView) preview.findViewById(R.id.square_photoPreciew_xtv_pageNum)).getText().toString());
    }

    @Test
    public void photoPreviewShowsPictureAndTapCloses() {
        PhotoPreviewActivity preview = start(PhotoPreviewActivity.class, gridIntent(PhotoPreviewActivity.class, 2));
        ViewPager pager = preview.findViewById(R.id.square_photoPreciew_vp_photo);
        assertEquals(2, pager.getCurrentItem());
        // On this screen the page itself is the ImageView, so there is nothing to look up inside
        // it.
        ImageView photo = (ImageView) currentPage(pager);
        waitFor("picture", () -> photo.getDrawable() != null);
        photo.performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void videoSelectWithNoVideosShowsEmptyState() {
        // A plain FragmentActivity is enough to call start. The callback fails the test if it is
        // ever called.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoSelectActivity.start(host, 1, data -> {
            throw new AssertionError("nothing to pick");
        });
        VideoSelectActivity select = start(VideoSelectActivity.class, nextStarted());
        waitFor("empty state", () -> "没有找到视频".equals(lastToast()));
        RecyclerView list = select.findViewById(R.id.rv_video_select_list);
        // With no videos, the list is empty and the confirm button is not shown.
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(select.findViewById(R.id.fab_video_select_floating).isShown());
    }

    @Test
    public void videoSelectRecreatedByRotationReturnsThePickedVideo() throws Exception {
        // A real temporary file is registered as a device video with deviceHasVideo. The callback
        // must later report its path and a duration of 75000.
        File video = File.createTempFile("clip", ".mp4");
        video.deleteOnExit();
        deviceHasVideo(video);
        List<VideoSelectActivity.VideoBean> picked = new ArrayList<>();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoSelectActivity.start(host, 1, picked::addAll);
        // recreate rebuilds the picker as a rotation would. The callback passed to start must
        // still get the pick after the new instance replaces the old one.
        VideoSelectActivity select = Robolectric.buildActivity(VideoSelectActivity.class, nextStarted()).setup().recreate().get();
        RecyclerView list = select.findViewById(R.id.rv_video_select_list);
        waitFor("videos", () -> list.getAdapter().getItemCount() == 1);
        // The settle lets the rows lay out, so findViewHolderForAdapterPosition finds row 0.
        settle(200);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Selecting the row and then tapping confirm must pass exactly one video to the callback
        // and close the picker.
        select.findViewById(R.id.fab_video_select_floating).performClick();
        assertEquals(1, picked.size());
        assertEquals(video.getPath(), picked.get(0).getVideoPath());
        assertEquals(75000, picked.get(0).getVideoDuration());
        assertTrue(select.isFinishing());
    }
}
