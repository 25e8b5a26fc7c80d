/*
 * Android screen whose creation, options menu and menu-item selection are all implemented by
 * managed code through Mono native methods. The static block binds all three when the class is
 * initialized, so they exist before the constructor runs. The constructor then activates the
 * managed peer, and each override forwards its arguments and returns the native result. refList
 * holds Java objects the managed peer needs kept reachable.
 */
package lanledex.droid.views;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class QuotationRegisterActivity extends BaseActivity implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers the native method bindings with the Mono runtime.
    static {
        // Three newline-terminated entries of name:signature:handler, in the same set as the
        // native declarations at the bottom of the class.
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n";
        mono.android.Runtime.register("LanleDex.Droid.Views.QuotationRegisterActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                QuotationRegisterActivity.class, __md_methods);
    }

    public QuotationRegisterActivity() throws Throwable {
        // Only activate the managed peer when not created through a subclass.
        if (getClass() == QuotationRegisterActivity.class) {
            // Binds the managed type named in the string to this Java instance with no constructor
            // arguments.
            TypeManager.Activate("LanleDex.Droid.Views.QuotationRegisterActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        n_onCreate(bundle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The boolean from native code controls whether the menu is displayed.
        return n_onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns native code's answer on whether the item was handled; nothing here falls back to
        // BaseActivity.
        return n_onOptionsItemSelected(item);
    }

    @Override
    public void monodroidAddReference(Object obj) {
        // Created lazily; a reference added twice appears twice in the list.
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

    private native boolean n_onCreateOptionsMenu(Menu menu);

    private native boolean n_onOptionsItemSelected(MenuItem item);
}
