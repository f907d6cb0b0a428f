/*
 * View contract whose single callback receives a page number.
 */
package com.example.farmingmasterymaster.ui.home.iview;

public interface IImgPreviewView {
    void showPageNum(int num);
}
