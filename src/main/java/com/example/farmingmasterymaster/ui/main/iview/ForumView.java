/*
 * Declares no callbacks, so implementing it adds nothing to override.
 */
package com.example.farmingmasterymaster.ui.main.iview;

public interface ForumView {
}
