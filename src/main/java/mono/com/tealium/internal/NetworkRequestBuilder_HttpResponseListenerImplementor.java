/*
 * Connects an HTTP response listener interface in Java to managed .NET code through the Mono
 * Android runtime. Each public callback passes its arguments unchanged to a private native method,
 * and the registration string names the managed handler behind that method. The static block
 * registers the class when the class initializes. The constructor then pairs the new object with a
 * managed peer. refList keeps the Java objects the peer adds reachable.
 */
package mono.com.tealium.internal;

public class NetworkRequestBuilder_HttpResponseListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.tealium.internal.NetworkRequestBuilder.HttpResponseListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry ends with a newline and holds four fields: the native method name, its JNI
		// signature, the managed handler getter, and the managed invoker type with its assembly.
		// An empty string closes the list.
		__md_methods = 
			"n_onHttpError:(Ljava/lang/String;Ljava/lang/Throwable;)V:GetOnHttpError_Ljava_lang_String_Ljava_lang_Throwable_Handler:Com.Tealium.Internal.NetworkRequestBuilder/IHttpResponseListenerInvoker, Tealium.Platform.Droid\n" +
			"n_onHttpResponse:(Ljava/lang/String;Ljava/lang/String;ILjava/util/Map;[B)V:GetOnHttpResponse_Ljava_lang_String_Ljava_lang_String_ILjava_util_Map_arrayBHandler:Com.Tealium.Internal.NetworkRequestBuilder/IHttpResponseListenerInvoker, Tealium.Platform.Droid\n" +
			"";
		mono.android.Runtime.register ("Com.Tealium.Internal.NetworkRequestBuilder+IHttpResponseListenerImplementor, Tealium.Platform.Droid", NetworkRequestBuilder_HttpResponseListenerImplementor.class, __md_methods);
	}
	
	
	public NetworkRequestBuilder_HttpResponseListenerImplementor ()
	{
		super ();
		// Activation runs only when the object is exactly this class, so subclass instances skip
		// this call.
		if (getClass () == NetworkRequestBuilder_HttpResponseListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Tealium.Internal.NetworkRequestBuilder+IHttpResponseListenerImplementor, Tealium.Platform.Droid", "", this, new java.lang.Object[] {  });
		}
	}
	
	public void onHttpError (java.lang.String p0, java.lang.Throwable p1)
	{
		n_onHttpError (p0, p1);
	}
	
	private native void n_onHttpError (java.lang.String p0, java.lang.Throwable p1);
	
	
	public void onHttpResponse (java.lang.String p0, java.lang.String p1, int p2, java.util.Map p3, byte[] p4)
	{
		n_onHttpResponse (p0, p1, p2, p3, p4);
	}
	
	private native void n_onHttpResponse (java.lang.String p0, java.lang.String p1, int p2, java.util.Map p3, byte[] p4);
	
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
