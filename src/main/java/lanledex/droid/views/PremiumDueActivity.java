/*
 * Android screen whose creation, options menu and menu-item handling run in managed code reached
 * through Mono native methods. Class initialization registers the three bindings, the constructor
 * activates the managed peer, and every override only forwards to its native counterpart. refList
 * holds Java objects that the managed peer asks to keep alive until it clears them.
 */
package lanledex.droid.views;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class PremiumDueActivity extends BaseActivity implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers the native method bindings with the Mono runtime.
    static {
        // Three entries, and each must match a native declaration below; "Z" in
        // "(Landroid/view/Menu;)Z" marks a boolean return.
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n";
        mono.android.Runtime.register("LanleDex.Droid.Views.PremiumDueActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                PremiumDueActivity.class, __md_methods);
    }

    public PremiumDueActivity() throws Throwable {
        // Only activate the managed peer when not created through a subclass.
        if (getClass() == PremiumDueActivity.class) {
            TypeManager.Activate("LanleDex.Droid.Views.PremiumDueActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Android requires super.onCreate to run, and the Java side does not call it, so the
        // native handler is where that call must happen.
        n_onCreate(bundle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The boolean from native code decides whether Android displays the menu.
        return n_onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return n_onOptionsItemSelected(item);
    }

    @Override
    public void monodroidAddReference(Object obj) {
        // Lazily created, so the list exists only once a reference has been added.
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
