/*
 * Shows the question-and-answer error screen. It only inflates its layout on creation and adds no
 * data, listeners or state of its own.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.farmingmasterymaster.R;

/**
 * 问答错误界面
 */
public class AskAndAnswerErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_and_answer_error);

    }
}
