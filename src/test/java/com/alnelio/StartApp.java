package com.alnelio;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The README's start command (not a test: surefire runs it only when named). It launches
 * MainActivity under Robolectric as Android does on a new install, then plays the user at the
 * screen and the game script from the file named by -Dactions, one action a line:
 * <pre>
 *   NAME [payload]   the game script calls the native interface NAME (sendToNative, onPay, ...)
 *   press TEXT       press the button TEXT of the dialog on top
 *   type TEXT        type TEXT into that dialog's field
 *   grant | deny     answer the pending permission request as the system's dialog would
 *   back             press back
 *   LoginCheck       call MainActivity.LoginCheck with the logged-in user
 *   wait MS          let MS milliseconds pass
 * </pre>
 * It prints what the app sends the script, its toasts, its dialogs and its log, as they come.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private int toastsSeen;
    private int dialogsSeen;
    private MainActivity activity;
    private ShadowActivity.PermissionsRequest requestSeen;

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        EgretNativeAndroid.scriptSide = (name, message) ->
                System.out.println("[script] " + name + " " + message);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pass(100);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("actions")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("[action] " + line);
            String[] words = line.split(" ", 2);
            String rest = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "press":
                    press(rest);
                    break;
                case "type":
                    type(rest);
                    break;
                case "grant":
                case "deny":
                    answerPermissions(activity, words[0].equals("grant"));
                    break;
                case "back":
                    activity.onBackPressed();
                    break;
                case "LoginCheck":
                    activity.LoginCheck(LoginHelper.instance().getOnlineUser());
                    break;
                case "wait":
                    pass(Long.parseLong(rest));
                    break;
                default:
                    if (!EgretNativeAndroid.callFromScript(words[0], rest)) {
                        System.out.println("[start] no such action or game interface: " + words[0]);
                    }
            }
            pass(100);
        }
        System.out.println("[start] activity " + (activity.isFinishing() ? "finished" : "running"));
    }

    /** Lets time pass on the main looper and for the app's own threads, printing what shows. */
    private void pass(long millis) throws InterruptedException {
        for (long done = 0; done < millis; done += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            printShown();
        }
    }

    private void printShown() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            System.out.println("[toast] "
                    + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"));
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
            Dialog dialog = dialogs.get(dialogsSeen);
            StringBuilder text = new StringBuilder("[dialog]");
            if (dialog instanceof AlertDialog) {
                ShadowAlertDialog shadow = shadowOf((AlertDialog) dialog);
                text.append(" ").append(shadow.getTitle()).append(" | ").append(shadow.getMessage());
                for (int which : new int[] {AlertDialog.BUTTON_POSITIVE,
                        AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                    Button button = ((AlertDialog) dialog).getButton(which);
                    if (button != null && button.getVisibility() == View.VISIBLE) {
                        text.append(" [").append(button.getText()).append("]");
                    }
                }
            }
            System.out.println(text);
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != requestSeen) {
            requestSeen = request;
            System.out.println("[permission] request " + request.requestCode + ": "
                    + String.join(", ", request.requestedPermissions));
        }
    }

    private static Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        throw new IllegalStateException("no dialog is showing");
    }

    public static void press(String text) {
        View button = find(topDialog().getWindow().getDecorView(), text, Button.class);
        if (button == null) {
            throw new IllegalStateException("no button " + text + " on the dialog");
        }
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(String text) {
        EditText field = (EditText) find(topDialog().getWindow().getDecorView(), null,
                EditText.class);
        if (field == null) {
            throw new IllegalStateException("the dialog has no field");
        }
        field.setText(text);
    }

    /** The first view of that kind under root, with that text when one is given. */
    private static View find(View root, String text, Class<? extends View> kind) {
        if (kind.isInstance(root) && root.isShown() && (text == null
                || text.contentEquals(((android.widget.TextView) root).getText()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text, kind);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void answerPermissions(MainActivity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            throw new IllegalStateException("no permission request is pending");
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED
                : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                results);
    }
}
