/*
 * Groups custom attribute IDs (0x7F01xxxx) into int arrays, one per styleable, in ascending ID
 * order. Index constants give each attribute's position in its array, for reading values from the
 * TypedArray that obtainStyledAttributes returns.
 */
package com.quamevo.android.daomu;

public final class R$styleable {
    public static final int[] Panel = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973,
            2130771974, 2130771975};
    public static final int Panel_animationDuration = 0;
    /**
     * Indexes follow the array, not the listing: Panel_closedHandle = 7 reads Panel[7], which is
     * attribute 2130771975.
     */
    public static final int Panel_closedHandle = 7;
    public static final int Panel_content = 3;
    public static final int Panel_handle = 2;
    public static final int Panel_linearFlying = 4;
    public static final int Panel_openedHandle = 6;
    public static final int Panel_position = 1;
    public static final int Panel_weight = 5;
    public static final int[] SmoothButton = {2130771976, 2130771977, 2130771978, 2130771979};
    public static final int SmoothButton_transitionDrawable = 0;
    public static final int SmoothButton_transitionDrawableLength = 1;
    public static final int SmoothButton_transitionTextColorDown = 3;
    public static final int SmoothButton_transitionTextColorUp = 2;
    public static final int[] SnakeLayout = {2130771983};
    public static final int SnakeLayout_selectImg = 0;
    /**
     * Switcher[0] holds the same attribute ID as Panel[0] (2130771968), so animationDuration is
     * one attribute shared by both, read at index 0 in each.
     */
    public static final int[] Switcher = {2130771968, 2130771980, 2130771981, 2130771982};
    public static final int Switcher_animationDuration = 0;
    public static final int Switcher_decreaseButton = 2;
    public static final int Switcher_idleTimeout = 1;
    public static final int Switcher_increaseButton = 3;
}
