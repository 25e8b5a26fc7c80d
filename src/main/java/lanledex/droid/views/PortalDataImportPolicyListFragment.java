/*
 * Dialog fragment whose dialog and view are both built in managed code through Mono. The static
 * block binds n_onCreateDialog and n_onCreateView when the class initializes, and the constructor
 * activates the managed peer. The two framework overrides then forward their arguments and return
 * the native result unchanged. refList, filled and emptied through the IGCUserPeer methods, holds
 * Java references for the managed peer so they stay reachable while this fragment is.
 */
package lanledex.droid.views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cirrious.mvvmcross.droid.fragging.fragments.MvxDialogFragment;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class PortalDataImportPolicyListFragment extends MvxDialogFragment implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers the native method bindings with the Mono runtime.
    static {
        // Two entries, one per native method below; the signature after the first colon, such as
        // "(Landroid/os/Bundle;)Landroid/app/Dialog;", must match the declared parameters and
        // return type.
        __md_methods = "n_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\nn_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n";
        mono.android.Runtime.register("LanleDex.Droid.Views.PortalDataImportPolicyListFragment, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                PortalDataImportPolicyListFragment.class, __md_methods);
    }

    public PortalDataImportPolicyListFragment() throws Throwable {
        // Only activate the managed peer when not created through a subclass.
        if (getClass() == PortalDataImportPolicyListFragment.class) {
            // Ties the managed type named in the string to this Java object, passing no
            // constructor arguments.
            TypeManager.Activate("LanleDex.Droid.Views.PortalDataImportPolicyListFragment, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No super call is made, so whichever Dialog the native side returns is the one the
        // fragment uses.
        return n_onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The returned View becomes the fragment's content; savedInstanceState is passed through
        // unchanged, including when it is null.
        return n_onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void monodroidAddReference(Object obj) {
        // Allocated only on the first reference, so a fragment that never receives one carries no
        // list.
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            // Keeps the list object for later adds; nothing happens if no reference was ever
            // added.
            refList.clear();
        }
    }

    private native Dialog n_onCreateDialog(Bundle savedInstanceState);

    private native View n_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
