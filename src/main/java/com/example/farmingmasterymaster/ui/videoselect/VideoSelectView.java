/*
 * Callback interface the presenter holds for the video-select screen; it declares no methods.
 */
package com.example.farmingmasterymaster.ui.videoselect;

public interface VideoSelectView {
}
