/*
 * Extends the EntryRenderer from crc643f46942d9dd1fff9 and declares no methods of its own apart
 * from reference keeping. Its registered method table is empty, so all other behaviour comes from
 * the superclass and the managed peer. Each of the three constructors passes its arguments to the
 * superclass and then activates the managed type with matching parameter types.
 */
package velrano;

public class BorderlessEntryRenderer
	extends crc643f46942d9dd1fff9.EntryRenderer
	implements
		mono.android.IGCUserPeer
{

	public static final String __md_methods;
	static {
		// Empty because no method is overridden here; registration still maps the class to its
		// managed type name.
		__md_methods = 
			"";
		mono.android.Runtime.register ("Edenred.Forms.Android.BorderlessEntryRenderer, Edenred.Forms.Android", BorderlessEntryRenderer.class, __md_methods);
	}


	public BorderlessEntryRenderer (android.content.Context context)
	{
		super (context);
		if (getClass () == BorderlessEntryRenderer.class)
			mono.android.TypeManager.Activate ("Edenred.Forms.Android.BorderlessEntryRenderer, Edenred.Forms.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}

	public BorderlessEntryRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == BorderlessEntryRenderer.class)
			mono.android.TypeManager.Activate ("Edenred.Forms.Android.BorderlessEntryRenderer, Edenred.Forms.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}

	public BorderlessEntryRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		// Parameter types are listed colon-separated in argument order. defStyleAttr is boxed into
		// the Object array as an Integer, matching System.Int32.
		if (getClass () == BorderlessEntryRenderer.class)
			mono.android.TypeManager.Activate ("Edenred.Forms.Android.BorderlessEntryRenderer, Edenred.Forms.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}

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
