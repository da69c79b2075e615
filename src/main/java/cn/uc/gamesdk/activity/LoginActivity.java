/*
 * Shows the login form, prefilled from saved account records, and drives two login paths chosen by
 * the spinner. The first is a UC account login posted to "ucid.user.login" and tagged 303. The
 * second is a game account login run through LoginTask and tagged 311, whose sid is then sent to
 * "ucid.bind.verify" tagged 312. The static helpers take the activity as a parameter so callback
 * objects can reach back into it; handleResponse parses 303 and 312 replies into SdkConfig and the
 * session, and onLoginSuccess or onLoginError then saves the account, shows a toast, dismisses
 * dialog 0 and may finish. Auto-login runs either through dialog 1, whose timer thread starts in
 * onPrepareDialog, or, after a registration result, through needAutoLogin, which onPostResume
 * consumes by clicking the login button.
 */
package cn.uc.gamesdk.activity;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.uc.gamesdk.DrawableIds;
import cn.uc.gamesdk.LayoutIds;
import cn.uc.gamesdk.ResIds;
import cn.uc.gamesdk.ViewIds;
import cn.uc.gamesdk.api.LoginCallback;
import cn.uc.gamesdk.api.LoginTask;
import cn.uc.gamesdk.api.ServerRequestTask;
import cn.uc.gamesdk.config.HostConfig;
import cn.uc.gamesdk.core.CallbackRegistry;
import cn.uc.gamesdk.core.SdkConfig;
import cn.uc.gamesdk.util.FileLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 账户登陆界面.
 * 
 */
public class LoginActivity extends ListActivity
{
    // 账户记录的视图类。
    ListView accountList;

    // 账户信息存储器对象。
    cn.uc.gamesdk.account.AccountHandler accountStore;
    /**
     * Read from the "cn.uc.gamesdk.paymentinfo" extra in onCreate; when non-null, a successful 303
     * login finishes without setting a result, showing the welcome toast or notifying the login
     * listener.
     */
    cn.uc.gamesdk.model.SessionInfo paymentInfo = null;
    /**
     * Created for dialog id 2 in onCreateDialog and kept so it can be reached after showDialog.
     */
    private cn.uc.gamesdk.ui.LoadingDialog waitingDialog;
    /**
     * Parse result of the last 303 or 312 reply, set by handleResponse; onLoginError falls back to
     * its message when a 303 failure carries no text of its own, then clears it.
     */
    cn.uc.gamesdk.core.response.ParseResult loginResult;

    EditText accountEdit;
    EditText passwordEdit;
    /**
     * loginUid and password are what requestLogin and startLogin send and what submitLogin stores
     * in the account record.
     */
    String loginUid;
    String password;
    /**
     * Password returned by a 312 bind verify reply; reset to an empty string before each such
     * parse and saved with the record only for game account logins.
     */
    private String serverPassword;
    /**
     * Spinner labels from the string array resource, with the game account title appended in
     * onCreate when the intent supplies one.
     */
    String[] accountTitles;

    // 进入账户历史列表的按钮。
    ImageView dropdownArrow;

    // 进入对话框底部的登陆按钮。
    Button loginButton;

    // 自动登陆的定时器
    TimerThread autoLoginThread;

    // 自动登陆的提示框
    cn.uc.gamesdk.ui.LoadingDialog autoLoginDialog;

    // 对话框中的正在登陆的提示框
    private cn.uc.gamesdk.ui.LoadingDialog loginDialog;

    // 底部的记住密码复选框。
    CheckBox rememberCheckBox;

    // 底部的注册账户按钮。
    private Button registerButton;

    // 登陆界面的注册Link
    private TextView registerLink;

    /**
     * Set in onActivityResult when a registration hands back a user name and password, and
     * consumed once in onPostResume.
     */
    private boolean needAutoLogin;
    /**
     * Passed to each TimerThread started for the auto-login dialog.
     */
    final Handler handler = new LoginHandler(this);

    private android.view.View.OnClickListener clickListener;

