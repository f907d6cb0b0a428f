package com.example.farmingmasterymaster.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.analysis.AnalysisBase;
import com.example.farmingmasterymaster.ui.dialog.AddFodderDialog;
import com.example.farmingmasterymaster.ui.home.MainActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.AddOfferNewsActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.NewsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Choice dialogs, through the screens that open them: the choice goes back to the screen. */
public class DialogsTest extends AnalysisBase {

    @Test
    public void quoteTypeChoiceOpensOfferFormForThatKind() throws Exception {
        loginAs("13900000221", "secret1");
        MainActivity main = start(MainActivity.class);
        RecyclerView modules = main.findViewById(R.id.rlv_main_modul);
        tapRow(modules, 0);
        Dialog types = dialogWith(R.id.rlv_types);
        forgetStarted();
        types.findViewById(R.id.iv_close).performClick();
        assertFalse(types.isShowing());
        assertNull(nextStarted());

        tapRow(modules, 0);
        types = dialogWith(R.id.rlv_types);
        tapRow(types.findViewById(R.id.rlv_types), 1);
        assertFalse(types.isShowing());
        Intent next = nextStarted();
        assertEquals(AddOfferNewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("type"));
    }

    @Test
    public void shareSheetSendsChosenPlatformToShare() throws Exception {
        loginAs("13900000222", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("id", "1");
        NewsDetailActivity news = start(NewsDetailActivity.class, intent);
        waitFor("news", () -> ((TextView) news.findViewById(R.id.tv_news_title)).getText().length() > 0);
        click(news, R.id.tv_share);
        Dialog share = dialogWith(R.id.rlv_share_dialog);
        RecyclerView platforms = share.findViewById(R.id.rlv_share_dialog);
        assertEquals(3, platforms.getAdapter().getItemCount());
        int toasts = ShadowToast.shownToastCount();
        tapRow(platforms, 1);
        assertFalse(share.isShowing());
        assertTrue(ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void fodderPickerOpensWithoutStoredChoice() {
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AddFodderDialog.Builder builder = new AddFodderDialog.Builder(host).setChoiceParams(null);
        builder.show();
        assertTrue(builder.getDialog().isShowing());
    }
}
