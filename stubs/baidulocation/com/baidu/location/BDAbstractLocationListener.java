/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves. There is no
 * location service here: the place comes from system properties (see LocationClient).
 */
package com.baidu.location;

/**
 * Receives the location results of a LocationClient.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
