package com.example.farmingmasterymaster.ui.main.iview;

//归属设置页面
public interface BelongsToRelationView {
}
