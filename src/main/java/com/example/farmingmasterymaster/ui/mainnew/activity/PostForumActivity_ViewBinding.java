/*
 * Binds PostForumActivity's ten views and nulls them on unbind: the title bar, section and topic
 * labels, title and body inputs, two lists, submit button, title text and topic row. Each is
 * looked up as a required view of the stated class under the source, so a missing id or wrong type
 * stops construction with an exception naming the field.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class PostForumActivity_ViewBinding implements Unbinder {
  private PostForumActivity target;

  /**
   * Uses the window's decor view as the root, so it must run once the activity's content view is
   * set.
   */
  public PostForumActivity_ViewBinding(PostForumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostForumActivity_ViewBinding(PostForumActivity target, View source) {
    this.target = target;

    // Lookups are independent, and their order only decides which missing view is reported first.
    target.tbPost = Utils.findRequiredViewAsType(source, R.id.tb_post, "field 'tbPost'", TitleBar.class);
    target.tvPostSection = Utils.findRequiredViewAsType(source, R.id.tv_post_section, "field 'tvPostSection'", TextView.class);
    target.tvPostTopic = Utils.findRequiredViewAsType(source, R.id.tv_post_topic, "field 'tvPostTopic'", TextView.class);
    target.etPostTitle = Utils.findRequiredViewAsType(source, R.id.et_post_title, "field 'etPostTitle'", EditText.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.rlvIamges = Utils.findRequiredViewAsType(source, R.id.rlv_iamges, "field 'rlvIamges'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rlvTopic = Utils.findRequiredViewAsType(source, R.id.rlv_topic, "field 'rlvTopic'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
  }

  /**
   * Single use: clearing the stored target first makes a second call find null and throw. Nulling
   * each field then drops the activity's references to the old views.
   */
  @Override
  public void unbind() {
    PostForumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbPost = null;
    target.tvPostSection = null;
    target.tvPostTopic = null;
    target.etPostTitle = null;
    target.etInput = null;
    target.rlvIamges = null;
    target.tvSubmit = null;
    target.rlvTopic = null;
    target.tvTitle = null;
    target.rlTopic = null;
  }
}
