/*
 * Exposes the form lifecycle callbacks of MDFormListener to a managed .NET implementation. Each
 * public method forwards its arguments unchanged to a private native counterpart. The static block
 * registers all of them with the runtime when the class loads, which happens before any
 * constructor activates the managed peer. Every callback takes a leading long, String and
 * FormTriggerType, and the blocked-URL callback adds a trailing String. refList holds Java objects
 * the managed peer adds, so they stay reachable while this object does.
 */
package mono.com.zalbetia.digital.mobilesdk;

public class MDFormListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.zalbetia.digital.mobilesdk.MDFormListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Five entries, one per native method. A change to any callback's parameters must be
		// mirrored in its JNI signature here: J, Ljava/lang/String; and the FormTriggerType class
		// descriptor for the three shared parameters.
		__md_methods = 
			"n_onFormClosed:(JLjava/lang/String;Lcom/zalbetia/digital/mobilesdk/FormTriggerType;)V:GetOnFormClosed_JLjava_lang_String_Lcom_zalbetia_digital_mobilesdk_FormTriggerType_Handler:Com.Zalbetia.Digital.Mobilesdk.IMDFormListenerInvoker, ZalbetiaSdkBinding\n" +
			"n_onFormDismissed:(JLjava/lang/String;Lcom/zalbetia/digital/mobilesdk/FormTriggerType;)V:GetOnFormDismissed_JLjava_lang_String_Lcom_zalbetia_digital_mobilesdk_FormTriggerType_Handler:Com.Zalbetia.Digital.Mobilesdk.IMDFormListenerInvoker, ZalbetiaSdkBinding\n" +
			"n_onFormDisplayed:(JLjava/lang/String;Lcom/zalbetia/digital/mobilesdk/FormTriggerType;)V:GetOnFormDisplayed_JLjava_lang_String_Lcom_zalbetia_digital_mobilesdk_FormTriggerType_Handler:Com.Zalbetia.Digital.Mobilesdk.IMDFormListenerInvoker, ZalbetiaSdkBinding\n" +
			"n_onFormExternalUrlBlocked:(JLjava/lang/String;Lcom/zalbetia/digital/mobilesdk/FormTriggerType;Ljava/lang/String;)V:GetOnFormExternalUrlBlocked_JLjava_lang_String_Lcom_zalbetia_digital_mobilesdk_FormTriggerType_Ljava_lang_String_Handler:Com.Zalbetia.Digital.Mobilesdk.IMDFormListenerInvoker, ZalbetiaSdkBinding\n" +
			"n_onFormSubmitted:(JLjava/lang/String;Lcom/zalbetia/digital/mobilesdk/FormTriggerType;)V:GetOnFormSubmitted_JLjava_lang_String_Lcom_zalbetia_digital_mobilesdk_FormTriggerType_Handler:Com.Zalbetia.Digital.Mobilesdk.IMDFormListenerInvoker, ZalbetiaSdkBinding\n" +
			"";
		// register reads __md_methods, so the assignment above must come first.
		mono.android.Runtime.register ("Com.Zalbetia.Digital.Mobilesdk.IMDFormListenerImplementor, ZalbetiaSdkBinding", MDFormListenerImplementor.class, __md_methods);
	}

	public MDFormListenerImplementor ()
	{
		super ();
		// Only exactly this class activates here; a subclass instance skips the call.
		if (getClass () == MDFormListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Zalbetia.Digital.Mobilesdk.IMDFormListenerImplementor, ZalbetiaSdkBinding", "", this, new java.lang.Object[] {  });
	}


	public void onFormClosed (long p0, java.lang.String p1, com.zalbetia.digital.mobilesdk.FormTriggerType p2)
	{
		n_onFormClosed (p0, p1, p2);
	}

	private native void n_onFormClosed (long p0, java.lang.String p1, com.zalbetia.digital.mobilesdk.FormTriggerType p2);


	public void onFormDismissed (long p0, java.lang.String p1, com.zalbetia.digital.mobilesdk.FormTriggerType p2)
	{
		n_onFormDismissed (p0, p1, p2);
	}

	private native void n_onFormDismissed (long p0, java.lang.String p1, com.zalbetia.digital.mobilesdk.FormTriggerType p2);


	public void onFormDisplayed (long p0, java.lang.String p1, com.zalbetia.digital.mobilesdk.FormTriggerType p2)
	{
		n_onFormDisplayed (p0, p1, p2);
	}

	private native void n_onFormDisplayed (long p0, java.lang.String p1, com.zalbetia.digital.mobilesdk.FormTriggerType p2);


	/**
	 * The only form callback with a fourth parameter. Its trailing String is also the fourth item
	 * in the registered signature, so the two must change together.
	 */
	public void onFormExternalUrlBlocked (long p0, java.lang.String p1, com.zalbetia.digital.mobilesdk.FormTriggerType p2, java.lang.String p3)
	{
		n_onFormExternalUrlBlocked (p0, p1, p2, p3);
	}

	private native void n_onFormExternalUrlBlocked (long p0, java.lang.String p1, com.zalbetia.digital.mobilesdk.FormTriggerType p2, java.lang.String p3);


	public void onFormSubmitted (long p0, java.lang.String p1, com.zalbetia.digital.mobilesdk.FormTriggerType p2)
	{
		n_onFormSubmitted (p0, p1, p2);
	}

	private native void n_onFormSubmitted (long p0, java.lang.String p1, com.zalbetia.digital.mobilesdk.FormTriggerType p2);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the held references without discarding the list; this does nothing if no reference
	 * was ever added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