    /**
     * Position 0 means UC account and position 1 game account; getSpinnerSelection maps every
     * other position to 0.
     */
    private Spinner accountSpinner;

    {
        // Created in an instance initializer so it already exists when onCreate attaches it to the
        // dropdown arrow.
        clickListener = new AccountDropdownClickListener(this);
    }

    /**
     * 方法描述：保存当前登录的账户信息及账户类型。
     */
    final void submitLogin()
    {
        // The checkbox decides the auto-login flag: checked gives 1, which onPostCreate later
        // reads to open the auto-login dialog on the next launch.
        boolean isRemembered = rememberCheckBox.isChecked();
        cn.uc.gamesdk.model.AccountEntry entry = new cn.uc.gamesdk.model.AccountEntry();
        entry.setAutoLogin(isRemembered ? 1 : 0);
        entry.setUserName(loginUid);
        entry.setPassword(password);
        int spinnerSelection = getSpinnerSelection();
        // Only a game account record carries the bound UC id and the server password, both filled
        // by handleResponse while parsing the 312 reply.
        if (spinnerSelection == 1)
        {
            entry.setBindedUcId(String.valueOf(SdkConfig.getInstance().getUserId()));
            entry.setServerPassword(serverPassword);
        }
        // Storing the type lets hasAccountTitle reopen the game account records next time,
        // provided the intent again carries a game account title.
        cn.uc.gamesdk.util.PreferenceStore.setUserAccountType(
                getApplicationContext(), spinnerSelection);
        accountStore.saveAccount(entry, spinnerSelection);
    }

