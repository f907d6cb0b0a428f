package com.example.farmingmasterymaster.event;

/**
 * Posted when the user's own fodder list changed, so the fodder list reloads it.
 */
public class FodderEvent {

    public FodderEvent(int type) {
    }
}
