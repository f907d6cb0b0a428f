/*
 * Declares an adapter class with no members and no behavior.
 */
package com.example.farmingmasterymaster.ui.mycenternew.adapter;

public class USerInfoAdapter {
}
