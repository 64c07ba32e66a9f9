// Stand-in for the interface of the gomobile-bound libv2ray core that its VPN service callback
// implements; the core itself is not part of this project.
package libv2ray;

public interface V2RayVPNServiceSupportsSet
{
	long onEmitStatus (long status, java.lang.String message);

	long prepare ();

	long protect (long fileDescriptor);

	long setup (java.lang.String parameters);

	long shutdown ();
}
