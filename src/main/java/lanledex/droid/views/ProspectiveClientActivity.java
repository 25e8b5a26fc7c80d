/*
 * Android screen whose only overridden lifecycle step, onCreate, is handed to a managed-code
 * native method via Mono. The class initializer registers that single binding, the constructor
 * activates the managed peer, and refList keeps Java objects reachable for the peer.
 */
package lanledex.droid.views;

import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class ProspectiveClientActivity extends BaseActivity implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers the native method bindings with the Mono runtime.
    static {
        // A single entry: n_onCreate takes a Bundle and returns void, matching the declaration at
        // the end of the class.
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n";
        mono.android.Runtime.register("LanleDex.Droid.Views.ProspectiveClientActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                ProspectiveClientActivity.class, __md_methods);
    }

    public ProspectiveClientActivity() throws Throwable {
        // Only activate the managed peer when not created through a subclass.
        if (getClass() == ProspectiveClientActivity.class) {
            TypeManager.Activate("LanleDex.Droid.Views.ProspectiveClientActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The saved-state Bundle, null on a first launch, is passed through untouched.
        n_onCreate(bundle);
    }

    @Override
    public void monodroidAddReference(Object obj) {
        // Lazy creation means no list is allocated until the peer first adds a reference.
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_onCreate(Bundle bundle);
}
