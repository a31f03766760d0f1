/*
 * Relays publish-settings updates from the com.tealium library to a managed peer. At class load
 * the static block registers the native counterpart of onPublishSettingsUpdate under the managed
 * type name. The no-argument constructor activates that type when the object is exactly this
 * class. Each PublishSettings passed to onPublishSettingsUpdate then goes straight to native code.
 */
package valtevio;

public class NativePublishSettingsUpdateListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.tealium.internal.listeners.PublishSettingsUpdateListener,
		com.tealium.internal.listeners.BackgroundListener,
		java.util.EventListener
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onPublishSettingsUpdate:(Lcom/tealium/internal/data/PublishSettings;)V:GetOnPublishSettingsUpdate_Lcom_tealium_internal_data_PublishSettings_Handler:Com.Tealium.Internal.Listeners.IPublishSettingsUpdateListenerInvoker, Tealium.Platform.Droid\n" +
			"";
		mono.android.Runtime.register ("Tealium.Droid.NativePublishSettingsUpdateListener, Tealium.Droid", NativePublishSettingsUpdateListener.class, __md_methods);
	}


	public NativePublishSettingsUpdateListener ()
	{
		super ();
		// getClass() returns the runtime class, so for a subclass instance this comparison is
		// false and the activation below is skipped.
		if (getClass () == NativePublishSettingsUpdateListener.class)
			mono.android.TypeManager.Activate ("Tealium.Droid.NativePublishSettingsUpdateListener, Tealium.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onPublishSettingsUpdate (com.tealium.internal.data.PublishSettings settings)
	{
		n_onPublishSettingsUpdate (settings);
	}

	private native void n_onPublishSettingsUpdate (com.tealium.internal.data.PublishSettings settings);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
