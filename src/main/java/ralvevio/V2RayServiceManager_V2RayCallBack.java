/*
 * Implements the libv2ray V2RayVPNServiceSupportsSet interface by passing every interface call to
 * a private native counterpart and returning its long result unchanged. All of the callback's
 * behaviour therefore lives in the managed peer that the static block registers. The no-argument
 * constructor activates that peer, and refList holds Java references on its behalf so they are not
 * collected while the peer still uses them.
 */
package ralvevio;

public class V2RayServiceManager_V2RayCallBack
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		libv2ray.V2RayVPNServiceSupportsSet
{
	public static final String __md_methods;
	// Binds the native methods below to their managed handlers
	static {
		// Each entry carries a fourth field naming the managed invoker type for the libv2ray
		// interface; that is where the handler named in the third field is looked up.
		__md_methods = 
			"n_onEmitStatus:(JLjava/lang/String;)J:GetOnEmitStatus_JLjava_lang_String_Handler:Libv2ray.IV2RayVPNServiceSupportsSetInvoker, SuperProxy\n" +
			"n_prepare:()J:GetPrepareHandler:Libv2ray.IV2RayVPNServiceSupportsSetInvoker, SuperProxy\n" +
			"n_protect:(J)J:GetProtect_JHandler:Libv2ray.IV2RayVPNServiceSupportsSetInvoker, SuperProxy\n" +
			"n_setup:(Ljava/lang/String;)J:GetSetup_Ljava_lang_String_Handler:Libv2ray.IV2RayVPNServiceSupportsSetInvoker, SuperProxy\n" +
			"n_shutdown:()J:GetShutdownHandler:Libv2ray.IV2RayVPNServiceSupportsSetInvoker, SuperProxy\n" +
			"";
		mono.android.Runtime.register ("SuperProxy.Services.V2Ray.V2RayServiceManager+V2RayCallBack, SuperProxy", V2RayServiceManager_V2RayCallBack.class, __md_methods);
	}


	public V2RayServiceManager_V2RayCallBack ()
	{
		super ();
		// Skipped when a subclass is being constructed, so only an exact instance of this class is
		// bound to this managed type.
		if (getClass () == V2RayServiceManager_V2RayCallBack.class) {
			mono.android.TypeManager.Activate ("SuperProxy.Services.V2Ray.V2RayServiceManager+V2RayCallBack, SuperProxy", "", this, new java.lang.Object[] {  });
		}
	}


	public long onEmitStatus (long status, java.lang.String message)
	{
		return n_onEmitStatus (status, message);
	}

	private native long n_onEmitStatus (long status, java.lang.String message);


	public long prepare ()
	{
		return n_prepare ();
	}

	private native long n_prepare ();


	/**
	 * The descriptor arrives as a long and is handed over unchanged, with no range or validity
	 * check on the Java side.
	 */
	public long protect (long fileDescriptor)
	{
		return n_protect (fileDescriptor);
	}

	private native long n_protect (long fileDescriptor);


	public long setup (java.lang.String parameters)
	{
		return n_setup (parameters);
	}

	private native long n_setup (java.lang.String parameters);


	public long shutdown ()
	{
		return n_shutdown ();
	}

	private native long n_shutdown ();

	/**
	 * Allocated on first use. Duplicates are stored again, because ArrayList does not deduplicate.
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