    /**
     * 方法描述：登录失败时提示错误信息并关闭登录中对话框。
     */
    static void onLoginError(LoginActivity activity, int resultCode, String message)
    {
        FileLogger.debug("LoginActivity", "error @: " + resultCode);
        // 303 is the UC account path: a non-empty message is shown as is, otherwise the server's
        // message from loginResult, otherwise a generic network text.
        if (resultCode == 303)
        {
            if (message != null && message.length() > 0)
            {
                Toast.makeText(activity.getApplicationContext(), message,
                        Toast.LENGTH_SHORT).show();
            }
            else
            {
                String text = activity.loginResult != null
                        && activity.loginResult.getMessage() != null
                        && activity.loginResult.getMessage().length() > 0 ? activity.loginResult
                        .getMessage() : "网络连接失败，请检查当前网络后再试";
                Toast.makeText(activity.getApplicationContext(), text,
                        Toast.LENGTH_SHORT).show();
                // Cleared so a later failure that has no fresh parse does not show this old server
                // message.
                activity.loginResult = null;
            }
        }
        else if (resultCode == 311)
        {
            if (message.length() == 0)
            {
                Toast.makeText(activity.getApplicationContext(),
                        "游戏账号登录失败,请稍后再试", Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(activity.getApplicationContext(), message,
                        Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            // Any other code, such as a 312 bind verify failure, shows the generic network
            // message.
            Toast.makeText(activity.getApplicationContext(),
                    "网络连接失败，请检查当前网络后再试", Toast.LENGTH_SHORT).show();
        }
        // Dialog 0 is dismissed on every failure path so the form is usable again for a retry.
        activity.dismissDialog(0);
        FileLogger.debug("LoginActivity", "error @ : " + resultCode);
    }

    /**
     * 方法描述：登录成功后的处理，游戏账户登录成功时继续请求绑定校验。
     */
    static void onLoginSuccess(LoginActivity activity, int resultCode,
            HashMap map, LoginCallback callback)
    {
        FileLogger.debug("LoginActivity", "success @:" + resultCode);
        switch (resultCode)
        {
        case 303:
        {
            // The account is saved before either exit, so the record and account type are stored
            // even on the payment path that returns early.
            activity.submitLogin();
            if (activity.paymentInfo != null)
            {
                activity.dismissDialog(0);
                activity.finish();
                break;
            }
            Intent intent = new Intent();
            intent.putExtra("cn.uc.gamesdk.loginuid", activity.loginUid);
            // The result intent carries the logged-in user name under "cn.uc.gamesdk.loginuid" for
            // whoever started this activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.setResult(RESULT_OK, intent);
            cn.uc.gamesdk.ui.ToastHelper.show(activity.loginUid + ",欢迎回来!",
                    activity.getApplicationContext());
            activity.dismissDialog(0);
            activity.finish();
            if (CallbackRegistry.getLoginListener() != null)
            {
                CallbackRegistry.getLoginListener().callback(0, "登陆成功");
            }
            break;
        }
        case 311:
        {
            // The sid comes from the map LoginTask builds on a successful game login; dialog 0
            // stays open because the bind verify reply, tagged 312, comes back through the same
            // callback to this method or onLoginError.
            String sid = (String) map.get("sid");
            Context context = activity.getApplicationContext();
            cn.uc.gamesdk.core.request.ApiRequest request = new cn.uc.gamesdk.core.request.ApiRequest(
                    context, "ucid.bind.verify");
            cn.uc.gamesdk.core.request.BindVerifyParams params = new cn.uc.gamesdk.core.request.BindVerifyParams();
            params.setSid(sid);
            request.setData(params);
            new ServerRequestTask(context, callback, 312).execute(
                    HostConfig.getHostAddress(), request);
            break;
        }
        case 312:
            // By now handleResponse has parsed the 312 reply and stored the UC user id in
            // SdkConfig, so the toast tells the user which id they can log in with next time.
            activity.submitLogin();
            cn.uc.gamesdk.ui.ToastHelper.show(activity.loginUid
                    + ",欢迎回来!\n今后您还可以使用"
                    + SdkConfig.getInstance().getUserId() + "登录",
                    activity.getApplicationContext());
            activity.dismissDialog(0);
            activity.finish();
            if (CallbackRegistry.getLoginListener() != null)
            {
                CallbackRegistry.getLoginListener().callback(0, "登录成功");
            }
            break;
        default:
            break;
        }
    }

    /**
     * 方法描述：使用输入的用户名及密码发起UC账户登录请求。
     */
    static void requestLogin(LoginActivity activity, LoginCallback callback)
    {
        cn.uc.gamesdk.core.request.LoginParams params = new cn.uc.gamesdk.core.request.LoginParams();
        params.setUserName(activity.loginUid);
        params.setPassword(activity.password);
        Context context = activity.getApplicationContext();
        cn.uc.gamesdk.core.request.ApiRequest request = new cn.uc.gamesdk.core.request.ApiRequest(
                context, "ucid.user.login");
        request.setData(params);
        // Tagging the request with 303 routes its reply through the UC account branches of
        // handleResponse, onLoginSuccess and onLoginError.
        new ServerRequestTask(context, callback, 303).execute(
                HostConfig.getHostAddress(), request);
    }

    static void openUrl(LoginActivity activity, String url)
    {
        // Hands the URL to whatever activity handles ACTION_VIEW for it.
        Uri uri = Uri.parse(url);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    // 正则为空时视为匹配
    static boolean matchesPattern(String input, String regex)
    {
        // matches() requires the whole input to fit, so regex "[a-z]+" accepts "abc" but rejects
        // "abc1"; the pattern is compiled anew on every call.
        return regex.length() > 0 ? Pattern.compile(regex).matcher(input)
                .matches() : true;
    }

    /**
     * 方法描述：<br>
     * 隐藏账户列表.
     */
    final void hideDropdown()
    {
        // The null check lets onTouchEvent call this even when the list view was not found.
        if (accountList != null
                && accountList.getVisibility() == ListView.VISIBLE)
        {
            accountList.setVisibility(ListView.GONE);
        }
    }

    /**
     * 方法描述：解析登录接口返回的数据并保存会话信息，成功时返回true。
     */
    final boolean handleResponse(int resultCode, String response)
    {
        // isSuccessed is the running result; isOpened records whether the reply looked complete
        // when a timeout was present, and becomes the result if starting the session throws.
        boolean isSuccessed = false;
        boolean isOpened = false;

        switch (resultCode)
        {
        case 303:
            cn.uc.gamesdk.core.response.ResponseParser loginParser = new cn.uc.gamesdk.core.response.ResponseParser(
                    response);
            loginResult = loginParser.getResult();
            // Only code 1 counts as success; any other code returns false while leaving
            // loginResult set for onLoginError.
            if (loginResult.getCode() == 1)
            {
                isSuccessed = true;
                JSONObject jsonObject = (JSONObject) loginParser.getData();
                String sid = "";
                int timeout = 0;

                try
                {
                    if (jsonObject.has("sid"))
                    {
                        sid = jsonObject.getString("sid");
                    }
                    else
                    {
                        // A missing sid or gameName marks the reply as incomplete, but parsing
                        // carries on.
                        isSuccessed = false;
                    }
                    if (jsonObject.has("gameName"))
                    {
                        SdkConfig.getInstance().setGameName(
                                jsonObject.getString("gameName"));
                    }
                    else
                    {
                        isSuccessed = false;
                    }
                    if (jsonObject.has("timeout"))
                    {
                        timeout = jsonObject.getInt("timeout");
                        // Example: sid, gameName and timeout 30 all present give isOpened true, so
                        // a throwing startSession still returns true; with no timeout isOpened
                        // stays false.
                        isOpened = isSuccessed;
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    FileLogger.logError("LoginActivity", ex.toString(),
                            getApplicationContext());
                    // A JSON error here returns the flag as set so far and skips the session and
                    // user details.
                    return isSuccessed;
                }

                try
                {
                    // Whatever startSession returns becomes the result, so the sid and gameName
                    // checks above only decide the outcome through isOpened when this call throws;
                    // with no sid it receives an empty string.
                    isSuccessed = SdkConfig.getInstance().getSessionManager()
                            .startSession(sid, timeout);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    FileLogger.logError("LoginActivity", ex.toString(),
                            getApplicationContext());
                    isSuccessed = isOpened;
                    return isSuccessed;
                }

                try
                {
                    // User id and nickname are optional; a failure here is logged and does not
                    // change the result.
                    if (jsonObject.has("ucid"))
                    {
                        SdkConfig.getInstance().setUserId(
                                jsonObject.getLong("ucid"));
                    }
                    if (jsonObject.has("nickName"))
                    {
                        SdkConfig.getInstance()
                                .setNickName(jsonObject.getString("nickName"));
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    FileLogger.logError("LoginActivity", ex.toString(),
                            getApplicationContext());
                }
            }
            break;
        case 312:
            // 312 is the bind verify reply, parsed the same way as 303 plus the server password
            // that submitLogin saves.
            cn.uc.gamesdk.core.response.ResponseParser autoLoginParser = new cn.uc.gamesdk.core.response.ResponseParser(
                    response);
            loginResult = autoLoginParser.getResult();
            if (loginResult.getCode() == 1)
            {
                isSuccessed = true;
                JSONObject jsonObject = (JSONObject) autoLoginParser.getData();
                String sid = "";
                int timeout = 0;

                try
                {
                    if (jsonObject.has("sid"))
                    {
                        sid = jsonObject.getString("sid");
                    }
                    else
                    {
                        isSuccessed = false;
                    }
                    if (jsonObject.has("gameName"))
                    {
                        SdkConfig.getInstance().setGameName(
                                jsonObject.getString("gameName"));
                    }
                    else
                    {
                        isSuccessed = false;
                    }
                    if (jsonObject.has("timeout"))
                    {
                        timeout = jsonObject.getInt("timeout");
                        isOpened = isSuccessed;
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    FileLogger.logError("LoginActivity", ex.toString(),
                            getApplicationContext());
                    return isSuccessed;
                }

                try
                {
                    isSuccessed = SdkConfig.getInstance().getSessionManager()
                            .startSession(sid, timeout);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    FileLogger.logError("LoginActivity", ex.toString(),
                            getApplicationContext());
                    isSuccessed = isOpened;
                    return isSuccessed;
                }

                try
                {
                    if (jsonObject.has("ucid"))
                    {
                        SdkConfig.getInstance().setUserId(
                                jsonObject.getLong("ucid"));
                    }
                    if (jsonObject.has("nickName"))
                    {
                        SdkConfig.getInstance()
                                .setNickName(jsonObject.getString("nickName"));
                    }
                    // Reset first so a reply without "password" does not keep the value from an
                    // earlier reply.
                    serverPassword = "";
                    if (jsonObject.has("password"))
                    {
                        serverPassword = jsonObject
                                .getString("password");
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    FileLogger.logError("LoginActivity", ex.toString(),
                            getApplicationContext());
                }
            }
            break;
        default:
            break;
        }
        return isSuccessed;
    }

    /**
     * 方法描述：隐藏虚拟输入键盘的操作。
     */
    final void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getApplication()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null)
        {
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS; the focus check is there because the
            // window token is taken from the focused view.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
        }
    }

    private String getGameAccountTitle()
    {
        // Returns an empty string when the extra is absent, so callers only need to check the
        // length.
        if (getIntent().hasExtra("cn.uc.gamesdk.gameaccount.title"))
        {
            return getIntent().getStringExtra("cn.uc.gamesdk.gameaccount.title");
        }
        else
        {
            return "";
        }
    }

    private int hasAccountTitle()
    {
        // Returns 1 only when the last saved account type was game and the intent still offers a
        // game account title; the value picks which records AccountHandler loads.
        if (cn.uc.gamesdk.util.PreferenceStore
                .getUserAccountType(getApplicationContext()) == 1
                && getGameAccountTitle().length() > 0)
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }

    final int getSpinnerSelection()
    {
        // Example: position 0 or 2 gives 0, position 1 gives 1.
        return accountSpinner.getSelectedItemPosition() != 1 ? 0 : 1;
    }

    /**
     * 方法描述：设置登陆对话框界面的账户列表记录内容。
     * 
     * @param accountPos
     *            账户类型，1为游戏账户
     * @param message
     *            作为输入框的提示文字的message信息
     */
    protected final void updateAccountView(int accountPos, String message)
    {
        // Reloading before notifyDataSetChanged makes the adapter redraw from the records of the
        // newly chosen account type.
        accountStore.reload(accountPos);
        accountAdapter.notifyDataSetChanged();

        List recordList = accountStore.getAccounts();

        accountEdit.setHint(message);
        // Registration is not offered for game accounts, so both register controls are greyed out
        // and made unclickable; UC accounts get them back with their normal drawable and colours.
        if (accountPos == 1)
        {
            registerButton.setClickable(false);
            registerLink.setClickable(false);
            registerButton.setTextColor(Color.rgb(44, 44, 44));
            registerLink.setTextColor(Color.rgb(44, 44, 44));
            registerButton.setBackgroundColor(Color.rgb(44, 44, 44));
        }
        else
        {
            registerButton.setClickable(true);
            registerLink.setClickable(true);
            registerButton.setTextColor(Color.rgb(10, 10, 10));
            registerLink.setTextColor(Color.rgb(229, 242, 255));
            registerButton.setBackgroundResource(DrawableIds.firstDrawableId);
        }
        // The first record prefills the form and the arrow shows only when there is history to
        // open; an empty store clears the fields and unchecks the box.
        if (recordList.size() > 0)
        {
            accountEdit.setText(((cn.uc.gamesdk.model.AccountEntry) recordList.get(0))
                    .getUserName());
            passwordEdit.setText(((cn.uc.gamesdk.model.AccountEntry) recordList.get(0))
                    .getPassword());
            dropdownArrow.setVisibility(ImageView.VISIBLE);

            if (((cn.uc.gamesdk.model.AccountEntry) recordList.get(0)).getAutoLogin() == 1)
            {
                rememberCheckBox.setChecked(true);
            }
            else
            {
                rememberCheckBox.setChecked(false);
            }
        }
        else
        {
            accountEdit.setText("");
            passwordEdit.setText("");
            dropdownArrow.setVisibility(ImageView.GONE);
            rememberCheckBox.setChecked(false);
        }

    }

    protected final void startLogin(LoginCallback callback)
    {
        // The task reports through callback with code 311, which sends the outcome to the game
        // account branches.
        LoginTask task = new LoginTask(getApplicationContext(), callback);

        task.execute(new String[]
        {
                loginUid, password
        });
    }

    // 账户信息列表适配器
    HistoryAdapter accountAdapter;

    protected void onActivityResult(int requestCode, int resultCode,
            Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared on every result so that only a successful reply to request code 1 arms the
        // automatic login.
        needAutoLogin = false;
        if (requestCode == 1 && resultCode == RESULT_OK)
        {
            String tgtPwd = data.getStringExtra("cn.uc.gamesdk.registerpwd");
            String tgtUser = data.getStringExtra("cn.uc.gamesdk.registeruser");

            // Both extras are needed; if either is missing the form is left as it was.
            if (tgtPwd != null && tgtUser != null)
            {
                passwordEdit.setText(tgtPwd);
                accountEdit.setText(tgtUser);
                needAutoLogin = true;
            }

        }
    }

    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 方法描述：初始化操作，包括初始化界面和注册监听器。
     * 
     * @param savedInstanceState
     *            Bundle类型的对象
     */
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        needAutoLogin = false;
        // Window features must be requested before setContentView, so the title and full-screen
        // settings come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (SdkConfig.getInstance().isFullScreen())
        {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(LayoutIds.loginLayout);

        accountEdit = (EditText) findViewById(ResIds.accountEditId);
        passwordEdit = (EditText) findViewById(ResIds.passwordEditId);
        rememberCheckBox = (CheckBox) findViewById(ResIds.rememberCheckBoxId);

        // 使用账户信息缓存，获取账户信息，初始化界面。
        accountStore = new cn.uc.gamesdk.account.AccountHandler(
                getApplicationContext(), hasAccountTitle());
        // The first saved record prefills user name, password and the remember box; with no
        // records the fields keep what the layout defines.
        List recordList = accountStore.getAccounts();
        if (recordList.size() > 0)
        {
            accountEdit.setText(((cn.uc.gamesdk.model.AccountEntry) recordList.get(0))
                    .getUserName());
            passwordEdit.setText(((cn.uc.gamesdk.model.AccountEntry) recordList.get(0))
                    .getPassword());

            if (((cn.uc.gamesdk.model.AccountEntry) recordList.get(0)).getAutoLogin() == 1)
            {
                rememberCheckBox.setChecked(true);
            }
            else
            {
                rememberCheckBox.setChecked(false);
            }
        }

        // 记录输入中的账户信息的列表。
        accountList = (ListView) findViewById(android.R.id.list);
        // The history list starts hidden and is opened from the dropdown arrow.
        accountList.setVisibility(ListView.GONE);

        dropdownArrow = (ImageView) findViewById(ResIds.dropdownArrowId);
        if (dropdownArrow != null)
        {
            dropdownArrow.setOnClickListener(clickListener);
        }

        loginButton = (Button) findViewById(ResIds.loginButtonId);
        registerButton = (Button) findViewById(ResIds.registerButtonId);
        loginButton.setOnClickListener(new LoginListener(this));
        registerButton
                .setOnClickListener(new LoginRegisterClickListener(this));

        // The remember box is set from the first record again before its listener is attached;
        // with no records it is unchecked here.
        List recordList2 = accountStore.getAccounts();
        if (recordList2.size() > 0
                && ((cn.uc.gamesdk.model.AccountEntry) recordList2.get(0)).getAutoLogin() == 1)
        {
            rememberCheckBox.setChecked(true);
        }
        else
        {
            rememberCheckBox.setChecked(false);
        }
        rememberCheckBox.setOnClickListener(new LoginButtonListener(this));
        registerLink = (TextView) findViewById(ResIds.registerLinkId);
        registerLink
                .setOnClickListener(new ForgotPasswordClickListener(this));

        accountTitles = getResources().getStringArray(
                ViewIds.tertiaryViewId);

        // A non-empty game account title adds one label at the end of the spinner list.
        String gameAccountTitle = getIntent().getStringExtra(
                "cn.uc.gamesdk.gameaccount.title");
        if (gameAccountTitle != null && gameAccountTitle.length() > 0)
        {
            String[] titles;
            String[] originTitles = accountTitles;
            ArrayList titleList = new ArrayList();
            for (int i = 0; i < originTitles.length; i++)
            {
                titleList.add(originTitles[i]);
            }
            titleList.add(gameAccountTitle);
            titles = (String[]) titleList.toArray(new String[0]);
            accountTitles = titles;
        }
        accountSpinner = (Spinner) findViewById(ResIds.accountSpinnerId);
        if (accountSpinner != null)
        {
            ArrayAdapter ad = new ArrayAdapter(this,
                    LayoutIds.spinnerItemLayout, accountTitles);
            ad.setDropDownViewResource(LayoutIds.spinnerDropdownLayout);
            accountSpinner.setAdapter(ad);
            // Without the extra the spinner is locked and given another background; an empty title
            // still gets the selection listener.
            if (gameAccountTitle == null)
            {
                accountSpinner.setClickable(false);
                accountSpinner.setBackgroundResource(DrawableIds.thirdDrawableId);
            }
            else
            {
                accountSpinner.setOnItemSelectedListener(new AccountSelectedListener(this));
            }
            // Restores the game account entry when it was the last type used.
            if (hasAccountTitle()==1&&getGameAccountTitle().length()>0)
            {
                accountSpinner.setSelection(1);
            }
        }

        // 账户列表适配器
        accountAdapter = new HistoryAdapter(this, this);
        setListAdapter(accountAdapter);

        // Read once here; onLoginSuccess checks it to decide whether to return a result and notify
        // the listener.
        if (getIntent().hasExtra("cn.uc.gamesdk.paymentinfo"))
        {
            paymentInfo = (cn.uc.gamesdk.model.SessionInfo) getIntent().getSerializableExtra(
                    "cn.uc.gamesdk.paymentinfo");
        }
        else
        {
            paymentInfo = null;
        }
    }

    /**
     * 方法描述：创建登录中、自动登录、忘记密码及参数缺失的对话框。
     * 
     * @param id
     *            对话框的id
     * @return Dialog
     */
    protected Dialog onCreateDialog(int id)
    {
        Dialog dialog = null;
        cn.uc.gamesdk.ui.ConfirmDialog confirmDialog = null;
        
        // showDialog calls this once per id; ids 0 to 2 are loading dialogs kept in fields, 4 and
        // 5 are confirm dialogs, and any other id returns null.
        switch (id)
        {
        case 0:
            loginDialog = new cn.uc.gamesdk.ui.LoadingDialog(
                    this, "登录中");
            dialog = loginDialog;
            break;

        case 1:
            autoLoginDialog = new cn.uc.gamesdk.ui.LoadingDialog(
                    this, "自动登录");
            // The auto-login dialog carries a cancel button handled by AutoLoginCancelListener.
            autoLoginDialog.setFirstButton("取消",
                    new AutoLoginCancelListener(this));
            dialog = autoLoginDialog;
            break;

        case 2:
            waitingDialog = new cn.uc.gamesdk.ui.LoadingDialog(
                    this, "登录中");
            dialog = waitingDialog;
            break;
        case 4:
            confirmDialog= new cn.uc.gamesdk.ui.ConfirmDialog(this,
                    "忘记密码", "目前找回密码功能仅支持安装UC浏览器用户。您可以通过安装UC浏览器完成密码找回操作。");
            dialog = confirmDialog;
            confirmDialog.setFirstButton("下载UC浏览器", new UcWebsiteClickListener(this));
            confirmDialog.setSecondButton("不下载自行找回", new DialogDismissListener(this));
            
            break;
        case 5:
            confirmDialog = new cn.uc.gamesdk.ui.ConfirmDialog(this,
                    "错误", "参数缺失，不能执行登录操作");
            dialog = confirmDialog;
            confirmDialog.setFirstButton("确定", new LoginCancelListener(this));
            break;
        default:
            break;
        }
        return dialog;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean result;

        // The search key is consumed so it has no effect on this screen.
        if (keyCode == KeyEvent.KEYCODE_SEARCH)
        {
            result = true;
        }
        else
        {
            // Back notifies the login listener with -200 before the default handling closes the
            // activity.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && CallbackRegistry.getLoginListener() != null)
            {
                CallbackRegistry.getLoginListener().callback(
                        -200, "登陆失败,退出了登陆界面!");
            }
            result = super.onKeyDown(keyCode, event);
        }
        return result;

    }

    /**
     * 方法描述：账户列表中点击某项时的处理。
     * 
     * @param view
     *            其中view为被点击的列表的视图对象
     * @param position
     *            被点击的元素的position
     */
    protected void onListItemClick(ListView view, View v, int position,
            long id)
    {
        super.onListItemClick(view, v, position, id);
        // position indexes the account records directly, so the list has to show them in the same
        // order; the chosen record fills the form, then the list hides and the keyboard closes.
        List recordList = accountStore.getAccounts();
        passwordEdit.setText(((cn.uc.gamesdk.model.AccountEntry) recordList
                .get(position)).getPassword());
        accountEdit.setText(((cn.uc.gamesdk.model.AccountEntry) recordList
                .get(position)).getUserName());
        if (((cn.uc.gamesdk.model.AccountEntry) recordList.get(position)).getAutoLogin() == 1)
        {
            rememberCheckBox.setChecked(true);
        }
        else
        {
            rememberCheckBox.setChecked(false);
        }
        view.setVisibility(ListView.GONE);
        hideKeyboard();
    }

    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        List recordList = accountStore.getAccounts();
        if (recordList.size() > 0)
        {
            // The auto-login dialog opens only if the first record is flagged for it and the
            // intent does not carry both registration extras.
            if (((cn.uc.gamesdk.model.AccountEntry) recordList.get(0)).getAutoLogin() == 1
                    && !(getIntent().hasExtra("cn.uc.gamesdk.registerpwd") && getIntent()
                            .hasExtra("cn.uc.gamesdk.registeruser")))
            {
                showDialog(1);
            }
        }
    }

    protected void onPostResume()
    {
        super.onPostResume();
        // onActivityResult runs before resume, so the flag set there is seen here; the box is
        // checked so the new account is saved for auto-login, and the flag is cleared so this
        // fires once.
        if (needAutoLogin)
        {
            rememberCheckBox.setChecked(true);
            loginButton.performClick();
        }
        needAutoLogin = false;
    }

    /**
     * 方法描述：显示自动登录对话框时启动自动登录的定时线程。
     * 
     * @param id
     *            要显示的对话框的唯一编号
     * @param dialog
     *            当前要显示的对话框
     */
    protected void onPrepareDialog(int id, Dialog dialog)
    {
        switch (id)
        {
        case 1:
            // A new timer thread starts every time dialog 1 is shown, reporting through handler.
            autoLoginThread = new TimerThread(this, handler);
            autoLoginThread.start();
            break;
        default:
            break;
        }
    }

    protected void onResume()
    {
        super.onResume();
    }

    protected void onStop()
    {
        super.onStop();
    }

    public boolean onTouchEvent(MotionEvent event)
    {
        // Touches that no view consumes close the keyboard and the history list.
        hideKeyboard();
        hideDropdown();
        return super.onTouchEvent(event);
    }
}
