// Stand-in for the Xamarin.Android runtime's mono.android.IGCUserPeer: the interface every
// Java peer of a managed object implements, so the managed GC can hold its references.
package mono.android;

public interface IGCUserPeer {

    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
