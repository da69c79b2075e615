/*
 * Host configuration, not app code: on SDK 35 Robolectric's ActivityThread cannot start the child
 * activities of an ActivityGroup (LocalActivityManager.startActivity fails in
 * SdkSandboxActivityAuthority.isSdkSandboxActivityIntent). No intent of this app is an SDK sandbox
 * activity, so this shadow answers false. Named in robolectric.properties (shadows=).
 */
package com.quamevo.host;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        // Ignores both arguments and answers false for every intent, where Android's method
        // inspects the intent.
        return false;
    }
}
