/*
 * Declares no methods, so implementing it requires nothing at all.
 */
package com.example.farmingmasterymaster.ui.loginnew.iview;

public interface PhoneLoginView {
}
