package com.example.farmingmasterymaster.event;

/**
 * Posted when the photo preview closes: the list position it was opened from and the big image
 * URL it shows, for the return animation.
 */
public class PhotoPreviewAnimationEvent {
    private final int listPosition;
    private final String url;

    public PhotoPreviewAnimationEvent(int listPosition, String url) {
        this.listPosition = listPosition;
        this.url = url;
    }
}
