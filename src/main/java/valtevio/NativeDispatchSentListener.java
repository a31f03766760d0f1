/*
 * Forwards each Dispatch passed to onDispatchSend into native code, for the managed listener type
 * registered in the static block. The class implements the com.tealium DispatchSendListener along
 * with BackgroundListener and EventListener. Its no-argument constructor activates the managed
 * peer for exact instances.
 */
package valtevio;

public class NativeDispatchSentListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.tealium.internal.listeners.DispatchSendListener,
		com.tealium.internal.listeners.BackgroundListener,
		java.util.EventListener
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onDispatchSend:(Lcom/tealium/internal/data/Dispatch;)V:GetOnDispatchSend_Lcom_tealium_internal_data_Dispatch_Handler:Com.Tealium.Internal.Listeners.IDispatchSendListenerInvoker, Tealium.Platform.Droid\n" +
			"";
		mono.android.Runtime.register ("Tealium.Droid.NativeDispatchSentListener, Tealium.Droid", NativeDispatchSentListener.class, __md_methods);
	}


	public NativeDispatchSentListener ()
	{
		super ();
		if (getClass () == NativeDispatchSentListener.class)
			mono.android.TypeManager.Activate ("Tealium.Droid.NativeDispatchSentListener, Tealium.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onDispatchSend (com.tealium.internal.data.Dispatch dispatch)
	{
		n_onDispatchSend (dispatch);
	}

	private native void n_onDispatchSend (com.tealium.internal.data.Dispatch dispatch);

	/**
	 * Created on the first monodroidAddReference call. Clearing empties the list but keeps it, so
	 * a later add reuses it without allocating a new one.
	 */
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
