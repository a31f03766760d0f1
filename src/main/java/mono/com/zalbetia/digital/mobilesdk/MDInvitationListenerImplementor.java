/*
 * Connects an invitation listener interface in Java to managed .NET code through the Mono Android
 * runtime. Each callback forwards its arguments to a private native method whose managed handler
 * is named in the registration string. The static block registers the class when the class
 * initializes, and the constructor then creates the managed peer. refList holds the objects the
 * peer adds.
 */
package mono.com.zalbetia.digital.mobilesdk;

public class MDInvitationListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.zalbetia.digital.mobilesdk.MDInvitationListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry gives the native method name, the JNI signature, the handler getter, and the
		// invoker type with its assembly. An empty string ends the list.
		__md_methods = 
			"n_onInvitationAccepted:(JLjava/lang/String;)V:GetOnInvitationAccepted_JLjava_lang_String_Handler:Com.Zalbetia.Digital.Mobilesdk.IMDInvitationListenerInvoker, ZalbetiaSdkBinding\n" +
			"n_onInvitationDeclined:(JLjava/lang/String;)V:GetOnInvitationDeclined_JLjava_lang_String_Handler:Com.Zalbetia.Digital.Mobilesdk.IMDInvitationListenerInvoker, ZalbetiaSdkBinding\n" +
			"n_onInvitationDeferred:(JLjava/lang/String;Ljava/lang/String;)V:GetOnInvitationDeferred_JLjava_lang_String_Ljava_lang_String_Handler:Com.Zalbetia.Digital.Mobilesdk.IMDInvitationListenerInvoker, ZalbetiaSdkBinding\n" +
			"n_onInvitationDisplayed:(JLjava/lang/String;)V:GetOnInvitationDisplayed_JLjava_lang_String_Handler:Com.Zalbetia.Digital.Mobilesdk.IMDInvitationListenerInvoker, ZalbetiaSdkBinding\n" +
			"";
		mono.android.Runtime.register ("Com.Zalbetia.Digital.Mobilesdk.IMDInvitationListenerImplementor, ZalbetiaSdkBinding", MDInvitationListenerImplementor.class, __md_methods);
	}
	
	
	public MDInvitationListenerImplementor ()
	{
		super ();
		if (getClass () == MDInvitationListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Zalbetia.Digital.Mobilesdk.IMDInvitationListenerImplementor, ZalbetiaSdkBinding", "", this, new java.lang.Object[] {  });
		}
	}
	
	public void onInvitationAccepted (long p0, java.lang.String p1)
	{
		n_onInvitationAccepted (p0, p1);
	}
	
	private native void n_onInvitationAccepted (long p0, java.lang.String p1);
	
	
	public void onInvitationDeclined (long p0, java.lang.String p1)
	{
		n_onInvitationDeclined (p0, p1);
	}
	
	private native void n_onInvitationDeclined (long p0, java.lang.String p1);
	
	
	/**
	 * Only the deferred callback carries a second String, in line with its registered signature.
	 */
	public void onInvitationDeferred (long p0, java.lang.String p1, java.lang.String p2)
	{
		n_onInvitationDeferred (p0, p1, p2);
	}
	
	private native void n_onInvitationDeferred (long p0, java.lang.String p1, java.lang.String p2);
	
	
	public void onInvitationDisplayed (long p0, java.lang.String p1)
	{
		n_onInvitationDisplayed (p0, p1);
	}
	
	private native void n_onInvitationDisplayed (long p0, java.lang.String p1);
	
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	
	/**
	 * Clearing empties the list but keeps it. The call does nothing if no reference was ever
	 * added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
