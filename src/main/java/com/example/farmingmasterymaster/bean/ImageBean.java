/*
 * Holds the two strings, image and path, read back for a single image.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Data of RequestApi.updateSingleImage.
 */
public class ImageBean {
    private String image;
    private String path;

    public String getImage() {
        return image;
    }

    public String getPath() {
        return path;
    }
}
