// Stand-in for the Xamarin.Android runtime's mono.android.TypeManager: hands each activation of a
// Java callable wrapper to whoever plays the app's .NET assemblies (Runtime.managed).
package mono.android;

public class TypeManager
{
	public static void Activate (java.lang.String typeName, java.lang.String sig, java.lang.Object instance, java.lang.Object[] parameterList)
	{
		Runtime.managed.activate (typeName, sig, instance, parameterList);
	}
}
