/*
 * Marker view interface with no methods; implementers provide nothing.
 */
package com.example.farmingmasterymaster.ui.home.iview;

public interface IImgPreviewVPView{
}
