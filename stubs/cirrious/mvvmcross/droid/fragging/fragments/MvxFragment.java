// Stand-in for MvvmCross's MvxFragment (outside code that no registry serves): the framework
// fragment, with nothing added, as the peers call nothing more.
package cirrious.mvvmcross.droid.fragging.fragments;

import android.app.Fragment;

/**
 * Adds nothing to the framework Fragment, whereas the MvvmCross class adds data binding and a view
 * model.
 */
public class MvxFragment extends Fragment {
}
