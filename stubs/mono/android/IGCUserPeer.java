// Stand-in for the Mono runtime's mono.android.IGCUserPeer (a host program, not served): the
// interface through which the runtime's garbage collector hands a peer the objects it must keep.
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
