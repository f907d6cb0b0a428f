/*
 * Declares nothing, so an implementer gains a type but no obligations.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

public interface MyPostView {
}
