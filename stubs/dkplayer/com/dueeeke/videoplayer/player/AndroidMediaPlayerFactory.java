/*
 * Stand-in for DKPlayer 3.x (com.dueeeke), which no registry serves under this package. Nothing
 * is decoded here: the player keeps its URL and play state.
 */
package com.dueeeke.videoplayer.player;

/**
 * The factory of Android's own media player.
 */
public class AndroidMediaPlayerFactory extends PlayerFactory {

    public static AndroidMediaPlayerFactory create() {
        return new AndroidMediaPlayerFactory();
    }
}
