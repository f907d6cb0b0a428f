package com.example.farmingmasterymaster.event;

/**
 * Posted when the user's data changed, so the profile screens reload it. The type tells what
 * changed (1: avatar; 2: name or contact phone; 10: after a payment).
 */
public class UserInfoEvent {
    private final int type;

    public UserInfoEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
