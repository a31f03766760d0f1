/*
 * Routes both outcomes of a persistence load to managed .NET code. onLoadFailed passes the
 * Exception and onLoadFinished the loaded Object, each unchanged, to a native method bound when
 * the class loads. Construction activates the managed peer only for this exact class, and refList
 * keeps Java references that the peer adds.
 */
package mono.com.melrerel.internal.persistence;

public class Persistence_PersistenceLoadListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.melrerel.internal.persistence.Persistence.PersistenceLoadListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each line pairs a native method with its JNI signature, the handler getter and the
		// managed invoker type. The trailing empty string only closes the concatenation.
		__md_methods = 
			"n_onLoadFailed:(Ljava/lang/Exception;)V:GetOnLoadFailed_Ljava_lang_Exception_Handler:Com.Melrerel.Internal.Persistence.IPersistencePersistenceLoadListenerInvoker, MappAndroidSDKBinding\n" +
			"n_onLoadFinished:(Ljava/lang/Object;)V:GetOnLoadFinished_Ljava_lang_Object_Handler:Com.Melrerel.Internal.Persistence.IPersistencePersistenceLoadListenerInvoker, MappAndroidSDKBinding\n" +
			"";
		mono.android.Runtime.register ("Com.Melrerel.Internal.Persistence.IPersistencePersistenceLoadListenerImplementor, MappAndroidSDKBinding", Persistence_PersistenceLoadListenerImplementor.class, __md_methods);
	}

	public Persistence_PersistenceLoadListenerImplementor ()
	{
		super ();
		if (getClass () == Persistence_PersistenceLoadListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Melrerel.Internal.Persistence.IPersistencePersistenceLoadListenerImplementor, MappAndroidSDKBinding", "", this, new java.lang.Object[] {  });
	}


	public void onLoadFailed (java.lang.Exception p0)
	{
		n_onLoadFailed (p0);
	}

	private native void n_onLoadFailed (java.lang.Exception p0);


	public void onLoadFinished (java.lang.Object p0)
	{
		n_onLoadFinished (p0);
	}

	private native void n_onLoadFinished (java.lang.Object p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing leaves the list allocated for reuse; if nothing was ever added, the list is null
	 * and nothing happens.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
