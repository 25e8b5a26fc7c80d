/*
 * Android screen whose options-menu, menu-item, back-button and activity-result callbacks are all
 * carried out by native methods that the Mono runtime binds to managed code. The static block
 * registers those four bindings once, when the class is initialized and before any instance
 * exists. The constructor then activates the managed peer, and each override passes its arguments
 * straight through and returns the native result. onCreate is not overridden, so it comes from
 * BaseActivity, and refList keeps Java objects reachable on the managed peer's behalf.
 */
package lanledex.droid.views;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class PolicyStatusMerchantActivity extends BaseActivity implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers the native method bindings with the Mono runtime.
    static {
        // Each newline-terminated entry reads name:JNI signature:handler, for example
        // "(IILandroid/content/Intent;)V" means two ints and an Intent returning void; an entry
        // must agree with its native declaration below or the call cannot be bound.
        __md_methods = "n_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\nn_onBackPressed:()V:GetOnBackPressedHandler\nn_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n";
        mono.android.Runtime.register("LanleDex.Droid.Views.PolicyStatusMerchantActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                PolicyStatusMerchantActivity.class, __md_methods);
    }

    public PolicyStatusMerchantActivity() throws Throwable {
        // Only activate the managed peer when not created through a subclass.
        if (getClass() == PolicyStatusMerchantActivity.class) {
            TypeManager.Activate("LanleDex.Droid.Views.PolicyStatusMerchantActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return n_onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return n_onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called here, so the default back behaviour happens only if
        // the native handler performs it.
        n_onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is handed on as received, including null when the finished activity set no result
        // Intent.
        n_onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void monodroidAddReference(Object obj) {
        // Created lazily on the first reference, so a screen that never receives one allocates no
        // list; adding the same object twice stores it twice.
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        // Before any add, refList is still null and this does nothing; afterwards the list is
        // emptied but kept for reuse.
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_onActivityResult(int requestCode, int resultCode, Intent data);

    private native void n_onBackPressed();

    private native boolean n_onCreateOptionsMenu(Menu menu);

    private native boolean n_onOptionsItemSelected(MenuItem item);
}
