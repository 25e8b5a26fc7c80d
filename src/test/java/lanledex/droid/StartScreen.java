/*
 * Starts an activity of lanledex.droid.views by its simple name, resolved through the package
 * manager, so only screens the manifest declares can be built. The other tests use controller(),
 * and start() drives one screen by hand.
 */
package lanledex.droid;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the screen named by -Dscreen the way Android starts it, until it is visible, and prints
 * what reached the managed side. The normal test run does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
    /** An activity of lanledex.droid.views, built from an Intent that the app's manifest resolves. */
    public static ActivityController<? extends Activity> controller(String screen) throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(context, "lanledex.droid.views." + screen);
        // resolveActivity returns null when the manifest has no matching activity, and the assert
        // turns that into a failure naming the screen.
        ResolveInfo resolved = context.getPackageManager().resolveActivity(intent, 0);
        assertNotNull(screen + " is not in the manifest", resolved);
        // Loads the class the manifest names; asSubclass throws ClassCastException if it is not an
        // Activity.
        return Robolectric.buildActivity(Class.forName(resolved.activityInfo.name).asSubclass(Activity.class), intent);
    }

    @Test
    public void start() throws Exception {
        // With no -Dscreen, getProperty gives null and the class name becomes
        // "lanledex.droid.views.null", so the manifest assert fails.
        controller(System.getProperty("screen")).setup().visible();
        ManagedSide.log().forEach(System.out::println);
    }
}
