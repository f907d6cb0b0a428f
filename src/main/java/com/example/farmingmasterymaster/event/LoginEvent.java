package com.example.farmingmasterymaster.event;

/**
 * Posted after registering, so the login screen switches back to its login tab.
 */
public class LoginEvent {
}
