/*
 * Declares an empty class with no fields or methods.
 */
package com.example.farmingmasterymaster.ui.dialog;

public class VipPayDialog {
}
