// Stand-in for MvvmCross's MvxDialogFragment (outside code that no registry serves): the framework
// dialog fragment, with nothing added, as the peers call nothing more.
package cirrious.mvvmcross.droid.fragging.fragments;

import android.app.DialogFragment;

/**
 * Adds nothing to the framework DialogFragment, whereas the MvvmCross class adds data binding and
 * a view model.
 */
public class MvxDialogFragment extends DialogFragment {
}
