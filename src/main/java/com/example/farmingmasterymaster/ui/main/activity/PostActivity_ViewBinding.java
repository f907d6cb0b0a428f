/*
 * Binds the eight view fields of PostActivity by id and clears them again. Construction looks up
 * each view under a root view, the window's decor view by default, and assigns it to the matching
 * field. unbind nulls all the same fields and may run only once per binding.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class PostActivity_ViewBinding implements Unbinder {
    private PostActivity target;

    @UiThread
    public PostActivity_ViewBinding(PostActivity target) {
        // With no root given, the whole window is searched, so the activity's layout must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostActivity_ViewBinding(PostActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.tbPostTitle = Utils.findRequiredViewAsType(source, R.id.tb_post_title, "field 'tbPostTitle'", TitleBar.class);
        target.tvAddOfferRegion = Utils.findRequiredViewAsType(source, R.id.tv_add_offer_region, "field 'tvAddOfferRegion'", TextView.class);
        target.tvPostTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tvPostTitle'", TextView.class);
        target.btnSumbit = Utils.findRequiredViewAsType(source, R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
        target.rlvIamges = Utils.findRequiredViewAsType(source, R.id.rlv_iamges, "field 'rlvIamges'", RecyclerView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", ClearEditText.class);
        target.etPostForumContent = Utils.findRequiredViewAsType(source, R.id.et_post_forum_content, "field 'etPostForumContent'", EditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    }

    @Override
    public void unbind() {
        PostActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views after unbinding.
        target.tbPostTitle = null;
        target.tvAddOfferRegion = null;
        target.tvPostTitle = null;
        target.btnSumbit = null;
        target.rlvIamges = null;
        target.etTitle = null;
        target.etPostForumContent = null;
        target.btnSave = null;
    }
}
