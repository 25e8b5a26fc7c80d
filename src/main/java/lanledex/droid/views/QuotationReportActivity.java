/*
 * Android screen whose creation, options menu, menu-item selection and activity results all run in
 * managed code through Mono native methods. Class initialization registers four bindings, and the
 * constructor activates the managed peer. Each override then forwards to its native method, so
 * results from activities started by the managed side return there through onActivityResult.
 * refList keeps Java objects reachable for the peer until it is cleared.
 */
package lanledex.droid.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class QuotationReportActivity extends BaseActivity implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers the native method bindings with the Mono runtime.
    static {
        // Four entries; their order need not follow the native declarations below, but every name
        // and signature must match one, for example "(IILandroid/content/Intent;)V" for
        // n_onActivityResult.
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\nn_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n";
        mono.android.Runtime.register("LanleDex.Droid.Views.QuotationReportActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                QuotationReportActivity.class, __md_methods);
    }

    public QuotationReportActivity() throws Throwable {
        // Only activate the managed peer when not created through a subclass.
        if (getClass() == QuotationReportActivity.class) {
            TypeManager.Activate("LanleDex.Droid.Views.QuotationReportActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate is not called on the Java side, so the native handler must make that
        // required call.
        n_onCreate(bundle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The boolean from native code decides whether the menu appears.
        return n_onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return n_onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode go through unchanged, and data may be null when the finished
        // activity set no result.
        n_onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void monodroidAddReference(Object obj) {
        // The list is allocated only on the first reference the peer adds.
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

    private native void n_onActivityResult(int requestCode, int resultCode, Intent data);

    private native void n_onCreate(Bundle bundle);

    private native boolean n_onCreateOptionsMenu(Menu menu);

    private native boolean n_onOptionsItemSelected(MenuItem item);
}
