/*
 * Android screen whose creation, options menu and menu-item selection are all handled by managed
 * code through Mono native methods. The static block binds these three when the class initializes,
 * and the constructor activates the managed peer. The overrides add no logic of their own,
 * forwarding arguments and returning native results. refList keeps Java objects reachable for the
 * peer until it clears them.
 */
package lanledex.droid.views;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class RetirementActivity extends BaseActivity implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers the native method bindings with the Mono runtime.
    static {
        // Three newline-terminated entries; each signature must match a native declaration below,
        // such as "(Landroid/view/MenuItem;)Z" for n_onOptionsItemSelected.
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n";
        mono.android.Runtime.register("LanleDex.Droid.Views.RetirementActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                RetirementActivity.class, __md_methods);
    }

    /**
     * throws Throwable lets any failure from TypeManager.Activate propagate, so construction fails
     * if the managed peer cannot be activated.
     */
    public RetirementActivity() throws Throwable {
        // Only activate the managed peer when not created through a subclass.
        if (getClass() == RetirementActivity.class) {
            TypeManager.Activate("LanleDex.Droid.Views.RetirementActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The Java side does not call super.onCreate, so the native handler has to make that
        // required call.
        n_onCreate(bundle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false from native code would keep the menu hidden.
        return n_onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return n_onOptionsItemSelected(item);
    }

    @Override
    public void monodroidAddReference(Object obj) {
        // Created on first use; repeated adds of one object keep separate entries.
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            // Does nothing before the first add, because the list has not yet been created.
            refList.clear();
        }
    }

    /**
     * Parameter names carry no meaning; only the type signature matters for binding.
     */
    private native void n_onCreate(Bundle bundle);

    private native boolean n_onCreateOptionsMenu(Menu menu);

    private native boolean n_onOptionsItemSelected(MenuItem item);
}
