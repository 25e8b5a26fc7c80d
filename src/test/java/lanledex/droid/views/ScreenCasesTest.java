/*
 * Covers three edge cases of the activity peers: a cancelled result with null data, a screen
 * recreated from saved state, and a clear on a peer that never received a reference.
 */
package lanledex.droid.views;

import static lanledex.droid.ManagedSide.log;
import static lanledex.droid.ManagedSide.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.stream.Collectors;

import lanledex.droid.StartScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreenCasesTest {
    @Test
    public void activityResultWithNullDataReachesTheManagedSide() throws Exception {
        Activity activity = StartScreen.controller("QuotationReportActivity").setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.startActivityForResult(new Intent("pick"), 7);
        // RESULT_CANCELED is 0, and String.valueOf writes the null Intent as "null", so the logged
        // arguments read (7, 0, null).
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        assertTrue(log().contains("Call n_onActivityResult(7, 0, null) on " + type("LanleDex.Droid.Views.QuotationReportActivity")));
    }

    @Test
    public void recreatedScreenHandsItsSavedStateToTheManagedSide() throws Exception {
        // recreate() destroys the activity and builds a new one from the state the first one
        // saved, so onCreate runs twice.
        StartScreen.controller("RetirementActivity").setup().recreate();

        List<String> creates = log().stream().filter(line -> line.startsWith("Call n_onCreate(")).collect(Collectors.toList());
        assertEquals(2, creates.size());
        // The first start has no saved state, so its Bundle is null. The recreated one gets a real
        // Bundle, whose toString begins "Bundle[".
        assertTrue(creates.get(0).startsWith("Call n_onCreate(null)"));
        assertTrue(creates.get(1).startsWith("Call n_onCreate(Bundle["));
    }

    @Test
    public void clearingReferencesBeforeAnyWasAddedKeepsNone() throws Throwable {
        // The activity is built directly, not by Android, so only its constructor has run before
        // the clear.
        QuotationActivity activity = new QuotationActivity();
        activity.monodroidClearReferences();

        // The clear must not create the list; it stays null until the first add.
        assertNull(activity.refList);
    }
}
