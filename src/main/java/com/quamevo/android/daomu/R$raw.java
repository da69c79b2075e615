/*
 * Maps raw resource names to int IDs in the 0x7F05xxxx range, one constant per name, with no state
 * or behaviour. IDs run from 2131034112 to 2131034141 in the character order of the names.
 */
package com.quamevo.android.daomu;

public final class R$raw {
    public static final int a = 2131034112;
    public static final int blood_small = 2131034113;
    public static final int boss1 = 2131034114;
    public static final int boss_introduce_1_1 = 2131034115;
    public static final int boss_introduce_1_2 = 2131034116;
    public static final int guide_npc1 = 2131034117;
    public static final int guide_npc_avatar = 2131034118;
    public static final int trap_small = 2131034119;
    public static final int treasure_big_1 = 2131034120;
    public static final int treasure_big_2 = 2131034121;
    public static final int treasure_big_3 = 2131034122;
    public static final int treasure_big_4 = 2131034123;
    public static final int treasure_big_5 = 2131034124;
    public static final int treasure_big_6 = 2131034125;
    public static final int treasure_big_7 = 2131034126;
    public static final int treasure_small_1 = 2131034127;
    /**
     * Order is by characters, not numeric value, so treasure_small_10 (2131034128) directly
     * follows treasure_small_1 (2131034127), and treasure_small_2 only comes at 2131034133.
     * Stepping through these IDs by arithmetic visits 1, 10 to 14, then 2 to 9.
     */
    public static final int treasure_small_10 = 2131034128;
    public static final int treasure_small_11 = 2131034129;
    public static final int treasure_small_12 = 2131034130;
    public static final int treasure_small_13 = 2131034131;
    public static final int treasure_small_14 = 2131034132;
    public static final int treasure_small_2 = 2131034133;
    public static final int treasure_small_3 = 2131034134;
    public static final int treasure_small_4 = 2131034135;
    public static final int treasure_small_5 = 2131034136;
    public static final int treasure_small_6 = 2131034137;
    public static final int treasure_small_7 = 2131034138;
    public static final int treasure_small_8 = 2131034139;
    public static final int treasure_small_9 = 2131034140;
    public static final int xd_small = 2131034141;
}
