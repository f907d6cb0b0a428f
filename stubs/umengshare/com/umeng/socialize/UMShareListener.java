/*
 * Stand-in for Umeng U-Share (com.umeng.socialize), which no registry serves. No share client is
 * installed here, so every share and sign-in reports an error to its listener.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
