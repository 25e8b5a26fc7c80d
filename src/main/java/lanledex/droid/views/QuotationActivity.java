/*
 * Android screen whose onCreate is the single callback bound here; it is forwarded to a
 * managed-code native method through Mono. The static block registers that binding when the class
 * is initialized, the constructor activates the managed peer, and refList retains Java objects for
 * that peer.
 */
package lanledex.droid.views;

import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class QuotationActivity extends BaseActivity implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers the native method bindings with the Mono runtime.
    static {
        // One entry, n_onCreate taking a Bundle and returning void, matching the native
        // declaration below.
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n";
        mono.android.Runtime.register("LanleDex.Droid.Views.QuotationActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                QuotationActivity.class, __md_methods);
    }

    public QuotationActivity() throws Throwable {
        // Only activate the managed peer when not created through a subclass.
        if (getClass() == QuotationActivity.class) {
            TypeManager.Activate("LanleDex.Droid.Views.QuotationActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Does not call super.onCreate itself, leaving that required call to the native handler.
        n_onCreate(bundle);
    }

    @Override
    public void monodroidAddReference(Object obj) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        // Safe to call before any add; the null check skips clearing a list that was never
        // created.
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_onCreate(Bundle bundle);
}
