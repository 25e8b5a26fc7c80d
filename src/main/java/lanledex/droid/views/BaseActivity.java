/*
 * Gives the app's screens a common activity whose instances the Mono runtime pairs with a managed
 * object. Through IGCUserPeer, the runtime can also make such an instance hold Java references
 * until it clears them.
 */
package lanledex.droid.views;

import android.app.Activity;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer of the managed base activity; it hands no callback of its own to managed code, so what
 * its subclasses don't override keeps Activity's behaviour.
 */
public class BaseActivity extends Activity implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers the native method bindings with the Mono runtime.
    static {
        // The list is empty, so register() still names the managed type for this class but has no
        // native to bind.
        __md_methods = "";
        mono.android.Runtime.register("LanleDex.Droid.Views.BaseActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                BaseActivity.class, __md_methods);
    }

    public BaseActivity() throws Throwable {
        // Only activate the managed peer when not created through a subclass.
        if (getClass() == BaseActivity.class) {
            // Instances of subclasses skip this, so each object is activated once, with its own
            // managed type and not BaseActivity's.
            TypeManager.Activate("LanleDex.Droid.Views.BaseActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void monodroidAddReference(Object obj) {
        // The list is created on the first add, so an instance that never received a reference
        // keeps refList null, even after a clear.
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
}
