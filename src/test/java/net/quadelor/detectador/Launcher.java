/*
 * Walks the app's screens as a launch would, without asserting anything. It builds MainActivity
 * from a MAIN intent and lets its looper run for one simulated second. It then prints the URL of
 * every WebView in the view tree and the contents of any dialog that is still showing. Next it
 * builds whatever activity that screen started, and repeats until a screen starts nothing or five
 * screens have been shown.
 */
package net.quadelor.detectador;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, as the launcher would: MainActivity first, then each screen that it
 * moves to by itself, printing what each one shows. Run by `mvn -q test -Dtest=Launcher`; kept out
 * of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        Intent next = new Intent(Intent.ACTION_MAIN).setClassName("net.quadelor.detectador", MainActivity.class.getName());
        // The count limits the walk to five screens, even if screens keep starting one another.
        for (int screen = 0; next != null && screen < 5; screen++) {
            Activity activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            // One simulated second lets delayed tasks posted during setup run, so a screen that
            // moves on by itself has done so before its next intent is read.
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("== screen: " + activity.getClass().getSimpleName());
            printPages(activity.getWindow().getDecorView());
            // Only the most recent dialog is looked at, and only if it is still open.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                printDialog(dialog);
            }
            // Returns null when the screen started nothing, which ends the loop.
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The intent always names an explicit class, so the component is set; the class is
            // loaded from the test classpath and cast without a check.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void printPages(View view) {
        // WebView is tested first because it is also a ViewGroup; its own children are not walked.
        if (view instanceof WebView) {
            System.out.println("page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printPages(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void printDialog(Dialog dialog) {
        if (!(dialog instanceof AlertDialog)) {
            System.out.println("dialog: " + dialog);
            return;
        }
        AlertDialog alert = (AlertDialog) dialog;
        System.out.println("dialog title: " + shadowOf(alert).getTitle());
        System.out.println("dialog message: " + shadowOf(alert).getMessage());
        // A dialog built without a list of items has no list view, so nothing is printed for
        // items.
        ListAdapter items = alert.getListView() == null ? null : alert.getListView().getAdapter();
        for (int i = 0; items != null && i < items.getCount(); i++) {
            System.out.println("item: " + items.getItem(i));
        }
        // Buttons that are absent or not visible are skipped.
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
            Button button = alert.getButton(which);
            if (button != null && button.getVisibility() == View.VISIBLE) {
                System.out.println("button: " + button.getText());
            }
        }
    }
}
