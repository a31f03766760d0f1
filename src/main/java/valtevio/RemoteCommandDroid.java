/*
 * Extends the com.tealium RemoteCommand so that onInvoke is handled in managed code: each Response
 * received is passed to the registered native method. The constructor first hands name and
 * description to the superclass, then activates the managed peer with the same two values.
 */
package valtevio;

public class RemoteCommandDroid
	extends com.tealium.internal.tagbridge.RemoteCommand
	implements
		mono.android.IGCUserPeer
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onInvoke:(Lcom/tealium/internal/tagbridge/RemoteCommand$Response;)V:GetOnInvoke_Lcom_tealium_internal_tagbridge_RemoteCommand_Response_Handler\n" +
			"";
		mono.android.Runtime.register ("Tealium.Droid.RemoteCommandDroid, Tealium.Droid", RemoteCommandDroid.class, __md_methods);
	}


	public RemoteCommandDroid (java.lang.String name, java.lang.String description)
	{
		super (name, description);
		if (getClass () == RemoteCommandDroid.class)
			mono.android.TypeManager.Activate ("Tealium.Droid.RemoteCommandDroid, Tealium.Droid", "System.String, mscorlib:System.String, mscorlib", this, new java.lang.Object[] { name, description });
	}


	@Override
	public void onInvoke (com.tealium.internal.tagbridge.RemoteCommand.Response response)
	{
		n_onInvoke (response);
	}

	private native void n_onInvoke (com.tealium.internal.tagbridge.RemoteCommand.Response response);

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
