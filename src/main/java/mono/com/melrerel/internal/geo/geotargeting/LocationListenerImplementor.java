/*
 * Relays each Location passed to onLocationChanged to a managed .NET listener through one native
 * method. That method is registered when the class loads, and construction then activates the
 * managed peer.
 */
package mono.com.melrerel.internal.geo.geotargeting;

public class LocationListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.melrerel.internal.geo.geotargeting.LocationListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onLocationChanged:(Landroid/location/Location;)V:GetOnLocationChanged_Landroid_location_Location_Handler:Com.Melrerel.Internal.Geo.Geotargeting.ILocationListenerInvoker, MappAndroidSDKBinding\n" +
			"";
		mono.android.Runtime.register ("Com.Melrerel.Internal.Geo.Geotargeting.ILocationListenerImplementor, MappAndroidSDKBinding", LocationListenerImplementor.class, __md_methods);
	}

	public LocationListenerImplementor ()
	{
		super ();
		// A subclass instance fails this equality test and so does not activate a peer here.
		if (getClass () == LocationListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Melrerel.Internal.Geo.Geotargeting.ILocationListenerImplementor, MappAndroidSDKBinding", "", this, new java.lang.Object[] {  });
	}


	public void onLocationChanged (android.location.Location p0)
	{
		n_onLocationChanged (p0);
	}

	private native void n_onLocationChanged (android.location.Location p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Duplicates and null are stored as added, since ArrayList performs no check.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
