// Stand-in for the Xamarin.Android runtime's mono.android.Runtime: binds each native n_ method of
// a wrapper's method table, through the JNI library monodroid (stubs/monodroid.c), to whoever
// plays the app's .NET assemblies, which can't run here (set Runtime.managed).
package mono.android;

public class Runtime
{
	public interface Managed
	{
		void activate (java.lang.String typeName, java.lang.String signature, java.lang.Object peer, java.lang.Object[] args);

		java.lang.Object invoke (java.lang.Object peer, java.lang.String method, java.lang.Object[] args);
	}

	public static Managed managed;

	static {
		System.loadLibrary ("monodroid");
	}

	public static void register (java.lang.String managedType, java.lang.Class<?> type, java.lang.String methods)
	{
		for (java.lang.String entry : methods.split ("\n")) {
			if (entry.isEmpty ())
				continue;
			java.lang.String[] parts = entry.split (":");
			bind (type, parts [0], parts [1]);
		}
	}

	// Registers a closure as the native method name with that JNI signature; each call of it
	// comes back through invoke.
	private static native void bind (java.lang.Class<?> type, java.lang.String name, java.lang.String signature);

	private static java.lang.Object invoke (java.lang.Object peer, java.lang.String method, java.lang.Object[] args)
	{
		return managed.invoke (peer, method, args);
	}
}
