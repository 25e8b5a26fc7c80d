/*
 * Android screen that forwards its options-menu creation and menu-item selection to managed code
 * through Mono native methods. onCreate is not overridden, so setup comes from BaseActivity, and
 * these two menu callbacks are the only screen behaviour bound here. Class initialization
 * registers the bindings and the constructor activates the managed peer. refList holds Java
 * references on the peer's behalf until it is cleared.
 */
package lanledex.droid.views;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class ProspectiveClientRegisterActivity extends BaseActivity implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers the native method bindings with the Mono runtime.
    static {
        // Two entries, each pairing a native method name with its JNI signature and handler; both
        // return a boolean, shown by the trailing "Z".
        __md_methods = "n_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n";
        mono.android.Runtime.register("LanleDex.Droid.Views.ProspectiveClientRegisterActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                ProspectiveClientRegisterActivity.class, __md_methods);
    }

    /**
     * throws Throwable lets a failure from TypeManager.Activate escape, so a failed peer
     * activation aborts construction.
     */
    public ProspectiveClientRegisterActivity() throws Throwable {
        // Only activate the managed peer when not created through a subclass.
        if (getClass() == ProspectiveClientRegisterActivity.class) {
            TypeManager.Activate("LanleDex.Droid.Views.ProspectiveClientRegisterActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false from native code would keep Android from showing the menu.
        return n_onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The native result tells Android whether the selection was consumed.
        return n_onOptionsItemSelected(item);
    }

    @Override
    public void monodroidAddReference(Object obj) {
        // The list starts as null and is created on the first add.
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

    private native boolean n_onCreateOptionsMenu(Menu menu);

    private native boolean n_onOptionsItemSelected(MenuItem item);
}
