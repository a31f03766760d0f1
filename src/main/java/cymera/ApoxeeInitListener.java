/*
 * Bridges the OnInitCompletedListener callback from com.melrerel.Melrerel to a managed peer type.
 * The static block registers the class and its one native method with the Mono runtime, and the
 * constructor activates the managed counterpart. onInitCompleted then hands its success flag and
 * exception straight to native code.
 */
package cymera;

public class ApoxeeInitListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.melrerel.Melrerel.OnInitCompletedListener
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onInitCompleted:(ZLjava/lang/Exception;)V:GetOnInitCompleted_ZLjava_lang_Exception_Handler:Melrerel.EngageApoxee/IOnInitCompletedListenerInvoker, MappAndroidSDKBinding\n" +
			"";
		mono.android.Runtime.register ("TcWallet.Droid.ApoxeeInitListener, TcWallet.Android", ApoxeeInitListener.class, __md_methods);
	}


	public ApoxeeInitListener ()
	{
		super ();
		// Activation runs only for an exact instance of this class; for a subclass instance
		// getClass() differs, the check is false and no peer is activated here.
		if (getClass () == ApoxeeInitListener.class)
			mono.android.TypeManager.Activate ("TcWallet.Droid.ApoxeeInitListener, TcWallet.Android", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onInitCompleted (boolean success, java.lang.Exception exception)
	{
		n_onInitCompleted (success, exception);
	}

	private native void n_onInitCompleted (boolean success, java.lang.Exception exception);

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
