/*
 * Android screen whose creation, options menu and menu-item selection are implemented in managed
 * code through Mono native methods. Class initialization registers the three bindings before any
 * instance exists, and the constructor activates the managed peer. Each override then forwards
 * directly to its native counterpart and returns its result. refList retains Java objects for the
 * peer until the peer clears them.
 */
package lanledex.droid.views;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class RegularIncomeAfter16YearActivity extends BaseActivity implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers the native method bindings with the Mono runtime.
    static {
        // Three entries of name:JNI signature:handler; removing one would leave its native method
        // unbound, so calling it would fail.
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n";
        mono.android.Runtime.register("LanleDex.Droid.Views.RegularIncomeAfter16YearActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                RegularIncomeAfter16YearActivity.class, __md_methods);
    }

    public RegularIncomeAfter16YearActivity() throws Throwable {
        // Only activate the managed peer when not created through a subclass.
        if (getClass() == RegularIncomeAfter16YearActivity.class) {
            // Passes this object and an empty argument array, so the managed peer is built with no
            // constructor arguments.
            TypeManager.Activate("LanleDex.Droid.Views.RegularIncomeAfter16YearActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        n_onCreate(bundle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The native result decides whether Android displays the menu.
        return n_onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The boolean tells Android whether the item selection was consumed.
        return n_onOptionsItemSelected(item);
    }

    @Override
    public void monodroidAddReference(Object obj) {
        // Lazy creation: no list exists until the first reference is added.
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            // Empties the list but keeps it, so later adds reuse the same object.
            refList.clear();
        }
    }

    private native void n_onCreate(Bundle bundle);

    private native boolean n_onCreateOptionsMenu(Menu menu);

    private native boolean n_onOptionsItemSelected(MenuItem item);
}
