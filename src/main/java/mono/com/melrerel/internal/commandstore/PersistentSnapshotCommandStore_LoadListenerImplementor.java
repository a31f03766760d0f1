/*
 * Bridges the Java LoadListener callback to a managed .NET peer. Loading the class registers the
 * native method table, and construction activates the managed object. After that,
 * onPersistedStateLoadingFinished hands its argument unchanged to a native method that the managed
 * side implements.
 */
package mono.com.melrerel.internal.commandstore;

public class PersistentSnapshotCommandStore_LoadListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.melrerel.internal.commandstore.PersistentSnapshotCommandStore.LoadListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry reads native name, JNI signature, handler getter and managed invoker type,
		// separated by colons and ended by a newline. The field must be assigned before register
		// reads it below.
		__md_methods = 
			"n_onPersistedStateLoadingFinished:(Ljava/lang/Object;)V:GetOnPersistedStateLoadingFinished_Ljava_lang_Object_Handler:Melrerel.Internal.Commandstore.PersistentSnapshotCommandStore/ILoadListenerInvoker, MappAndroidSDKBinding\n" +
			"";
		mono.android.Runtime.register ("Melrerel.Internal.Commandstore.PersistentSnapshotCommandStore+ILoadListenerImplementor, MappAndroidSDKBinding", PersistentSnapshotCommandStore_LoadListenerImplementor.class, __md_methods);
	}

	public PersistentSnapshotCommandStore_LoadListenerImplementor ()
	{
		super ();
		// Only an instance of exactly this class activates its managed peer here, with an empty
		// constructor signature and no arguments; a subclass fails this test and skips the call.
		if (getClass () == PersistentSnapshotCommandStore_LoadListenerImplementor.class)
			mono.android.TypeManager.Activate ("Melrerel.Internal.Commandstore.PersistentSnapshotCommandStore+ILoadListenerImplementor, MappAndroidSDKBinding", "", this, new java.lang.Object[] {  });
	}


	public void onPersistedStateLoadingFinished (java.lang.Object p0)
	{
		n_onPersistedStateLoadingFinished (p0);
	}

	private native void n_onPersistedStateLoadingFinished (java.lang.Object p0);

	/**
	 * Created lazily on the first add; it keeps strong references to added objects, duplicates
	 * included, until cleared.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
