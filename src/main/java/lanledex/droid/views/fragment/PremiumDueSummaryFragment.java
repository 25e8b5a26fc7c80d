/*
 * A dialog fragment whose view and dialog come from a Mono-managed peer. Loading the class
 * registers both native callbacks with the Mono runtime, and the constructor activates the managed
 * object. onCreateView and onCreateDialog only forward to their native counterparts. A reference
 * list, kept through IGCUserPeer, holds objects the runtime needs kept alive while this fragment
 * is.
 */
package lanledex.droid.views.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cirrious.mvvmcross.droid.fragging.fragments.MvxDialogFragment;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class PremiumDueSummaryFragment extends MvxDialogFragment implements IGCUserPeer {
	static final String __md_methods;

	static {
		// Each entry has a colon-separated name, JNI signature and handler and ends with a
		// newline. The closing empty string adds nothing but ends the list.
		__md_methods =
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"n_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("LanleDex.Droid.Views.Fragment.PremiumDueSummaryFragment, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", PremiumDueSummaryFragment.class, __md_methods);
	}

	public PremiumDueSummaryFragment () throws Throwable
	{
		// The exact-class comparison limits activation to instances of this class alone, with no
		// arguments.
		if (getClass () == PremiumDueSummaryFragment.class)
			TypeManager.Activate ("LanleDex.Droid.Views.Fragment.PremiumDueSummaryFragment, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[] {  });
	}

	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The managed side supplies the whole view.
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	private native View n_onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


	@Override
	public Dialog onCreateDialog (Bundle savedInstanceState)
	{
		return n_onCreateDialog (savedInstanceState);
	}

	private native Dialog n_onCreateDialog (Bundle savedInstanceState);

	/**
	 * Created on the first add; anything added stays reachable until cleared.
	 */
	ArrayList refList;
	@Override
	public void monodroidAddReference (Object obj)
	{
		if (refList == null)
			refList = new ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// Clearing with no prior add does nothing, and clearing never discards the list itself.
		if (refList != null)
			refList.clear ();
	}
}
