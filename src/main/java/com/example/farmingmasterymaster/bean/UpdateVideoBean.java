/*
 * Holds the reply for an uploaded video as two read-only strings, image and path, both null until
 * filled.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Data of RequestApi.updateVideo.
 */
public class UpdateVideoBean {
    private String image;
    private String path;

    public String getImage() {
        return image;
    }

    public String getPath() {
        return path;
    }
}
