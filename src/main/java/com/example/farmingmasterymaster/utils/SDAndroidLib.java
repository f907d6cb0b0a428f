package com.example.farmingmasterymaster.utils;

import android.app.Application;

/**
 * Holds the application for the helpers that work without a screen (LocationUtils). Set once
 * from MyApplication.onCreate.
 */
public class SDAndroidLib {

    private static Application sApplication;

    private SDAndroidLib() {
    }

    public static void initLib(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
