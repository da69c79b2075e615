/*
 * Generated R view ids, grouped by the layout that holds them; a view is found with one of these
 * after its layout from LayoutIds is inflated. Several constants share one id value, either
 * because two layouts use the same id name or because a view's id also serves as a tag key, so
 * equal values here are expected. findViewById returns null for an id the inflated layout lacks,
 * so use each constant only with the layouts named in its group comment.
 */
package cn.uc.gamesdk;

import com.quamevo.android.R;

/**
 * View ids of the SDK layouts (res/layout/uc_*.xml). The account, password and register-button
 * fields share one id across the layouts that have them.
 */
public final class ResIds {
	// uc_login
	public static final int accountEditId = R.id.userLoginText;
	/**
	 * This is the same id as accountEditId; both names find the same field.
	 */
	public static final int accountInput = R.id.userLoginText;
	public static final int passwordEditId = R.id.pwdEditText;
	/**
	 * This is the same id as passwordEditId.
	 */
	public static final int passwordInput = R.id.pwdEditText;
	public static final int rememberCheckBoxId = R.id.checkBoxAutoLogin;
	public static final int dropdownArrowId = R.id.imageView1;
	public static final int loginButtonId = R.id.buttonLogin;
	public static final int registerButtonId = R.id.buttonRegister;
	/**
	 * In the layout this id is textViewLostPWD; the code refers to that view as registerLinkId.
	 */
	public static final int registerLinkId = R.id.textViewLostPWD;
	public static final int accountSpinnerId = R.id.typeSpinner;
	// uc_listview_username
	public static final int historyItemText = R.id.textView1;
	public static final int historyDeleteButton = R.id.imageDelView1;
	/**
	 * This equals historyDeleteButton. View.setTag(int, Object) needs a resource id as its key,
	 * which is why a view id can also serve as a tag key.
	 */
	public static final int historyPositionTag = R.id.imageDelView1;
	// uc_register
	public static final int registerForm = R.id.registerLayout;
	public static final int agreementPanel = R.id.agreementLayout;
	public static final int agreementLink = R.id.agreementDetailTextView;
	public static final int agreeButton = R.id.buttonAgree;
	public static final int disagreeButton = R.id.buttonDisagree;
	public static final int closeButton = R.id.buttonReturn;
	/**
	 * This is the same id value as registerButtonId, because uc_login and uc_register both name
	 * their button buttonRegister.
	 */
	public static final int registerButton = R.id.buttonRegister;
	public static final int agreementCheckBox = R.id.agreementCheckBox;
	public static final int agreementWebView = R.id.webViewAgreement;
	public static final int nicknameInput = R.id.nickEditText;
	// uc_alertdialoglayout, uc_progresslayout
	public static final int dialogTitle = R.id.titletext;
	public static final int dialogMessage = R.id.introtext;
	public static final int firstButton = R.id.btn1;
	public static final int secondButton = R.id.btn2;
	public static final int loadingImage = R.id.loadingimage;
	public static final int loadingMessage = R.id.hinttext;
	// uc_toast_welcome
	public static final int toastText = R.id.textView1;
	// uc_listview_chargechannel
	public static final int channelButton = R.id.channelChargeListBtn;
	/**
	 * This equals channelButton and serves as a tag key in the same way as historyPositionTag.
	 */
	public static final int channelPositionTag = R.id.channelChargeListBtn;
	// uc_chargetitle, on every pay page
	public static final int chargeTip = R.id.textTitle;
	/**
	 * In the layout this id is buttonBack1; the code refers to that button as nextButton.
	 */
	public static final int nextButton = R.id.buttonBack1;
	public static final int cancelButton = R.id.buttonCancel1;
	public static final int leftSpacer = R.id.subtopnav1;
	public static final int rightSpacer = R.id.subtopnav2;
	// pay pages 0, 1 and 3
	public static final int userIdText = R.id.textViewUid;
	public static final int accountNameText = R.id.textViewGame;
	// uc_chargemenu
	public static final int chargeTypeButton = R.id.toCardChargeBtn;
	// uc_chargeitem (uc_charge_cmwapitem has the spinner and the button too)
	public static final int headLayout = R.id.txtViewHeadHint;
	public static final int headText = R.id.detailHeadHintTextView;
	public static final int footLayout = R.id.txtViewFootHint;
	public static final int footText = R.id.detailFootHintTextView;
	public static final int cardInput = R.id.detailCardNoEditText;
	public static final int amountLabel = R.id.detailSpinnerTextView;
	public static final int amountSpinner = R.id.detailSpinner;
	public static final int chargeButton = R.id.buttonCharge;
	// uc_chargeresult
	public static final int successLayout = R.id.chargeSuccessRelativeLayout;
	public static final int failureLayout = R.id.chargeFailRelativeLayout;
	public static final int resultMessage = R.id.textViewErrorDesc;
	public static final int resultTip = R.id.cmwaphintresulttext;
	public static final int amountText = R.id.textViewGameAmount;
	public static final int productNameText = R.id.textViewGameChannel;
	public static final int rechargeButton = R.id.btnContinueCharge;
	public static final int returnButton = R.id.btnReturn;
}
