// Stand-in for Xamarin.Forms' Android EntryRenderer (Java peer crc643f46942d9dd1fff9.EntryRenderer):
// the EditText that renders a Forms Entry; here only the three View constructors.
package crc643f46942d9dd1fff9;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EntryRenderer extends EditText {

    public EntryRenderer(Context context) {
        super(context);
    }

    public EntryRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EntryRenderer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
