/*
 * Checks under Robolectric that the wrappers and CommonWebView hand their work to the .NET side.
 * Before each test, playManagedSide installs a Runtime.managed that records every activation and
 * n_ call as one flat list, and answers calls from the answers map. Each test builds peers, drives
 * them as Android, libv2ray or page script would, and compares the recorded lists. The lists are
 * instance fields, and JUnit makes a fresh instance per test, so each test starts empty.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

@org.junit.runner.RunWith (org.robolectric.RobolectricTestRunner.class)
public class WrappersTest
{
	// Plays the app's .NET assemblies: records each activation and call, answers from `answers`.
	final java.util.List<List<Object>> activations = new java.util.ArrayList<> ();
	// Each entry is the peer, the method name, then the arguments, in call order. activations hold
	// the peer, type name, signature, then the arguments.
	final java.util.List<List<Object>> calls = new java.util.ArrayList<> ();
	// A method missing from answers gets null back.
	final java.util.Map<String, Object> answers = new java.util.HashMap<> ();
	final android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication ();

	@org.junit.Before
	public void playManagedSide ()
	{
		mono.android.Runtime.managed = new mono.android.Runtime.Managed () {
			public void activate (String typeName, String signature, Object peer, Object[] args)
			{
				activations.add (record (peer, List.of (typeName, signature), args));
			}

			public Object invoke (Object peer, String method, Object[] args)
			{
				calls.add (record (peer, List.of (method), args));
				return answers.get (method);
			}
		};
	}

	// One flat list lets a whole log be compared with a single assertEquals. For example,
	// protect(Long.MIN_VALUE) records [peer, "n_protect", Long.MIN_VALUE]. List.of throws on a
	// null peer.
	static List<Object> record (Object peer, List<String> what, Object[] args)
	{
		java.util.List<Object> entry = new java.util.ArrayList<> (List.of (peer));
		entry.addAll (what);
		entry.addAll (java.util.Arrays.asList (args));
		return entry;
	}

	@org.junit.Test
	public void networkChangesReachTheApp ()
	{
		android.net.VpnService service = new android.net.VpnService ();
		ralvevio.DefaultNetworkCallback callback = new ralvevio.DefaultNetworkCallback (service);
		assertEquals (List.of (List.of (callback, "SuperProxy.Services.V2Ray.DefaultNetworkCallback, SuperProxy", "Android.Net.VpnService, Mono.Android", service)), activations);

		android.net.ConnectivityManager connectivity = context.getSystemService (android.net.ConnectivityManager.class);
		connectivity.registerDefaultNetworkCallback (callback);
		android.net.Network network = org.robolectric.shadows.ShadowNetwork.newInstance (7);
		android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance ();
		// The test plays the system, so the recorded calls must carry the same network and
		// capabilities objects in this order.
		for (android.net.ConnectivityManager.NetworkCallback held : org.robolectric.Shadows.shadowOf (connectivity).getNetworkCallbacks ()) {
			held.onAvailable (network);
			held.onCapabilitiesChanged (network, capabilities);
			held.onLost (network);
		}
		assertEquals (List.of (
				List.of (callback, "n_onAvailable", network),
				List.of (callback, "n_onCapabilitiesChanged", network, capabilities),
				List.of (callback, "n_onLost", network)), calls);
	}

	@org.junit.Test
	public void libv2rayCallsReachTheApp ()
	{
		ralvevio.V2RayServiceManager_V2RayCallBack peer = new ralvevio.V2RayServiceManager_V2RayCallBack ();
		libv2ray.V2RayVPNServiceSupportsSet support = peer;
		// The values cover sign and range: -2, Long.MAX_VALUE and Long.MIN_VALUE must pass through
		// unchanged. 0x100000001L has a bit above 32, so any narrowing to int would change it.
		answers.putAll (java.util.Map.of ("n_prepare", 1L, "n_setup", -2L, "n_protect", Long.MAX_VALUE, "n_onEmitStatus", 4L, "n_shutdown", 5L));
		assertEquals (1L, support.prepare ());
		assertEquals (-2L, support.setup ("{\"inbounds\":[]}"));
		assertEquals (Long.MAX_VALUE, support.protect (Long.MIN_VALUE));
		assertEquals (4L, support.onEmitStatus (0x100000001L, "running"));
		assertEquals (5L, support.shutdown ());
		assertEquals (List.of (
				List.of (peer, "n_prepare"),
				List.of (peer, "n_setup", "{\"inbounds\":[]}"),
				List.of (peer, "n_protect", Long.MIN_VALUE),
				List.of (peer, "n_onEmitStatus", 0x100000001L, "running"),
				List.of (peer, "n_shutdown")), calls);
	}

	@org.junit.Test
	public void pageScriptReachesTheApp () throws Exception
	{
		crc6417d5d6daceb34d92.CommonWebView view = new crc6417d5d6daceb34d92.CommonWebView (context);
		zaltalio.JsObjBrowserDataModel model = new zaltalio.JsObjBrowserDataModel (context, view);
		// With several parameters, the signature joins their type names with a colon, as the
		// model's entry shows.
		assertEquals (List.of (
				List.of (view, "ZhanfuShell.Widget.CommonWebView, ZhanfuShell", "Android.Content.Context, Mono.Android", context),
				List.of (model, "ZhanfuShell.Models.JsObjBrowserDataModel, ZhanfuShell", "Android.Content.Context, Mono.Android:ZhanfuShell.Widget.CommonWebView, ZhanfuShell", context, view)), activations);

		view.addJavascriptInterface (model, "app");
		Object script = org.robolectric.Shadows.shadowOf (view).getJavascriptInterface ("app");
		// WebView exposes only methods marked @JavascriptInterface to page script. So every
		// declared public method except the monodroid reference pair must carry it, and the
		// failing method's name is the message.
		for (java.lang.reflect.Method method : zaltalio.JsObjBrowserDataModel.class.getDeclaredMethods ())
			if (java.lang.reflect.Modifier.isPublic (method.getModifiers ()) && !method.getName ().startsWith ("monodroid"))
				assertTrue (method.getName (), method.isAnnotationPresent (android.webkit.JavascriptInterface.class));

		// Page script calls camelCase names, and each reaches a PascalCase n_ method: alipay
		// reaches n_AliPay. Answers are keyed by the n_ name.
		answers.putAll (java.util.Map.of ("n_OpenBrowser", "tab 3", "n_GetVersion", "", "n_CheckUpdate", true, "n_ClearMallCache", false));
		assertEquals ("tab 3", call (script, "openBrowser", "https://shop.example/"));
		assertEquals ("", call (script, "getVersion"));
		assertEquals (true, call (script, "checkUpdate"));
		assertEquals (false, call (script, "clearMallCache", "mall"));
		// loginFinish and alipay have no answer, so null comes back while the call is still
		// recorded.
		assertNull (call (script, "loginFinish", "token", ""));
		assertNull (call (script, "alipay", "order=1"));
		assertEquals (List.of (
				List.of (model, "n_OpenBrowser", "https://shop.example/"),
				List.of (model, "n_GetVersion"),
				List.of (model, "n_CheckUpdate"),
				List.of (model, "n_ClearMallCache", "mall"),
				List.of (model, "n_LoginFinish", "token", ""),
				List.of (model, "n_AliPay", "order=1")), calls);
	}

	// Calls a method by its public name, as page script does.
	static Object call (Object target, String name, String... args) throws Exception
	{
		// Takes the first public method, inherited ones included, with that name and argument
		// count. All arguments are Strings, so overloads of equal arity can't be told apart. If
		// nothing matches, it throws NoSuchMethodException.
		for (java.lang.reflect.Method method : target.getClass ().getMethods ())
			if (method.getName ().equals (name) && method.getParameterCount () == args.length)
				return method.invoke (target, (Object[]) args);
		throw new NoSuchMethodException (name);
	}

	@org.junit.Test
	public void referencesStayUntilCleared ()
	{
		mono.android.IGCUserPeer peer = new ralvevio.V2RayServiceManager_V2RayCallBack ();
		Object added = new Object ();
		java.lang.ref.WeakReference<Object> reference = new java.lang.ref.WeakReference<> (added);
		peer.monodroidAddReference (added);
		// Dropping the local is needed; otherwise the stack keeps the object alive and the first
		// check proves nothing.
		added = null;
		collect (reference);
		assertNotNull (reference.get ());
		// Clearing drops refList's hold, so the next collection may reclaim the object.
		peer.monodroidClearReferences ();
		collect (reference);
		assertNull (reference.get ());
	}

	static void collect (java.lang.ref.WeakReference<Object> reference)
	{
		// System.gc() is only a request, so it is retried up to ten times and stops once the
		// referent is gone.
		for (int i = 0; i < 10 && reference.get () != null; i++)
			System.gc ();
	}

	@org.junit.Test
	public void subclassesGetNoActivation ()
	{
		// No anonymous subclass may activate, including the no-argument form and a null view, so
		// activations must stay empty.
		new ralvevio.DefaultNetworkCallback (new android.net.VpnService ()) {};
		new ralvevio.DefaultNetworkCallback () {};
		new ralvevio.V2RayServiceManager_V2RayCallBack () {};
		new zaltalio.JsObjBrowserDataModel () {};
		new zaltalio.JsObjBrowserDataModel (context, null) {};
		new crc6417d5d6daceb34d92.CommonWebView (context) {};
		assertEquals (List.of (), activations);
	}
}
