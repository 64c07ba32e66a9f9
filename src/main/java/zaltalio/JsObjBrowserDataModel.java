/*
 * Exposes a set of methods to JavaScript running in an Android WebView and forwards every call to
 * managed code. Each public method is annotated with @JavascriptInterface, which lets page scripts
 * call it once an instance has been added to a WebView. Each one does nothing but call its private
 * native counterpart with the same arguments and return any String or boolean result as is. The
 * static block registers those natives with the export marker, so they bind to exported managed
 * methods by name. The two-argument constructor passes a Context and a CommonWebView to the
 * managed peer; the no-argument one creates the peer with no arguments.
 */
package zaltalio;

public class JsObjBrowserDataModel
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Binds the native methods below to their managed handlers
	static {
		// Every entry uses __export__ in place of a handler name, so the native binds to a managed
		// method exported under that name rather than to a virtual-method handler.
		__md_methods = 
			"n_LoginFinish:(Ljava/lang/String;Ljava/lang/String;)V:__export__\n" +
			"n_GetAccountInfo:()Ljava/lang/String;:__export__\n" +
			"n_GetLoginInfo:()Ljava/lang/String;:__export__\n" +
			"n_TurnToLogin:()V:__export__\n" +
			"n_OpenBrowser:(Ljava/lang/String;)Ljava/lang/String;:__export__\n" +
			"n_ReOpenBrowser:()Ljava/lang/String;:__export__\n" +
			"n_SwitchBrowser:(Ljava/lang/String;)Ljava/lang/String;:__export__\n" +
			"n_CloseAllBrowser:()V:__export__\n" +
			"n_HiddenMenu:()V:__export__\n" +
			"n_ShowMenu:()V:__export__\n" +
			"n_Logout:()V:__export__\n" +
			"n_CheckUpdate:()Z:__export__\n" +
			"n_GetVersion:()Ljava/lang/String;:__export__\n" +
			"n_ClearMallCache:(Ljava/lang/String;)Z:__export__\n" +
			"n_HasLastStartBrowser:()Z:__export__\n" +
			"n_ClipboardStr:(Ljava/lang/String;)V:__export__\n" +
			"n_GetMachineInfo:()Ljava/lang/String;:__export__\n" +
			"n_GetPrivacyPolicy:()Ljava/lang/String;:__export__\n" +
			"n_SetPrivacyPolicy:(Ljava/lang/String;)V:__export__\n" +
			"n_RejectAgreement:()V:__export__\n" +
			"n_UpdateMallCookie:(Ljava/lang/String;)V:__export__\n" +
			"n_JumpRoute:(Ljava/lang/String;)V:__export__\n" +
			"n_CopyInfo:(Ljava/lang/String;)V:__export__\n" +
			"n_AliPay:(Ljava/lang/String;)V:__export__\n" +
			"n_Mywechatpay:(Ljava/lang/String;)V:__export__\n" +
			"";
		mono.android.Runtime.register ("ZhanfuShell.Models.JsObjBrowserDataModel, ZhanfuShell", JsObjBrowserDataModel.class, __md_methods);
	}


	public JsObjBrowserDataModel (android.content.Context context, crc6417d5d6daceb34d92.CommonWebView view)
	{
		super ();
		// Activation happens only for an exact instance of this class, never for a subclass being
		// constructed.
		if (getClass () == JsObjBrowserDataModel.class) {
			// The second string lists the managed parameter types, colon-separated, in the same
			// order as the Object array that follows. It must stay in step with the constructor's
			// Java parameters.
			mono.android.TypeManager.Activate ("ZhanfuShell.Models.JsObjBrowserDataModel, ZhanfuShell", "Android.Content.Context, Mono.Android:ZhanfuShell.Widget.CommonWebView, ZhanfuShell", this, new java.lang.Object[] { context, view });
		}
	}


	public JsObjBrowserDataModel ()
	{
		super ();
		if (getClass () == JsObjBrowserDataModel.class) {
			mono.android.TypeManager.Activate ("ZhanfuShell.Models.JsObjBrowserDataModel, ZhanfuShell", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * The annotation is what makes this method callable from page JavaScript on API 17 and later.
	 * WebView calls such methods on its own background thread, not the UI thread, so any UI work
	 * in the managed handler has to be marshalled back to the main thread.
	 */
	@android.webkit.JavascriptInterface

	public void loginFinish (java.lang.String value, java.lang.String extra)
	{
		n_LoginFinish (value, extra);
	}

	private native void n_LoginFinish (java.lang.String value, java.lang.String extra);


	@android.webkit.JavascriptInterface

	public java.lang.String getAccountInfo ()
	{
		return n_GetAccountInfo ();
	}

	private native java.lang.String n_GetAccountInfo ();


	@android.webkit.JavascriptInterface

	public java.lang.String getLoginInfo ()
	{
		return n_GetLoginInfo ();
	}

	private native java.lang.String n_GetLoginInfo ();


	@android.webkit.JavascriptInterface

	public void turnToLogin ()
	{
		n_TurnToLogin ();
	}

	private native void n_TurnToLogin ();


	/**
	 * The returned String goes straight back to the calling script; the Java side adds no
	 * conversion or checking.
	 */
	@android.webkit.JavascriptInterface

	public java.lang.String openBrowser (java.lang.String value)
	{
		return n_OpenBrowser (value);
	}

	private native java.lang.String n_OpenBrowser (java.lang.String value);


	@android.webkit.JavascriptInterface

	public java.lang.String reOpenBrowser ()
	{
		return n_ReOpenBrowser ();
	}

	private native java.lang.String n_ReOpenBrowser ();


	@android.webkit.JavascriptInterface

	public java.lang.String switchBrowser (java.lang.String value)
	{
		return n_SwitchBrowser (value);
	}

	private native java.lang.String n_SwitchBrowser (java.lang.String value);


	@android.webkit.JavascriptInterface

	public void closeAllBrowser ()
	{
		n_CloseAllBrowser ();
	}

	private native void n_CloseAllBrowser ();


	@android.webkit.JavascriptInterface

	public void hiddenMenu ()
	{
		n_HiddenMenu ();
	}

	private native void n_HiddenMenu ();


	@android.webkit.JavascriptInterface

	public void showMenu ()
	{
		n_ShowMenu ();
	}

	private native void n_ShowMenu ();


	@android.webkit.JavascriptInterface

	public void logout ()
	{
		n_Logout ();
	}

	private native void n_Logout ();


	/**
	 * The boolean result reaches the page script unchanged, so the script sees exactly what the
	 * managed handler returns.
	 */
	@android.webkit.JavascriptInterface

	public boolean checkUpdate ()
	{
		return n_CheckUpdate ();
	}

	private native boolean n_CheckUpdate ();


	@android.webkit.JavascriptInterface

	public java.lang.String getVersion ()
	{
		return n_GetVersion ();
	}

	private native java.lang.String n_GetVersion ();


	@android.webkit.JavascriptInterface

	public boolean clearMallCache (java.lang.String value)
	{
		return n_ClearMallCache (value);
	}

	private native boolean n_ClearMallCache (java.lang.String value);


	@android.webkit.JavascriptInterface

	public boolean hasLastStartBrowser ()
	{
		return n_HasLastStartBrowser ();
	}

	private native boolean n_HasLastStartBrowser ();


	@android.webkit.JavascriptInterface

	public void clipboardStr (java.lang.String text)
	{
		n_ClipboardStr (text);
	}

	private native void n_ClipboardStr (java.lang.String text);


	@android.webkit.JavascriptInterface

	public java.lang.String getMachineInfo ()
	{
		return n_GetMachineInfo ();
	}

	private native java.lang.String n_GetMachineInfo ();


	@android.webkit.JavascriptInterface

	public java.lang.String getPrivacyPolicy ()
	{
		return n_GetPrivacyPolicy ();
	}

	private native java.lang.String n_GetPrivacyPolicy ();


	@android.webkit.JavascriptInterface

	public void setPrivacyPolicy (java.lang.String value)
	{
		n_SetPrivacyPolicy (value);
	}

	private native void n_SetPrivacyPolicy (java.lang.String value);


	@android.webkit.JavascriptInterface

	public void rejectAgreement ()
	{
		n_RejectAgreement ();
	}

	private native void n_RejectAgreement ();


	/**
	 * The cookie text is forwarded exactly as the page supplied it; it is not parsed here.
	 */
	@android.webkit.JavascriptInterface

	public void updateMallCookie (java.lang.String cookie)
	{
		n_UpdateMallCookie (cookie);
	}

	private native void n_UpdateMallCookie (java.lang.String cookie);


	@android.webkit.JavascriptInterface

	public void jumpRoute (java.lang.String route)
	{
		n_JumpRoute (route);
	}

	private native void n_JumpRoute (java.lang.String route);


	@android.webkit.JavascriptInterface

	public void copyInfo (java.lang.String text)
	{
		n_CopyInfo (text);
	}

	private native void n_CopyInfo (java.lang.String text);


	/**
	 * The value is passed to managed code as received from the page; nothing is parsed or
	 * validated on the Java side.
	 */
	@android.webkit.JavascriptInterface

	public void alipay (java.lang.String value)
	{
		n_AliPay (value);
	}

	private native void n_AliPay (java.lang.String value);


	@android.webkit.JavascriptInterface

	public void mywechatpay (java.lang.String value)
	{
		n_Mywechatpay (value);
	}

	private native void n_Mywechatpay (java.lang.String value);

	/**
	 * Created on the first add and emptied, not discarded, by monodroidClearReferences. An object
	 * added twice is held twice.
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
