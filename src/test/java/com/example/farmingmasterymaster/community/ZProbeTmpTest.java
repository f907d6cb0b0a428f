package com.example.farmingmasterymaster.community;

import android.content.Intent;
import android.widget.CheckBox;

import com.example.farmingmasterymaster.AppTest;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.SplashActivity;
import com.example.farmingmasterymaster.ui.loginnew.activity.LoginNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ZProbeTmpTest extends AppTest {
    @Test
    public void probe() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle(3500);
        Intent n;
        while ((n = nextStarted()) != null) System.err.println("PROBE1 " + n);
        register("13800000001", "secret1");
        LoginNewActivity login = start(LoginNewActivity.class);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "secret1");
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        click(login, R.id.tv_login);
        settle(2000);
        while ((n = nextStarted()) != null) System.err.println("PROBE2 " + n);
    }
}
