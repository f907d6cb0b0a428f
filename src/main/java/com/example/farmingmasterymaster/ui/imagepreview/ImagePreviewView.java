package com.example.farmingmasterymaster.ui.imagepreview;

/**
 *photo预览
 */
public interface ImagePreviewView {

}
