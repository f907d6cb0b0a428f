package com.example.farmingmasterymaster.ui.main.iview;

//积分说明
public interface ScoreDescView {
}
