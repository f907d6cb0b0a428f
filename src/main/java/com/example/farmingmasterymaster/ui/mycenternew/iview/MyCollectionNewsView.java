/*
 * Marker view interface declaring no callbacks for its presenter.
 */
package com.example.farmingmasterymaster.ui.mycenternew.iview;

public interface MyCollectionNewsView {
}
