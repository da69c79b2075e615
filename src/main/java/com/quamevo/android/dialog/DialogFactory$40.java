/*
 * Dialog button handler that downloads the APK named by an UpdateInfo through the captured
 * activity, and shows a long toast if the address cannot be used.
 */
package com.quamevo.android.dialog;

import android.content.DialogInterface;
import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.bean.UpdateInfo;

import java.net.URL;

class DialogFactory$40 implements android.content.DialogInterface.OnClickListener
{
    
    // ----------------->CONSTRUCTORS
    
    DialogFactory$40(BaseActivity baseactivity, UpdateInfo updateinfo)
    {
        activity = baseactivity;
        info = updateinfo;
    }
    
    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        try
        {
            // A malformed address makes new URL throw, and any exception from downloadAPKFile also
            // lands in the catch below.
            URL url = new URL(info.getUrl());
            // The file name is "gumulieren", then the version, then ".apk"; version 12 gives
            // gumulieren12.apk.
            activity.downloadAPKFile(url, (new StringBuilder("gumulieren")).append(info.getVersion()).append(".apk").toString(), 3);
        }catch(Exception exception){
        	Toast toast = Toast.makeText(activity, "服务器返回的下载地址有误", Toast.LENGTH_LONG);
            toast.show();
            exception.printStackTrace();
        }
        return;
    }

    // ----------------->CONFIGURATION
    private final BaseActivity activity;
    private final UpdateInfo info;
}
