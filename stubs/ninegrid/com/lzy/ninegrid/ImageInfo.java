/*
 * Stand-in for NineGridView (com.lzy.ninegrid), which no registry serves.
 */
package com.lzy.ninegrid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The thumbnail and big image URLs of one picture.
 */
public class ImageInfo implements Parcelable {

    /**
     * Only the two URLs are kept here, unlike the library's ImageInfo, which also holds the
     * clicked image view's size and position.
     */
    private String thumbnailUrl;
    private String bigImageUrl;

    public ImageInfo() {
    }

    protected ImageInfo(Parcel in) {
        thumbnailUrl = in.readString();
        bigImageUrl = in.readString();
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumbnailUrl);
        dest.writeString(bigImageUrl);
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
