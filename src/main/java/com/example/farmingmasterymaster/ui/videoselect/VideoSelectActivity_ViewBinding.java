/*
 * Binds the video list, floating button and title bar of a VideoSelectActivity to its fields by
 * view id, and nulls them again on unbind.
 */
package com.example.farmingmasterymaster.ui.videoselect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hjq.bar.TitleBar;

public class VideoSelectActivity_ViewBinding implements Unbinder {
  private VideoSelectActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * for the lookups to find anything.
   */
  public VideoSelectActivity_ViewBinding(VideoSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoSelectActivity_ViewBinding(VideoSelectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_video_select_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mFloatingView = Utils.findRequiredViewAsType(source, R.id.fab_video_select_floating, "field 'mFloatingView'", FloatingActionButton.class);
    target.tbVideoSelect = Utils.findRequiredViewAsType(source, R.id.tb_video_select, "field 'tbVideoSelect'", TitleBar.class);
  }

  @Override
  public void unbind() {
    VideoSelectActivity target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFloatingView = null;
    target.tbVideoSelect = null;
  }
}
