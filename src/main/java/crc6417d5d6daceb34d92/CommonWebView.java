/*
 * Java peer of a .NET WebView type: loading the class registers it with no native methods, the
 * constructor activates the .NET side, and refList keeps objects the runtime adds reachable until
 * cleared.
 */
package crc6417d5d6daceb34d92;

public class CommonWebView
	extends android.webkit.WebView
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("ZhanfuShell.Widget.CommonWebView, ZhanfuShell", CommonWebView.class, __md_methods);
	}


	public CommonWebView (android.content.Context context)
	{
		super (context);
		// A subclass instance skips activation here, so only an exact CommonWebView activates.
		if (getClass () == CommonWebView.class) {
			mono.android.TypeManager.Activate ("ZhanfuShell.Widget.CommonWebView, ZhanfuShell", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily, so a peer that never gets a reference never allocates one.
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
