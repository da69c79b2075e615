/*
 * Maps style and theme names to int IDs in the 0x7F0A0000 range, for any call that takes a style
 * or theme resource; the class holds only constants. IDs run from 2131361792 to 2131361824 and
 * follow their own order, not the alphabetical order of the names.
 */
package com.quamevo.android.daomu;

public final class R$style {
    /**
     * Every name ending in 320x480 has an ID from 2131361805 to 2131361824 (entries 13 to 32),
     * above all the other styles.
     */
    public static final int AlipayBGCanvas320x480 = 2131361805;
    public static final int AlipayDealQueryContentText320x480 = 2131361812;
    public static final int AlipayEditText320x480 = 2131361820;
    public static final int AlipayInfoText320x480 = 2131361824;
    public static final int AlipayInputCanvas320x480 = 2131361806;
    public static final int AlipayInputContentText320x480 = 2131361811;
    public static final int AlipayInputEditText320x480 = 2131361818;
    public static final int AlipayInputLongNameText320x480 = 2131361809;
    public static final int AlipayListInfoCenterText320x480 = 2131361815;
    public static final int AlipayListInfoLineText320x480 = 2131361816;
    public static final int AlipayListInfoMoneyText320x480 = 2131361814;
    public static final int AlipayLoginPasswordInputEditText320x480 = 2131361819;
    public static final int AlipayMoneyInputEditText320x480 = 2131361821;
    public static final int AlipayMoneyUnit320x480 = 2131361817;
    public static final int AlipayNormalButtonStyle320x480 = 2131361822;
    public static final int AlipayNormalText320x480 = 2131361813;
    public static final int AlipayRadioButtonStyle320x480 = 2131361823;
    public static final int BossSceneAnimation = 2131361797;
    public static final int InfoText320x480 = 2131361808;
    public static final int InputLongNameBeforeEditText320x480 = 2131361810;
    public static final int InputLongNameTextBeforeEdit320x480 = 2131361807;
    public static final int PopupAnimation = 2131361798;
    public static final int Theme_Translucent = 2131361793;
    public static final int dialog = 2131361799;
    public static final int dialog_not_dim_bg = 2131361800;
    public static final int progressBarHorizontal = 2131361795;
    public static final int progressBarHorizontal_indeter = 2131361794;
    public static final int progressBarHorizontal_vip = 2131361796;
    public static final int text_big = 2131361801;
    public static final int text_mid = 2131361802;
    public static final int text_small = 2131361803;
    public static final int text_tab = 2131361804;
    /**
     * transparent is entry 0 (2131361792) although it is listed last. Adding or removing styles
     * can renumber others, which stays harmless only while readers use the field name and never a
     * copied number.
     */
    public static final int transparent = 2131361792;
}
