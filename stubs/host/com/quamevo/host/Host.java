/*
 * The host, not app code: Robolectric stands in for the Android system that runs this app. This
 * class does only the host's part. It starts the stand-in server, launches WelcomeActivity (the
 * launcher, with DefaultApplication), launches each activity the app starts and finishes each one
 * the app finishes, starts and stops each service the app starts and stops, and takes a user's taps as commands
 * (README.md, "Start"), printing the top window after each. Tests drive the app through the same methods.
 * Run: stubs/start [command-file] (standard input otherwise).
 */
package com.quamevo.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

public class Host {

    /** Real milliseconds of each settling step; the looper's clock moves on by as much. */
    private static final long STEP = 50;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
    private final List<Integer> requestCodes = new ArrayList<Integer>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<String, ServiceController<? extends Service>>();
    private int startId;

    /** The host of the last launch: a new launch (the next test) first ends its activities. */
    private static Host current;

    /** Starts the stand-in server and the launcher activity, then lets the app settle. */
    public static Host launch() throws IOException {
        StandInServer.start();
        // the device plays every sound and track it is given (each an hour long)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        // the device has no SD card
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/no-sd-card"));
        if (current != null) {
            current.close();
        }
        Host host = current = new Host();
        Intent intent = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
        host.start(intent, -1);
        host.settleQuietly(3000);
        return host;
    }

    /**
     * Launches and logs in (SDK login, then the first server of the list) as a player who already
     * has a role, up to the game frame and its main screen.
     */
    public static Host enterGame() throws IOException {
        StandInServer.answer("login.uclogin", StandInServer.read("login.uclogin").replaceFirst("\"vocation\":\\s*0", "\"vocation\": 1"));
        Host host = launch();
        host.type("userLoginText", "123456");
        host.type("pwdEditText", "secret1");
        host.click("buttonLogin");
        host.click("last_server");
        return host;
    }

    // ---- what a user does ----

    public void click(String id) {
        View view = find(id);
        if (view instanceof AdapterView) {
            throw new IllegalArgumentException(id + " is a list: use item");
        }
        tap(view, id);
    }

    /** A view that is not shown takes no tap. */
    private void tap(View view, String id) {
        if (!view.isShown()) {
            throw new IllegalStateException(id + " is not shown");
        }
        view.performClick();
        settleQuietly(3000);
    }

    /** Types into the view with that id, or into the first text field inside it (a field with no id). */
    public void type(String id, String text) {
        View view = find(id);
        ((TextView) (view instanceof TextView ? view : first(view, EditText.class))).setText(text);
        settle(100);
    }

    public void item(String id, int position) {
        item(id, position, null);
    }

    /**
     * Taps the row at that position of a list (an AdapterView, or a layout that holds one view per
     * row), or the view with viewId inside the row.
     */
    public void item(String id, int position, String viewId) {
        ViewGroup list = (ViewGroup) find(id);
        AdapterView<?> adapterView = list instanceof AdapterView ? (AdapterView<?>) list : null;
        View row = list.getChildAt(adapterView == null ? position : position - adapterView.getFirstVisiblePosition());
        if (row == null && adapterView != null) {
            // a user scrolls the row into sight
            adapterView.setSelection(position);
            settle(STEP);
            row = list.getChildAt(position - adapterView.getFirstVisiblePosition());
        }
        if (row == null) {
            throw new IllegalArgumentException(id + " has no row " + position);
        }
        if (viewId != null) {
            View view = shown(row, resId(viewId));
            if (view == null) {
                throw new IllegalArgumentException("no view " + viewId + " in row " + position + " of " + id);
            }
            tap(view, viewId);
        } else if (adapterView != null && adapterView.getOnItemClickListener() != null) {
            adapterView.performItemClick(row, position, adapterView.getAdapter().getItemId(position));
            settleQuietly(3000);
        } else {
            tap(clickable(row), id + " " + position);
        }
    }

    public void back() {
        Dialog dialog = topDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            Activity target = child() != null ? child() : top();
            boolean handled = target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            if (!handled && target != top()) {
                top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        }
        settleQuietly(3000);
    }

