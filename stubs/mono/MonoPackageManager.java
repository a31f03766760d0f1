// Stand-in for the Xamarin.Android runtime's mono.MonoPackageManager: setContext(...) hands the
// application context to the runtime. Here it only keeps the context, to be read back.
package mono;

import android.content.Context;

public final class MonoPackageManager {

    private static volatile Context context;

    private MonoPackageManager() {
    }

    public static void setContext(Context context) {
        MonoPackageManager.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
