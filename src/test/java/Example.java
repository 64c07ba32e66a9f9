// The example: does the hosts' part for the three wrappers under Robolectric and prints what
// passes. Run it with `mvn -q test -Dtest=Example`; the default test run leaves it out.
@org.junit.runner.RunWith (org.robolectric.RobolectricTestRunner.class)
public class Example
{
	@org.junit.Test
	public void run () throws Exception
	{
		// As the app's .NET assemblies: print what arrives and answer each call from its arguments
		// (a long: their numbers and text lengths added up; a boolean: whether they hold any text;
		// a String: the method's name and the arguments).
		mono.android.Runtime.managed = new mono.android.Runtime.Managed () {
			public void activate (String typeName, String signature, Object peer, Object[] args)
			{
				System.out.println ("managed: activate " + typeName + " (" + signature + ")");
			}

			public Object invoke (Object peer, String method, Object[] args)
			{
				// text does two jobs: it is printed, and it is the boolean answer, since only "[]"
				// has length 2. Arrays.toString gives "[]" both for no arguments and for a lone
				// empty string, so clearMallCache("") answers false.
				String text = java.util.Arrays.toString (args);
				// Takes the return type of the first method on the peer's own class that has the
				// n_ name. get() throws NoSuchElementException if there is none, and a void n_
				// method, such as the network callbacks, leaves answer null.
				Class<?> type = java.util.Arrays.stream (peer.getClass ().getDeclaredMethods ()).filter (m -> m.getName ().equals (method)).findFirst ().get ().getReturnType ();
				Object answer = null;
				// Worked numbers: prepare() gives 0, protect(37) gives 37, onEmitStatus(1,
				// "running") gives 1 + 7 = 8, and setup's 48-character JSON gives 48. A String
				// answer drops the n_ prefix, so getVersion() answers "GetVersion[]".
				if (type == long.class)
					answer = java.util.Arrays.stream (args).mapToLong (a -> a instanceof Long ? (Long) a : a.toString ().length ()).sum ();
				else if (type == boolean.class)
					answer = text.length () > 2;
				else if (type == String.class)
					answer = method.substring (2) + text;
				System.out.println ("managed: " + method + " " + text + " -> " + answer);
				return answer;
			}
		};
		// Robolectric's application context serves both the ConnectivityManager lookup and the
		// WebView.
		android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication ();

		System.out.println ("Android:");
		android.net.ConnectivityManager connectivity = context.getSystemService (android.net.ConnectivityManager.class);
		// Constructing the callback activates it with the new VpnService before it is registered.
		connectivity.registerDefaultNetworkCallback (new ralvevio.DefaultNetworkCallback (new android.net.VpnService ()));
		android.net.Network wifi = org.robolectric.shadows.ShadowNetwork.newInstance (100);
		android.net.Network cellular = org.robolectric.shadows.ShadowNetwork.newInstance (101);
		// The loop plays the system by calling each registered callback directly: both networks
		// come up, Wi-Fi's capabilities change, then both are lost.
		for (android.net.ConnectivityManager.NetworkCallback callback : org.robolectric.Shadows.shadowOf (connectivity).getNetworkCallbacks ()) {
			callback.onAvailable (wifi);
			callback.onAvailable (cellular);
			callback.onCapabilitiesChanged (wifi, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance ());
			callback.onLost (wifi);
			callback.onLost (cellular);
		}

		System.out.println ("libv2ray:");
		// Held as the libv2ray interface, as the core would call it.
		libv2ray.V2RayVPNServiceSupportsSet support = new ralvevio.V2RayServiceManager_V2RayCallBack ();
		System.out.println ("libv2ray got " + support.prepare ());
		System.out.println ("libv2ray got " + support.setup ("{\"inbounds\":[{\"protocol\":\"socks\",\"port\":10808}]}"));
		System.out.println ("libv2ray got " + support.protect (37));
		System.out.println ("libv2ray got " + support.protect (38));
		System.out.println ("libv2ray got " + support.onEmitStatus (1, "running"));
		System.out.println ("libv2ray got " + support.shutdown ());

		System.out.println ("page script:");
		crc6417d5d6daceb34d92.CommonWebView view = new crc6417d5d6daceb34d92.CommonWebView (context);
		// Robolectric's shadow keeps the object added as "app", so WrappersTest.call can reach it
		// by reflection the way page script would.
		view.addJavascriptInterface (new zaltalio.JsObjBrowserDataModel (context, view), "app");
		Object app = org.robolectric.Shadows.shadowOf (view).getJavascriptInterface ("app");
		System.out.println ("page script got " + WrappersTest.call (app, "getVersion"));
		System.out.println ("page script got " + WrappersTest.call (app, "openBrowser", "https://mall.example/"));
		System.out.println ("page script got " + WrappersTest.call (app, "clearMallCache", ""));
		System.out.println ("page script got " + WrappersTest.call (app, "checkUpdate"));
		System.out.println ("page script got " + WrappersTest.call (app, "jumpRoute", "/orders"));
	}
}
