package com.example.farmingmasterymaster.event;

/**
 * Asks a forum list to reload. The type names the list: 0 attention, 1 newest, 2 hottest.
 */
public class ForumRefreshEvent {
    private final int type;

    public ForumRefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
