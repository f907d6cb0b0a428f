/*
 * Declares no methods, so an implementing class takes on no callbacks.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

public interface ShareFaceToFaceView {
}
