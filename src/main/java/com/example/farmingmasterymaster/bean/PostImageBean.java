package com.example.farmingmasterymaster.bean;

/**
 * An image of a post: its path or address, and whether it is already on the server (net).
 */
public class PostImageBean {
    private String image;
    private boolean net;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isNet() {
        return net;
    }

    public void setNet(boolean net) {
        this.net = net;
    }
}
