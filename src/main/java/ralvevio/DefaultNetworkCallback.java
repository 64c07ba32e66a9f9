/*
 * Forwards Android network-change callbacks into managed .NET code: each public override calls a
 * private native method, and the static block maps that native to a managed handler through
 * Runtime.register. Each constructor runs the Java super constructor and then asks
 * TypeManager.Activate to create the matching managed instance, passing the VpnService argument
 * when one is given. refList keeps Java objects reachable for as long as the managed peer needs
 * them.
 */
package ralvevio;

public class DefaultNetworkCallback
	extends android.net.ConnectivityManager.NetworkCallback
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Binds the native methods below to their managed handlers
	static {
		// Each entry is name, JNI signature and managed handler name, separated by colons and
		// ended by a newline; the trailing empty string just closes the concatenation.
		__md_methods = 
			"n_onAvailable:(Landroid/net/Network;)V:GetOnAvailable_Landroid_net_Network_Handler\n" +
			"n_onCapabilitiesChanged:(Landroid/net/Network;Landroid/net/NetworkCapabilities;)V:GetOnCapabilitiesChanged_Landroid_net_Network_Landroid_net_NetworkCapabilities_Handler\n" +
			"n_onLost:(Landroid/net/Network;)V:GetOnLost_Landroid_net_Network_Handler\n" +
			"";
		mono.android.Runtime.register ("SuperProxy.Services.V2Ray.DefaultNetworkCallback, SuperProxy", DefaultNetworkCallback.class, __md_methods);
	}


	public DefaultNetworkCallback (android.net.VpnService service)
	{
		super ();
		// Activation runs only when the runtime class is exactly this one, not a subclass, so a
		// subclass instance is not paired with this class's managed type.
		if (getClass () == DefaultNetworkCallback.class) {
			mono.android.TypeManager.Activate ("SuperProxy.Services.V2Ray.DefaultNetworkCallback, SuperProxy", "Android.Net.VpnService, Mono.Android", this, new java.lang.Object[] { service });
		}
	}


	public DefaultNetworkCallback ()
	{
		super ();
		if (getClass () == DefaultNetworkCallback.class) {
			mono.android.TypeManager.Activate ("SuperProxy.Services.V2Ray.DefaultNetworkCallback, SuperProxy", "", this, new java.lang.Object[] {  });
		}
	}


	public void onAvailable (android.net.Network network)
	{
		n_onAvailable (network);
	}

	private native void n_onAvailable (android.net.Network network);


	public void onCapabilitiesChanged (android.net.Network network, android.net.NetworkCapabilities capabilities)
	{
		n_onCapabilitiesChanged (network, capabilities);
	}

	private native void n_onCapabilitiesChanged (android.net.Network network, android.net.NetworkCapabilities capabilities);


	public void onLost (android.net.Network network)
	{
		n_onLost (network);
	}

	private native void n_onLost (android.net.Network network);

	/**
	 * Created lazily on the first add; monodroidClearReferences empties it but keeps the list
	 * object.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
