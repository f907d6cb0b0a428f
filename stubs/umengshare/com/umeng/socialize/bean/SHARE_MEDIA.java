/*
 * Stand-in for Umeng U-Share (com.umeng.socialize), which no registry serves. No share client is
 * installed here, so every share and sign-in reports an error to its listener.
 */
package com.umeng.socialize.bean;

/**
 * The share and sign-in platforms.
 */
public enum SHARE_MEDIA {
    QQ, SINA, WEIXIN, WEIXIN_CIRCLE
}
