// Stand-in for Xamarin.Forms' Android FormsAppCompatActivity (Java peer
// crc643f46942d9dd1fff9.FormsAppCompatActivity): an abstract Activity with its two constructors.
package crc643f46942d9dd1fff9;

import android.app.Activity;

public abstract class FormsAppCompatActivity extends Activity {

    private final int contentLayoutId;

    public FormsAppCompatActivity() {
        this(0);
    }

    public FormsAppCompatActivity(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }
}
