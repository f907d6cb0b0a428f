/*
 * Connects AskAndQuestionNewActivity's title bar, tab layout, pager and search field to its layout
 * views, and clears them again in unbind. Each binding can be unbound once.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public class AskAndQuestionNewActivity_ViewBinding implements Unbinder {
    private AskAndQuestionNewActivity target;

    public AskAndQuestionNewActivity_ViewBinding(AskAndQuestionNewActivity target) {
        // Uses the decor view as root, so the content view must already be set when binding.
        this(target, target.getWindow().getDecorView());
    }

    public AskAndQuestionNewActivity_ViewBinding(AskAndQuestionNewActivity target, View source) {
        this.target = target;

        target.tbAskQuestion = Utils.findRequiredViewAsType(source, R.id.tb_ask_question, "field 'tbAskQuestion'", TitleBar.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        AskAndQuestionNewActivity target = this.target;
        // Unbinding twice throws. The target is released before its four fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbAskQuestion = null;
        target.tab = null;
        target.viewPager = null;
        target.etSearch = null;
    }
}
