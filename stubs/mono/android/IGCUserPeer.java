// Stand-in for the Xamarin.Android runtime's mono.android.IGCUserPeer: the reference members
// that every Java callable wrapper implements for the runtime's garbage collector bridge.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);

	void monodroidClearReferences ();
}
