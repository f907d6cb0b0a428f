package com.example.farmingmasterymaster.event;

/**
 * Posted (sticky) after a price offer was added, so the home page reloads its prices.
 */
public class PostPriceEvent {
    private final String content;

    public PostPriceEvent(String content, int type) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
