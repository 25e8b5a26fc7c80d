// Stand-in for the Mono runtime's mono.android.TypeManager (a host program, not served): records
// that an instance now has its managed peer, and logs the activation under Runtime.TAG.
package mono.android;

import android.util.Log;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class TypeManager {
    private static final Map<Object, String> peers = Collections.synchronizedMap(new WeakHashMap<>());

    private TypeManager() {
    }

    /** Activates the managed peer of typeName for instance; sig "" is its parameterless constructor. */
    public static void Activate(String typeName, String sig, Object instance, Object[] args) {
        // Here sig and args are ignored and no managed object is built, while the Mono runtime
        // constructs the managed peer with them.
        peers.put(instance, typeName);
        Log.i(Runtime.TAG, "Activate " + typeName);
    }

    /** The managed type activated for instance, or null where none was. */
    static String peerOf(Object instance) {
        return peers.get(instance);
    }
}
