/*
 * Empty JPush message receiver subclass; all behaviour comes from JPushMessageReceiver.
 */
package com.example.farmingmasterymaster.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyPushReceiver extends JPushMessageReceiver {
}
