/*
 * Receives in-app inbox callbacks from the com.melrerel SDK and passes them to a managed peer. The
 * static block registers two native methods with the Mono runtime, and the no-argument constructor
 * activates the managed type. Each callback forwards its argument unchanged to its native
 * counterpart: one callback carries a single APXInboxMessage, the other a whole List.
 */
package cymera;

public class InboxManagerAndroid
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.melrerel.internal.inapp.model.InAppInboxCallback.onInAppInboxMessagesReceived
{

	public static final String __md_methods;
	static {
		// Each entry is one newline-ended line of colon-separated fields: the native method name,
		// its JNI signature, the handler getter and the invoker type. The trailing empty string
		// only closes the concatenation.
		__md_methods = 
			"n_onInAppInboxMessage:(Lcom/melrerel/internal/inapp/model/APXInboxMessage;)V:GetOnInAppInboxMessage_Lcom_melrerel_internal_inapp_model_APXInboxMessage_Handler:Com.Melrerel.Internal.Inapp.Model.InAppInboxCallback/IOnInAppInboxMessagesReceivedInvoker, MappAndroidSDKBinding\n" +
			"n_onInAppInboxMessages:(Ljava/util/List;)V:GetOnInAppInboxMessages_Ljava_util_List_Handler:Com.Melrerel.Internal.Inapp.Model.InAppInboxCallback/IOnInAppInboxMessagesReceivedInvoker, MappAndroidSDKBinding\n" +
			"";
		mono.android.Runtime.register ("TcWallet.Droid.InboxManagerAndroid, TcWallet.Android", InboxManagerAndroid.class, __md_methods);
	}


	public InboxManagerAndroid ()
	{
		super ();
		if (getClass () == InboxManagerAndroid.class)
			mono.android.TypeManager.Activate ("TcWallet.Droid.InboxManagerAndroid, TcWallet.Android", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onInAppInboxMessage (com.melrerel.internal.inapp.model.APXInboxMessage message)
	{
		n_onInAppInboxMessage (message);
	}

	private native void n_onInAppInboxMessage (com.melrerel.internal.inapp.model.APXInboxMessage message);


	@Override
	public void onInAppInboxMessages (java.util.List messages)
	{
		n_onInAppInboxMessages (messages);
	}

	private native void n_onInAppInboxMessages (java.util.List messages);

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
