/*
 * Displays the activity_splash2 layout and nothing else; this class has no navigation, timing or
 * other logic of its own.
 */
package com.example.farmingmasterymaster.ui.home.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.farmingmasterymaster.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
    }
}
