/*
 * A plain fragment, not a dialog, whose content view is built by a Mono-managed peer. Loading the
 * class registers its single onCreateView callback with the Mono runtime, and the constructor
 * activates the managed object. The override forwards to the native method, and a reference list,
 * kept through IGCUserPeer, holds objects for the runtime.
 */
package lanledex.droid.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cirrious.mvvmcross.droid.fragging.fragments.MvxFragment;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class PremiumDueFragment extends MvxFragment implements IGCUserPeer {
	static final String __md_methods;

	static {
		// Holds one newline-terminated entry: name, JNI signature and handler, separated by
		// colons.
		__md_methods =
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("LanleDex.Droid.Views.Fragment.PremiumDueFragment, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", PremiumDueFragment.class, __md_methods);
	}

	public PremiumDueFragment () throws Throwable
	{
		// A subclass instance skips activation of the managed type named here.
		if (getClass () == PremiumDueFragment.class)
			TypeManager.Activate ("LanleDex.Droid.Views.Fragment.PremiumDueFragment, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[] {  });
	}

	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Whatever view the managed side builds is returned unchanged.
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	private native View n_onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	/**
	 * Stays null until the first add; each added object stays reachable from this fragment.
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
		// Clearing empties the list but keeps it.
		if (refList != null)
			refList.clear ();
	}
}
