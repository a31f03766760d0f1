/*
 * Forwards the Java EventListener callbacks for events and exceptions to a managed .NET
 * implementation through private native methods. The static block registers both native entries
 * once when the class loads, so they are bound before any constructor runs and activates the
 * managed peer. refList then holds any Java objects that the peer must keep reachable.
 */
package mono.com.melrerel.internal.eventbus;

public class EventListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.melrerel.internal.eventbus.EventListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Two entries, one per callback. Here (Ljava/lang/String;Ljava/lang/Object;)V is the JNI
		// form of a method taking String and Object and returning void.
		__md_methods = 
			"n_onEvent:(Ljava/lang/String;Ljava/lang/Object;)V:GetOnEvent_Ljava_lang_String_Ljava_lang_Object_Handler:Com.Melrerel.Internal.Eventbus.IEventListenerInvoker, MappAndroidSDKBinding\n" +
			"n_onException:(Ljava/lang/String;Ljava/lang/Exception;)V:GetOnException_Ljava_lang_String_Ljava_lang_Exception_Handler:Com.Melrerel.Internal.Eventbus.IEventListenerInvoker, MappAndroidSDKBinding\n" +
			"";
		mono.android.Runtime.register ("Com.Melrerel.Internal.Eventbus.IEventListenerImplementor, MappAndroidSDKBinding", EventListenerImplementor.class, __md_methods);
	}

	public EventListenerImplementor ()
	{
		super ();
		if (getClass () == EventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Melrerel.Internal.Eventbus.IEventListenerImplementor, MappAndroidSDKBinding", "", this, new java.lang.Object[] {  });
	}


	public void onEvent (java.lang.String p0, java.lang.Object p1)
	{
		n_onEvent (p0, p1);
	}

	private native void n_onEvent (java.lang.String p0, java.lang.Object p1);


	/**
	 * The exception passes through as given; nothing is caught or wrapped on the Java side.
	 */
	public void onException (java.lang.String p0, java.lang.Exception p1)
	{
		n_onException (p0, p1);
	}

	private native void n_onException (java.lang.String p0, java.lang.Exception p1);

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
