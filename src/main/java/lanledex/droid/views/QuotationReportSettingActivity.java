/*
 * Android screen whose onCreate is handed to managed code through a single Mono native method. The
 * static block registers that binding when the class initializes, the constructor activates the
 * managed peer, and refList keeps Java objects alive on the peer's behalf.
 */
package lanledex.droid.views;

import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class QuotationReportSettingActivity extends BaseActivity implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers the native method bindings with the Mono runtime.
    static {
        // One entry whose signature "(Landroid/os/Bundle;)V" matches n_onCreate below.
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n";
        mono.android.Runtime.register("LanleDex.Droid.Views.QuotationReportSettingActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                QuotationReportSettingActivity.class, __md_methods);
    }

    public QuotationReportSettingActivity() throws Throwable {
        // Only activate the managed peer when not created through a subclass.
        if (getClass() == QuotationReportSettingActivity.class) {
            TypeManager.Activate("LanleDex.Droid.Views.QuotationReportSettingActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The saved-state Bundle is passed through as received, null on a first launch.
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
        // Calling this before any add leaves refList null and does nothing.
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_onCreate(Bundle bundle);
}