    /** The view a finger on it taps: itself when it takes clicks, else the first child that does. */
    private static View clickable(View view) {
        if (view.hasOnClickListeners() || !(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = clickable(group.getChildAt(i));
            if (child.hasOnClickListeners()) {
                return child;
            }
        }
        return view;
    }

    /** Lets the app run for ms: the main looper, its clock, background work and started activities. */
    public void settle(long ms) {
        for (long waited = 0; waited < ms; waited += STEP) {
            step();
            try {
                Thread.sleep(STEP);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        step();
    }

    /**
     * Lets the app run until it has settled (no AsyncTask at work, nothing due on the main looper
     * soon) for a while, at most ms.
     */
    public void settleQuietly(long ms) {
        long quiet = 0;
        for (long waited = 0; waited < ms && quiet < 6 * STEP; waited += STEP) {
            settle(STEP);
            ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
            long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()
                    || (next > 0 && next - SystemClock.uptimeMillis() <= 4 * STEP);
            quiet = busy ? 0 : quiet + STEP;
        }
    }

    /** Settles until the condition holds, at most ms; false when it never did. */
    public boolean waitFor(BooleanSupplier condition, long ms) {
        for (long waited = 0; waited < ms; waited += STEP) {
            if (condition.getAsBoolean()) {
                return true;
            }
            settle(STEP);
        }
        return condition.getAsBoolean();
    }

    // ---- what a user sees ----

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The activity of that class in the app's task (a child screen of the frame too), else null. */
    public <T extends Activity> T activity(Class<T> type) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (type.isInstance(activity)) {
                return type.cast(activity);
            }
            if (activity instanceof ActivityGroup
                    && type.isInstance(((ActivityGroup) activity).getLocalActivityManager().getCurrentActivity())) {
                return type.cast(((ActivityGroup) activity).getLocalActivityManager().getCurrentActivity());
            }
        }
        return null;
    }

    /** The running service of that class, else null. */
    public <T extends Service> T service(Class<T> type) {
        ServiceController<? extends Service> controller = services.get(type.getName());
        return controller == null ? null : type.cast(controller.get());
    }

    /** The current child screen of the top activity when that is the game frame (an ActivityGroup). */
    public Activity child() {
        return top() instanceof ActivityGroup ? ((ActivityGroup) top()).getLocalActivityManager().getCurrentActivity() : null;
    }

    /** The dialogs of the top activity (or its child screen) that are showing, the last shown first. */
    public List<Dialog> dialogs() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        List<Dialog> dialogs = new ArrayList<Dialog>();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            Context context = dialog.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            Activity owner = dialog.getOwnerActivity() != null ? dialog.getOwnerActivity()
                    : context instanceof Activity ? (Activity) context : null;
            if (dialog.isShowing() && owner != null && (owner == top() || owner == child())) {
                dialogs.add(dialog);
            }
        }
        return dialogs;
    }

    /** The last dialog shown by the top activity (or its child screen) that is still showing. */
    public Dialog topDialog() {
        List<Dialog> dialogs = dialogs();
        return dialogs.isEmpty() ? null : dialogs.get(0);
    }

    /** The root view of the top window: a showing dialog's, else the top activity's. */
    public View window() {
        Dialog dialog = topDialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /**
     * The view with that id name in the showing dialogs (the last shown first), else in the screen;
     * a shown one before a hidden one.
     */
    public View find(String id) {
        int resId = resId(id);
        List<View> roots = new ArrayList<View>();
        for (Dialog dialog : dialogs()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (child() != null) {
            roots.add(child().getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        View view = null;
        for (int i = 0; i < roots.size() && resId != 0; i++) {
            View found = shown(roots.get(i), resId);
            if (view == null || (found != null && found.isShown() && !view.isShown())) {
                view = found;
            }
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + id + " in " + describeTitle());
        }
        return view;
    }

    private int resId(String id) {
        int resId = id.matches("\\d+") ? Integer.parseInt(id) : app.getResources().getIdentifier(id, "id", app.getPackageName());
        return resId != 0 ? resId : app.getResources().getIdentifier(id, "id", "android");
    }

    /** The first shown view with that id in the tree, else the first hidden one, else null. */
    private static View shown(View view, int resId) {
        if (view.getId() == resId && view.isShown()) {
            return view;
        }
        View hidden = view.getId() == resId ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), resId);
                if (found != null && found.isShown()) {
                    return found;
                }
                hidden = hidden == null ? found : hidden;
            }
        }
        return hidden;
    }

    /** The first view of that type in the tree, the view itself first. */
    private static View first(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the view with that id name. */
    public String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    public String describe() {
        StringBuilder out = new StringBuilder(describeTitle()).append('\n');
        describe(window(), "  ", out);
        return out.toString();
    }

    private String describeTitle() {
        Dialog dialog = topDialog();
        return dialog != null ? "dialog " + dialog.getClass().getName() + " over " + top().getClass().getName()
                : "activity " + (top() == null ? "none" : top().getClass().getName());
    }

    private void describe(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = app.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = String.valueOf(view.getId());
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString().replace('\n', ' ') : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            out.append(indent).append(id.isEmpty() ? "-" : id).append(' ').append(view.getClass().getSimpleName());
            if (!text.isEmpty()) {
                out.append(" \"").append(text).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent + (id.isEmpty() && text.isEmpty() ? "" : "  "), out);
            }
        }
    }

    public void shot(String file) throws IOException {
        View root = window();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    // ---- the host's part: activities started and finished ----

    /** Ends every activity still open, the top first, as the system does when the app's task goes. */
    private void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> controller = stack.remove(stack.size() - 1);
            requestCodes.remove(requestCodes.size() - 1);
            try {
                controller.get().finish();
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // an activity that its test left half-way may not end cleanly; it is gone all the same
            }
        }
    }

    private void step() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(STEP));
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(app).getNextStartedActivityForResult()) != null) {
            start(started.intent, started.requestCode);
            looper.idle();
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                finish(i);
                looper.idle();
            }
        }
        Intent service;
        while ((service = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> stopped = services.remove(service.getComponent().getClassName());
            if (stopped != null) {
                stopped.destroy();
            }
        }
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            String name = service.getComponent().getClassName();
            try {
                if (!services.containsKey(name)) {
                    services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), service).create());
                }
            } catch (ClassNotFoundException e) {
                System.out.println("(host: no service for " + service + ")");
                continue;
            }
            // One startId counter serves every service here, so one service's start ids skip
            // numbers whenever others start in between. Android counts start ids for each service
            // on its own.
            services.get(name).withIntent(service).startCommand(0, ++startId);
            looper.idle();
        }
    }

    private void start(Intent intent, int requestCode) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (Exception e) {
            // An intent that names no known activity class, an implicit one included, is only
            // printed and dropped, and the app's start call has already returned. Android would
            // resolve an implicit intent to a matching activity, or throw
            // ActivityNotFoundException from the start call when none matches.
            System.out.println("(host: no activity for " + intent + ")");
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == type && !stack.get(i).get().isFinishing()) {
                    while (stack.size() - 1 > i) {
                        stack.get(stack.size() - 1).get().finish();
                        finish(stack.size() - 1);
                    }
                    // Here an activity cleared to the top always gets the intent through
                    // onNewIntent. Android does that only when the intent also carries
                    // FLAG_ACTIVITY_SINGLE_TOP or the launch mode is not standard; otherwise it
                    // finishes that instance and creates a new one.
                    stack.get(i).newIntent(intent);
                    return;
                }
            }
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (stack.size() > 0) {
            stack.get(stack.size() - 1).stop();
        }
        stack.add(controller);
        requestCodes.add(requestCode);
    }

    private void finish(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        int requestCode = requestCodes.remove(index);
        boolean wasTop = index == stack.size();
        // The finished activity is stopped and destroyed before the one below restarts and
        // resumes. On Android, the one below resumes first, and the finished one is stopped and
        // destroyed after it.
        controller.pause().stop().destroy();
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (requestCode >= 0) {
                Activity finished = controller.get();
                shadowOf(below.get()).receiveResult(new Intent(finished, finished.getClass()),
                        shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
            if (!below.get().isFinishing()) {
                below.restart().resume();
            }
        }
    }

    // ---- the command loop of stubs/start ----

    /** Runs commands until the input ends, printing the top window after each. */
    public void run(BufferedReader commands, PrintStream out) throws IOException {
        out.println(describe());
        String line;
        while ((line = commands.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            out.println("> " + line);
            String[] words = line.split("\\s+", 3);
            try {
                switch (words[0]) {
                case "screen":
                    break;
                case "click":
                    click(words[1]);
                    break;
                case "type":
                    type(words[1], words.length > 2 ? words[2] : "");
                    break;
                case "item":
                    String[] row = words[2].split("\\s+");
                    item(words[1], Integer.parseInt(row[0]), row.length > 1 ? row[1] : null);
                    break;
                case "back":
                    back();
                    break;
                case "wait":
                    settle(Long.parseLong(words[1]));
                    break;
                case "shot":
                    shot(words[1]);
                    break;
                default:
                    out.println("unknown command: " + words[0]);
                    continue;
                }
            } catch (RuntimeException e) {
                out.println("error: " + e);
            }
            out.println(top() == null ? "(the app has ended)" : describe());
            if (top() == null) {
                return;
            }
        }
    }

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("host.commands", args[0]);
        }
        Result result = JUnitCore.runClasses(HostSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
