/*
 * Maps each animation resource name to the int id that Android uses to look it up, for passing to
 * calls that load an animation or interpolator by id. Every id here shares the 0x7f04 prefix, and
 * the low entry index runs from 0x0000 to 0x000d with no gaps.
 */
package com.quamevo.android.daomu;

public final class R$anim {
    public static final int accelerate_interpolator              = 0x7f040000;
    /** 抖动动画 */
    public static final int attack_shake                         = 0x7f040001;
    public static final int boss_scene_fade_in                   = 0x7f040002;
    public static final int boss_scene_fade_out                  = 0x7f040003;
    /** 抖动动画 */
    public static final int boss_shake                           = 0x7f040004;
    /**
     * These are compile-time constants, so their values are copied into calling classes when those
     * are compiled; a changed id only reaches callers after they are rebuilt.
     */
    public static final int decelerate_interpolator               = 0x7f040005;
    public static final int pk_scene_anim                        = 0x7f040006;
    public static final int pk_scene_line_anim                   = 0x7f040007;
    /** popupWindow 开关动画 */
    public static final int popup_enter                          = 0x7f040008;
    public static final int popup_exit                          = 0x7f040009;
    public static final int shake_cycles                         = 0x7f04000a;
    public static final int shrink_fade_out                      = 0x7f04000b;
    public static final int shrink_fade_out_from_bottom           = 0x7f04000c;
    public static final int uc_progressani                       = 0x7f04000d;
}
