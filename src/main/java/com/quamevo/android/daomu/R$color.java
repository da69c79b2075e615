/*
 * Lists the int ids of color resources under the 0x7f08 prefix; a caller resolves an id through
 * the app's resources to get the actual color, which is not stored here.
 */
package com.quamevo.android.daomu;

public final class R$color {
    /** 背景色 */
    public static final int AppBackgroundColor   = 0x7f080003;
    /** 黑色 */
    public static final int TextColorBlack       = 0x7f080004;
    /** 白色 */
    public static final int TextColorWhite       = 0x7f080005;
    /** 蓝色 */
    public static final int TextColorBlue        = 0x7f080006;
    /** 灰色 */
    public static final int TextColorGray        = 0x7f080007;
    /** 红色 */
    public static final int TextColorRed         = 0x7f080008;
    /**
     * Ids are not ordered as declared: AppBackgroundColor starts at 0x0003, while dialogbg,
     * transcolor and loginbg further down take 0x0000 to 0x0002.
     */
    public static final int BgColor              = 0x7f080009;
    /** 选中的颜色 */
    public static final int tab_on               = 0x7f08000a;
    /** 未选中的颜色 */
    public static final int tab_off              = 0x7f08000b;
    public static final int transparent          = 0x7f08000c;
    /** 对话框背景 */
    public static final int dialogbg             = 0x7f080000;
    /** 登录背景色 */
    public static final int loginbg              = 0x7f080002;
    public static final int transcolor           = 0x7f080001;
}
