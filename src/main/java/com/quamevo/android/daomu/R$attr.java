/*
 * Gives int ids, all under the 0x7f01 prefix, for custom attributes that layouts and styles can
 * set on views; the existing comments say what each attribute configures.
 */
package com.quamevo.android.daomu;

public final class R$attr {
    /** 设置动画播放时间 */
    public static final int animationDuration    = 0x7f010000;
    /** drawable 句柄位置 */
    public static final int position             = 0x7f010001;
    /** 句柄地址 */
    public static final int handle               = 0x7f010002;
    /** 内容地址 */
    public static final int content              = 0x7f010003;
    /** 是否是线性外观 */
    public static final int linearFlying         = 0x7f010004;
    /**
     * Only the id lives here; this class records nothing about what kind of value weight or any
     * other attribute accepts.
     */
    public static final int weight               = 0x7f010005;
    /** 展开图片 */
    public static final int openedHandle         = 0x7f010006;
    /** 合拢图片 */
    public static final int closedHandle         = 0x7f010007;
    /** 渐变过度图片 */
    public static final int transitionDrawable     = 0x7f010008;
    /** 过度图片宽 */
    public static final int transitionDrawableLength = 0x7f010009;
    /** 过度时文字颜色 */
    public static final int transitionTextColorUp  = 0x7f01000a;
    /**
     * This is the companion to transitionTextColorUp; each is a separate attribute with its own
     * id, 0x000a and 0x000b.
     */
    public static final int transitionTextColorDown = 0x7f01000b;
    /** 空闲超时时间 */
    public static final int idleTimeout          = 0x7f01000c;
    /** 减号按钮 */
    public static final int decreaseButton       = 0x7f01000d;
    /** 加号按钮 */
    public static final int increaseButton       = 0x7f01000e;
    /** 选中时的图像 */
    public static final int selectImg            = 0x7f01000f;
}
