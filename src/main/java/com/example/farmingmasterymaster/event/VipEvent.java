package com.example.farmingmasterymaster.event;

/**
 * Posted when a VIP purchase ended; type 1 lets the VIP screen go on to the analysis choice.
 */
public class VipEvent {
    private final int type;

    public VipEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
