/*
 * Abstract activity base that extends FormsAppCompatActivity from crc643f46942d9dd1fff9 and is
 * registered with the Mono runtime under its managed type name, with an empty method table.
 * Because the class is abstract, getClass() can never equal it, so the activation call in either
 * constructor does not run. Only concrete subclasses construct instances.
 */
package velrano;

public abstract class EdenredFormsAppCompatActivity
	extends crc643f46942d9dd1fff9.FormsAppCompatActivity
	implements
		mono.android.IGCUserPeer
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Edenred.Forms.Android.EdenredFormsAppCompatActivity, Edenred.Forms.Android", EdenredFormsAppCompatActivity.class, __md_methods);
	}


	public EdenredFormsAppCompatActivity ()
	{
		super ();
		if (getClass () == EdenredFormsAppCompatActivity.class)
			mono.android.TypeManager.Activate ("Edenred.Forms.Android.EdenredFormsAppCompatActivity, Edenred.Forms.Android", "", this, new java.lang.Object[] {  });
	}

	/**
	 * Passes contentLayoutId through to the superclass constructor unchanged.
	 */
	public EdenredFormsAppCompatActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == EdenredFormsAppCompatActivity.class)
			mono.android.TypeManager.Activate ("Edenred.Forms.Android.EdenredFormsAppCompatActivity, Edenred.Forms.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
