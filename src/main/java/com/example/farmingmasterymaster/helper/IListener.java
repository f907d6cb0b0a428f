package com.example.farmingmasterymaster.helper;

/**
 * A screen that ListenerManager notifies.
 */
public interface IListener {

    void notifyAllActivity(String message);

    /**
     * 选择的省、市、区
     */
    void notifyAllActivity(String sheng, String city, String region);
}
