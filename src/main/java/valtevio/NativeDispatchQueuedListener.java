/*
 * Lets managed code observe dispatches queued by the com.tealium library. The class implements
 * DispatchQueuedListener and registers its single native method with the Mono runtime at class
 * load. onDispatchQueued forwards each Dispatch to that native method. The no-argument constructor
 * activates the managed peer only for exact instances.
 */
package valtevio;

public class NativeDispatchQueuedListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.tealium.internal.listeners.DispatchQueuedListener,
		com.tealium.internal.listeners.BackgroundListener,
		java.util.EventListener
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onDispatchQueued:(Lcom/tealium/internal/data/Dispatch;)V:GetOnDispatchQueued_Lcom_tealium_internal_data_Dispatch_Handler:Com.Tealium.Internal.Listeners.IDispatchQueuedListenerInvoker, Tealium.Platform.Droid\n" +
			"";
		mono.android.Runtime.register ("Tealium.Droid.NativeDispatchQueuedListener, Tealium.Droid", NativeDispatchQueuedListener.class, __md_methods);
	}


	public NativeDispatchQueuedListener ()
	{
		super ();
		if (getClass () == NativeDispatchQueuedListener.class)
			mono.android.TypeManager.Activate ("Tealium.Droid.NativeDispatchQueuedListener, Tealium.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onDispatchQueued (com.tealium.internal.data.Dispatch dispatch)
	{
		n_onDispatchQueued (dispatch);
	}

	private native void n_onDispatchQueued (com.tealium.internal.data.Dispatch dispatch);

	/**
	 * Holds strong references added through monodroidAddReference, keeping those objects reachable
	 * from this listener until monodroidClearReferences empties the list. The list is created
	 * lazily on the first add.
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
