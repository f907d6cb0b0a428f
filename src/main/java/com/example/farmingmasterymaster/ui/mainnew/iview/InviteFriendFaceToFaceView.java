/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

public interface InviteFriendFaceToFaceView {
}
