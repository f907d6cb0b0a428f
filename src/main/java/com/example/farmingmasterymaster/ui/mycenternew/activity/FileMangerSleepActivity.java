/*
 * Plain activity that only inflates activity_file_manger_sleep as its content, with no state,
 * listeners or logic of its own.
 */
package com.example.farmingmasterymaster.ui.mycenternew.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.farmingmasterymaster.R;

public class FileMangerSleepActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_manger_sleep);
    }
}
