/*
 * Subclasses the com.tealium DispatchValidator so that both of its decisions come from managed
 * code. shouldQueue and shouldDrop each pass their arguments to a native method and return its
 * boolean unchanged. Both native methods are listed in the method table registered at class load.
 */
package valtevio;

public class NativeDispatchValidator
	extends com.tealium.library.DispatchValidator
	implements
		mono.android.IGCUserPeer
{

	public static final String __md_methods;
	static {
		// In each JNI signature, the Z after the closing parenthesis marks a boolean return,
		// matching the two boolean methods below. shouldQueue also takes a boolean argument, which
		// is the Z inside its parentheses.
		__md_methods = 
			"n_shouldQueue:(Lcom/tealium/internal/data/Dispatch;Z)Z:GetShouldQueue_Lcom_tealium_internal_data_Dispatch_ZHandler\n" +
			"n_shouldDrop:(Lcom/tealium/internal/data/Dispatch;)Z:GetShouldDrop_Lcom_tealium_internal_data_Dispatch_Handler\n" +
			"";
		mono.android.Runtime.register ("Tealium.Droid.NativeDispatchValidator, Tealium.Droid", NativeDispatchValidator.class, __md_methods);
	}


	public NativeDispatchValidator ()
	{
		super ();
		if (getClass () == NativeDispatchValidator.class)
			mono.android.TypeManager.Activate ("Tealium.Droid.NativeDispatchValidator, Tealium.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public boolean shouldQueue (com.tealium.internal.data.Dispatch dispatch, boolean queue)
	{
		return n_shouldQueue (dispatch, queue);
	}

	private native boolean n_shouldQueue (com.tealium.internal.data.Dispatch dispatch, boolean queue);


	@Override
	public boolean shouldDrop (com.tealium.internal.data.Dispatch dispatch)
	{
		return n_shouldDrop (dispatch);
	}

	private native boolean n_shouldDrop (com.tealium.internal.data.Dispatch dispatch);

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
