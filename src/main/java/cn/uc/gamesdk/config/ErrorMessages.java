/*
 * Maps error key strings to display text through the static messages map, which the static
 * initializer fills once when the class loads. Callers look text up with messages.get(key) using
 * the public key fields.
 */
package cn.uc.gamesdk.config;

import java.util.HashMap;

public final class ErrorMessages
{

    /**
     * Raw HashMap keyed by the key strings below; get returns null for any key that was not put in
     * the static block.
     */
    public static final HashMap messages = new HashMap();
    /**
     * The key fields are public and not final, so reassigning one after class loading makes
     * lookups with the new value miss, because the map was built with the old values.
     */
    public static String invalidOrderId = "INVALID_ORDER_ID";
    public static String orderExists = "ORDER_EXISTS";
    public static String invalidAmount = "INVALID_AMOUNT";
    public static String invalidGoodsId = "INVALID_GOODS_ID";
    public static String invalidPayUserId = "INVALID_PAY_USER_ID";
    public static String invalidPayKey = "INVALID_PAY_KEY";
    public static String invalidPhone = "INVALID_PHONE";
    public static String invalidNotifyUrl = "INVALID_NOTIFY_URL";
    public static String invalidUserId = "INVALID_USER_ID";
    public static String orderSubmitFailed = "ORDER_FAIL_SUBMIT";
    public static String orderSubmitSucceeded = "ORDER_SUCCESS_SUBMIT";

    /**
     * Runs once on class load, after the key fields above are set, so each put uses their initial
     * values. The texts are stored as Unicode escapes. Four keys are stored with empty text, so
     * get returns an empty string for them rather than null.
     */
    static 
    {
        messages.put(invalidOrderId, "\u65E0\u6548\u7684\u8BA2\u5355\u53F7,\u5546\u6237\u8BA2\u5355\u53F7\u683C\u5F0F\u4E0D\u6B63\u786E");
        messages.put(orderExists, "\u8BA2\u5355\u5DF2\u7ECF\u5B58\u5728,\u8BA2\u5355\u53F7\u91CD\u590D");
        messages.put(invalidAmount, "\u65E0\u6548\u7684\u8BA2\u5355\u91D1\u989D");
        messages.put(invalidGoodsId, "\u65E0\u6548\u7684\u5546\u54C1\u7F16\u53F7,\u5546\u54C1\u7F16\u53F7\u4E0D\u5B58\u5728");
        messages.put(invalidPayUserId, "\u65E0\u6548\u7684\u7528\u6237\u4F2A\u7801");
        messages.put(invalidPayKey, "");
        messages.put(invalidPhone, "\u65E0\u6548\u7684\u624B\u673A\u53F7\u7801");
        messages.put(invalidNotifyUrl, "\u65E0\u6548\u7684\u901A\u77E5\u5730\u5740");
        messages.put(invalidUserId, "");
        messages.put(orderSubmitFailed, "");
        messages.put(orderSubmitSucceeded, "\u63D0\u4EA4\u8BA2\u5355\u6210\u529F");
    }
}
