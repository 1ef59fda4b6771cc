/*
 * The start command (see README): starts the server replacement, launches the app's launcher
 * activity in Robolectric, the app's host here, and prints the screen it reaches and its visible
 * texts.
 */
package pointserver;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalin.pointapp.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartApp extends AppTestCase {

    @Test
    public void start() {
        Activity screen = launch();
        System.out.println("Server replacement: " + server.url());
        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
