package com.example.farmingmasterymaster.event;

/**
 * Posted when the photo preview closes.
 */
public class PhotoPreviewAnimationEvent {

    public PhotoPreviewAnimationEvent(int listPosition, String url) {
    }
}
