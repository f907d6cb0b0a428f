/*
 * Empty view interface; implementers need provide no methods.
 */
package com.example.farmingmasterymaster.ui.home.iview;

public interface IPhotoPreviewView {
}
