/*
 * Holds the int ids of array resources, all under the 0x7f09 prefix; a caller passes one to a
 * resource lookup to get that array's items.
 */
package com.quamevo.android.daomu;

public final class R$array {
    /** CMWAP取值 */
    public static final int cmwap_selectvalue    = 0x7f090001;
    /** CMWAP菜单显示 */
    public static final int cmwap_showvalue      = 0x7f090000;
    /** 颜色数据 */
    public static final int colors               = 0x7f090003;
    /**
     * Ids do not follow declaration order: the CMWAP pair above takes 0x0001 and 0x0000. Code must
     * therefore refer to entries by name, never by position or by offset from a neighbour's id.
     */
    public static final int login_user_accounttype = 0x7f090002;
    public static final int planets               = 0x7f090004;
    public static final int search_menuModes     = 0x7f090005;
    public static final int select_merchandise_number = 0x7f090006;
    public static final int entries_list_preference = 0x7f090007;
    public static final int entryvalues_list_preference = 0x7f090008;
    public static final int password_qualities    = 0x7f090009;
}
