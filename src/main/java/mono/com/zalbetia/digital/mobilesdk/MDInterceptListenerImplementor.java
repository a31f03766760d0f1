/*
 * Forwards the intercept callbacks of MDInterceptListener to a managed .NET implementation, each
 * through a private native method that receives the arguments unchanged. Loading the class
 * registers all four native entries, and constructing exactly this class then activates the
 * managed peer. The callbacks share a leading long and String and an MDEngagementType.
 * onInterceptDeferred places an extra String before the MDEngagementType. refList holds references
 * the managed peer adds until monodroidClearReferences empties it.
 */
package mono.com.zalbetia.digital.mobilesdk;

public class MDInterceptListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.zalbetia.digital.mobilesdk.MDInterceptListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The deferred entry's signature puts a second Ljava/lang/String; before the
		// MDEngagementType descriptor, unlike the other three entries. Each signature must match
		// its Java method exactly for the native binding to resolve.
		__md_methods = 
			"n_onInterceptAccepted:(JLjava/lang/String;Lcom/zalbetia/digital/mobilesdk/MDEngagementType;)V:GetOnInterceptAccepted_JLjava_lang_String_Lcom_zalbetia_digital_mobilesdk_MDEngagementType_Handler:Com.Zalbetia.Digital.Mobilesdk.IMDInterceptListenerInvoker, ZalbetiaSdkBinding\n" +
			"n_onInterceptDeclined:(JLjava/lang/String;Lcom/zalbetia/digital/mobilesdk/MDEngagementType;)V:GetOnInterceptDeclined_JLjava_lang_String_Lcom_zalbetia_digital_mobilesdk_MDEngagementType_Handler:Com.Zalbetia.Digital.Mobilesdk.IMDInterceptListenerInvoker, ZalbetiaSdkBinding\n" +
			"n_onInterceptDeferred:(JLjava/lang/String;Ljava/lang/String;Lcom/zalbetia/digital/mobilesdk/MDEngagementType;)V:GetOnInterceptDeferred_JLjava_lang_String_Ljava_lang_String_Lcom_zalbetia_digital_mobilesdk_MDEngagementType_Handler:Com.Zalbetia.Digital.Mobilesdk.IMDInterceptListenerInvoker, ZalbetiaSdkBinding\n" +
			"n_onInterceptDisplayed:(JLjava/lang/String;Lcom/zalbetia/digital/mobilesdk/MDEngagementType;)V:GetOnInterceptDisplayed_JLjava_lang_String_Lcom_zalbetia_digital_mobilesdk_MDEngagementType_Handler:Com.Zalbetia.Digital.Mobilesdk.IMDInterceptListenerInvoker, ZalbetiaSdkBinding\n" +
			"";
		mono.android.Runtime.register ("Com.Zalbetia.Digital.Mobilesdk.IMDInterceptListenerImplementor, ZalbetiaSdkBinding", MDInterceptListenerImplementor.class, __md_methods);
	}

	public MDInterceptListenerImplementor ()
	{
		super ();
		// A subclass instance fails this test and does not activate a peer here.
		if (getClass () == MDInterceptListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Zalbetia.Digital.Mobilesdk.IMDInterceptListenerImplementor, ZalbetiaSdkBinding", "", this, new java.lang.Object[] {  });
	}


	public void onInterceptAccepted (long p0, java.lang.String p1, com.zalbetia.digital.mobilesdk.MDEngagementType p2)
	{
		n_onInterceptAccepted (p0, p1, p2);
	}

	private native void n_onInterceptAccepted (long p0, java.lang.String p1, com.zalbetia.digital.mobilesdk.MDEngagementType p2);


	public void onInterceptDeclined (long p0, java.lang.String p1, com.zalbetia.digital.mobilesdk.MDEngagementType p2)
	{
		n_onInterceptDeclined (p0, p1, p2);
	}

	private native void n_onInterceptDeclined (long p0, java.lang.String p1, com.zalbetia.digital.mobilesdk.MDEngagementType p2);


	/**
	 * Here p2 is the extra String and the engagement type shifts to p3, so the argument positions
	 * differ from the other intercept callbacks.
	 */
	public void onInterceptDeferred (long p0, java.lang.String p1, java.lang.String p2, com.zalbetia.digital.mobilesdk.MDEngagementType p3)
	{
		n_onInterceptDeferred (p0, p1, p2, p3);
	}

	private native void n_onInterceptDeferred (long p0, java.lang.String p1, java.lang.String p2, com.zalbetia.digital.mobilesdk.MDEngagementType p3);


	public void onInterceptDisplayed (long p0, java.lang.String p1, com.zalbetia.digital.mobilesdk.MDEngagementType p2)
	{
		n_onInterceptDisplayed (p0, p1, p2);
	}

	private native void n_onInterceptDisplayed (long p0, java.lang.String p1, com.zalbetia.digital.mobilesdk.MDEngagementType p2);

	/**
	 * Lazily created; it holds strong references, duplicates included, for as long as this object
	 * keeps them.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing keeps the list for later adds; this does nothing if the list was never created.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
