/*
 * Passes each WebView that the com.tealium library reports as created on to native code through
 * onWebViewCreated. Unlike the dispatch listeners, this class implements MainListener rather than
 * BackgroundListener. Registration and peer activation follow the same static-block and
 * constructor pattern.
 */
package valtevio;

public class NativeWebViewCreatedListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.tealium.internal.listeners.WebViewCreatedListener,
		com.tealium.internal.listeners.MainListener,
		java.util.EventListener
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onWebViewCreated:(Landroid/webkit/WebView;)V:GetOnWebViewCreated_Landroid_webkit_WebView_Handler:Com.Tealium.Internal.Listeners.IWebViewCreatedListenerInvoker, Tealium.Platform.Droid\n" +
			"";
		mono.android.Runtime.register ("Tealium.Droid.NativeWebViewCreatedListener, Tealium.Droid", NativeWebViewCreatedListener.class, __md_methods);
	}


	public NativeWebViewCreatedListener ()
	{
		super ();
		// Activate is called with an empty constructor signature and an empty argument array,
		// matching this no-argument constructor.
		if (getClass () == NativeWebViewCreatedListener.class)
			mono.android.TypeManager.Activate ("Tealium.Droid.NativeWebViewCreatedListener, Tealium.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onWebViewCreated (android.webkit.WebView view)
	{
		// The WebView reference is passed on as it is; no null check is made before the native
		// call.
		n_onWebViewCreated (view);
	}

	private native void n_onWebViewCreated (android.webkit.WebView view);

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
