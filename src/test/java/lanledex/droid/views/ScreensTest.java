/*
 * Runs one lifecycle script over every activity screen, each paired with the exact set of natives
 * its managed peer should receive. Each screen is started through StartScreen's manifest lookup.
 * The test shows and clicks the options menu, returns a result for request 7 and presses Back. It
 * then compares the logged activations and calls with the expected set, and checks the reference
 * list. Activity's own answers are asserted as well, so they must hold whether or not the managed
 * side saw the callback.
 */
package lanledex.droid.views;

import static lanledex.droid.ManagedSide.activations;
import static lanledex.droid.ManagedSide.assertKeepsReferencesUntilCleared;
import static lanledex.droid.ManagedSide.calls;
import static lanledex.droid.ManagedSide.log;
import static lanledex.droid.ManagedSide.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Window;

import java.util.List;
import java.util.Set;

import lanledex.droid.StartScreen;
import mono.android.IGCUserPeer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Each screen, started by Android, hands exactly its own callbacks to its managed peer. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreensTest {
    private final String screen;
    /**
     * The set must equal calls() exactly: a listed native must have run at least once, and an
     * unlisted one never.
     */
    private final Set<String> handedOn;

    public ScreensTest(String screen, Set<String> handedOn) {
        this.screen = screen;
        this.handedOn = handedOn;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // These sets are shared by several screens; comparing with calls() ignores how often each
        // native ran.
        Set<String> menu = Set.of("n_onCreateOptionsMenu", "n_onOptionsItemSelected");
        Set<String> createAndMenu = Set.of("n_onCreate", "n_onCreateOptionsMenu", "n_onOptionsItemSelected");
        // Each case is a screen name and its expected natives. The name serves both the manifest
        // lookup and the managed type, and the runner labels the case with it through {0}.
        return List.of(
                new Object[] {"PolicyStatusMerchantActivity",
                        Set.of("n_onCreateOptionsMenu", "n_onOptionsItemSelected", "n_onBackPressed", "n_onActivityResult")},
                new Object[] {"PremiumDueActivity", createAndMenu},
                new Object[] {"ProspectiveClientActivity", Set.of("n_onCreate")},
                new Object[] {"ProspectiveClientRegisterActivity", menu},
                new Object[] {"QuotationActivity", Set.of("n_onCreate")},
                new Object[] {"QuotationRegisterActivity", createAndMenu},
                new Object[] {"QuotationReportActivity",
                        Set.of("n_onCreate", "n_onCreateOptionsMenu", "n_onOptionsItemSelected", "n_onActivityResult")},
                new Object[] {"QuotationReportSettingActivity", Set.of("n_onCreate")},
                new Object[] {"RegularIncomeAfter16YearActivity", createAndMenu},
                new Object[] {"RetirementActivity", createAndMenu});
    }

    @Test
    public void startsAndHandsItsCallbacksToTheManagedSide() throws Exception {
        Activity activity = StartScreen.controller(screen).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Activity's own answers come back: the menu shows, a clicked item is left unhandled.
        assertTrue(activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, shadow.getOptionsMenu()));
        assertFalse(shadow.clickMenuItem(1));
        // Request code 7 appears in the logged onActivityResult arguments, which the check below
        // matches.
        activity.startActivityForResult(new Intent("pick"), 7);
        // RESULT_OK is -1, which is why the expected line reads (7, -1, Intent { act=picked }).
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent("picked"));
        // Key down then up is a completed Back press: Activity calls onBackPressed, which finishes
        // the screen.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Also holds for screens that hand n_onBackPressed on, which shows the base onBackPressed
        // still ran.
        assertTrue(activity.isFinishing());

        // Only the screen's own managed type is activated, once, and not BaseActivity's.
        String type = type("LanleDex.Droid.Views." + screen);
        assertEquals(List.of("Activate " + type), activations());
        // Everything hit during setup, the menu, the result and Back is included, so any extra
        // native fails the test.
        assertEquals(handedOn, calls());
        if (handedOn.contains("n_onActivityResult")) {
            // Arguments are written by String.valueOf: 7 and -1 as numbers, the Intent by its
            // toString.
            assertTrue(log().contains("Call n_onActivityResult(7, -1, Intent { act=picked }) on " + type));
        }
        // The cast needs the screen to implement IGCUserPeer, and the reference check needs
        // refList declared on the screen class itself.
        assertKeepsReferencesUntilCleared((IGCUserPeer) activity);
    }
}
