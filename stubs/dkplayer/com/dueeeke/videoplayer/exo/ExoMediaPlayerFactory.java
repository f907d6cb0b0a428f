/*
 * Stand-in for DKPlayer 3.x (com.dueeeke), which no registry serves under this package. Nothing
 * is decoded here: the player keeps its URL and play state.
 */
package com.dueeeke.videoplayer.exo;

import com.dueeeke.videoplayer.player.PlayerFactory;

/**
 * The factory of the exo player.
 */
public class ExoMediaPlayerFactory extends PlayerFactory {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }
}
