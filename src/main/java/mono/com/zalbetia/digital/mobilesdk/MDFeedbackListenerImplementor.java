/*
 * Passes each feedback submission callback (a String, a long, then a String) to a managed .NET
 * listener through one native method. That method is registered when the class loads, and the
 * constructor then activates the managed peer.
 */
package mono.com.zalbetia.digital.mobilesdk;

public class MDFeedbackListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.zalbetia.digital.mobilesdk.MDFeedbackListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// In the signature (Ljava/lang/String;JLjava/lang/String;)V, J is the JNI code for the
		// long in the middle, matching the parameter order of onFeedbackSubmitted.
		__md_methods = 
			"n_onFeedbackSubmitted:(Ljava/lang/String;JLjava/lang/String;)V:GetOnFeedbackSubmitted_Ljava_lang_String_JLjava_lang_String_Handler:Com.Zalbetia.Digital.Mobilesdk.IMDFeedbackListenerInvoker, ZalbetiaSdkBinding\n" +
			"";
		mono.android.Runtime.register ("Com.Zalbetia.Digital.Mobilesdk.IMDFeedbackListenerImplementor, ZalbetiaSdkBinding", MDFeedbackListenerImplementor.class, __md_methods);
	}

	public MDFeedbackListenerImplementor ()
	{
		super ();
		if (getClass () == MDFeedbackListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Zalbetia.Digital.Mobilesdk.IMDFeedbackListenerImplementor, ZalbetiaSdkBinding", "", this, new java.lang.Object[] {  });
	}


	public void onFeedbackSubmitted (java.lang.String p0, long p1, java.lang.String p2)
	{
		n_onFeedbackSubmitted (p0, p1, p2);
	}

	private native void n_onFeedbackSubmitted (java.lang.String p0, long p1, java.lang.String p2);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// The list is created on the first add, so an instance never given a reference allocates
		// none.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
