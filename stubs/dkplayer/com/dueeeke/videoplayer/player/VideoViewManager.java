/*
 * Stand-in for DKPlayer 3.x (com.dueeeke), which no registry serves under this package. Nothing
 * is decoded here: the player keeps its URL and play state.
 */
package com.dueeeke.videoplayer.player;

/**
 * Takes the app-wide player settings.
 */
public class VideoViewManager {

    public static void setConfig(VideoViewConfig config) {
    }
}
