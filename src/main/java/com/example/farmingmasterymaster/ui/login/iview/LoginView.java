/*
 * Declares no methods, so any class can implement it without adding members.
 */
package com.example.farmingmasterymaster.ui.login.iview;

public interface LoginView {

}
