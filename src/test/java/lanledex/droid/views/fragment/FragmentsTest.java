/*
 * Shows each fragment peer inside a started PremiumDueActivity and checks which natives its
 * managed peer received. Dialog fragments go through show() and the others are added to the
 * content view. Pending transactions and the main looper are then run so that creation finishes
 * before any assertion. Fragments that listen for dates also get a DatePickerDialog confirmed on
 * their behalf, and the date must reach the managed side with the same numbers.
 */
package lanledex.droid.views.fragment;

import static lanledex.droid.ManagedSide.activations;
import static lanledex.droid.ManagedSide.assertKeepsReferencesUntilCleared;
import static lanledex.droid.ManagedSide.calls;
import static lanledex.droid.ManagedSide.log;
import static lanledex.droid.ManagedSide.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.List;
import java.util.Set;

import lanledex.droid.StartScreen;
import lanledex.droid.views.PortalDataImportPolicyListFragment;
import mono.android.IGCUserPeer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Each fragment, shown by an activity, hands its view, dialog and date calls to its managed peer. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FragmentsTest {
    /**
     * The assembly-qualified managed type, built once from the namespace plus the simple class
     * name.
     */
    private final String type;
    private final Class<? extends Fragment> fragmentClass;
    private final Set<String> handedOn;

    public FragmentsTest(String name, Class<? extends Fragment> fragmentClass, Set<String> handedOn) {
        this.type = type(name);
        this.fragmentClass = fragmentClass;
        this.handedOn = handedOn;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> fragments() {
        Set<String> dialog = Set.of("n_onCreateDialog", "n_onCreateView");
        Set<String> dialogAndDate = Set.of("n_onCreateDialog", "n_onCreateView", "n_onDateSet");
        // PortalDataImportPolicyListFragment is in lanledex.droid.views, so it takes the Views
        // namespace; the others take Views.Fragment by default.
        return List.of(
                fragment(PortalDataImportPolicyListFragment.class, "LanleDex.Droid.Views.", dialog),
                fragment(PolicyDownloadFragment.class, dialog),
                fragment(PortalDataImportCaptchaFragment.class, dialog),
                fragment(PortalDataImportCustomizeFragment.class, dialogAndDate),
                fragment(PortalUserPasswordFragment.class, dialog),
                fragment(PremiumDueCustomizeFragment.class, dialogAndDate),
                fragment(PremiumDueFragment.class, Set.of("n_onCreateView")),
                fragment(PremiumDueSummaryFragment.class, dialog),
                fragment(PromotionalSmsEditFragment.class, dialog),
                fragment(ProspectiveClientFragment.class, Set.of("n_onCreateView", "n_onDateSet")));
    }

    private static Object[] fragment(Class<? extends Fragment> fragmentClass, Set<String> handedOn) {
        // For example, PremiumDueFragment gives the case name
        // "LanleDex.Droid.Views.Fragment.PremiumDueFragment".
        return fragment(fragmentClass, "LanleDex.Droid.Views.Fragment.", handedOn);
    }

    private static Object[] fragment(Class<? extends Fragment> fragmentClass, String namespace, Set<String> handedOn) {
        // The first element is both the runner's label for the case and the name the constructor
        // hands to type().
        return new Object[] {namespace + fragmentClass.getSimpleName(), fragmentClass, handedOn};
    }

    @Test
    public void isShownAndHandsItsCallbacksToTheManagedSide() throws Exception {
        // The host screen's own activation and calls are logged during setup.
        Activity activity = StartScreen.controller("PremiumDueActivity").setup().get();
        // Drops the host's lines, so that activations() and calls() then see only what the
        // fragment causes.
        ShadowLog.clear();
        // The fragment needs a public no-argument constructor; a missing one or a failing
        // constructor surfaces as a reflective exception that fails the test.
        Fragment fragment = fragmentClass.getConstructor().newInstance();
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(activity.getFragmentManager(), "shown");
        } else {
            // android.R.id.content is the activity's content frame, which gives the fragment a
            // container, so its view is created.
            activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
        // show() and commit() only schedule the transaction; this runs it now, so the fragment is
        // attached before the checks.
        activity.getFragmentManager().executePendingTransactions();
        // Idles the main looper so that posted work, such as showing the dialog, is done.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.isAdded());
        if (fragment instanceof DialogFragment) {
            assertTrue(((DialogFragment) fragment).getDialog().isShowing());
        }
        if (fragment instanceof DatePickerDialog.OnDateSetListener) {
            // 2026, 11 and 16 are year, zero-based month and day; the picker hands the same
            // numbers to the listener.
            DatePickerDialog picker = new DatePickerDialog(activity, (DatePickerDialog.OnDateSetListener) fragment, 2026, 11, 16);
            picker.show();
            // The positive button makes the dialog call onDateSet on the fragment with the
            // picker's date.
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of("Activate " + type), activations());
        // The set is compared exactly, so a fragment expected not to take n_onCreateDialog fails
        // if that native ran.
        assertEquals(handedOn, calls());
        if (handedOn.contains("n_onDateSet")) {
            // Only the end of the line is matched, because the first argument is the DatePicker
            // view, whose toString is not fixed.
            assertTrue(log().stream().anyMatch(line -> line.startsWith("Call n_onDateSet(") && line.endsWith(", 2026, 11, 16) on " + type)));
        }
        // Needs the fragment class itself to declare refList, as with the screens.
        assertKeepsReferencesUntilCleared((IGCUserPeer) fragment);
    }
}
