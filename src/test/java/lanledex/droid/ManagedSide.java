/*
 * Reads back what the Mono runtime classes logged under Runtime.TAG, in logging order. It turns
 * that log into what the tests compare: every message, the activation lines, and the set of native
 * names whose handler ran. It also checks that a peer's refList holds added objects in order until
 * it is cleared.
 */
package lanledex.droid;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import mono.android.IGCUserPeer;
import mono.android.Runtime;

import org.robolectric.shadows.ShadowLog;

/** What reached the managed side, as the Mono runtime stand-in logs it. */
public final class ManagedSide {
    private ManagedSide() {
    }

    public static List<String> log() {
        return ShadowLog.getLogsForTag(Runtime.TAG).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The assembly-qualified managed type of a peer of the app. */
    public static String type(String name) {
        return name + ", LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null";
    }

    public static List<String> activations() {
        return log().stream().filter(line -> line.startsWith("Activate ")).collect(Collectors.toList());
    }

    /** The names of the natives whose managed handlers ran. */
    public static Set<String> calls() {
        // Cuts the name between "Call " and the first '('; for example, "Call n_onCreate(null) on
        // X" gives "n_onCreate". As a set, a native that ran several times counts once.
        return log().stream().filter(line -> line.startsWith("Call "))
                .map(line -> line.substring("Call ".length(), line.indexOf('('))).collect(Collectors.toSet());
    }

    public static void assertKeepsReferencesUntilCleared(IGCUserPeer peer) throws ReflectiveOperationException {
        // getDeclaredField looks only at the peer's own runtime class, so that exact class must
        // declare refList; an inherited field is not found.
        Field refList = peer.getClass().getDeclaredField("refList");
        refList.setAccessible(true);
        Object first = new Object();
        Object second = new Object();
        peer.monodroidAddReference(first);
        peer.monodroidAddReference(second);
        // Both objects must stay in the order they were added. After the clear, the list must be
        // empty rather than null, since List.of() does not equal null.
        assertEquals(List.of(first, second), refList.get(peer));
        peer.monodroidClearReferences();
        assertEquals(List.of(), refList.get(peer));
    }
}
