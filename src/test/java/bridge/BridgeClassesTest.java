/*
 * Checks that constructing each Java bridge class registers that class under a managed type name
 * and records exactly one TypeManager activation carrying the constructor arguments. assertBridged
 * compares the class registered for the name, then filters all recorded activations down to those
 * whose instance is the new object. An anonymous subclass of the activity bridge must record no
 * activation even though its base type is registered. Constructing the app class must make it the
 * MonoPackageManager context.
 */
package bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import mono.MonoPackageManager;
import mono.android.Runtime;
import mono.android.TypeManager;

@RunWith(RobolectricTestRunner.class)
public class BridgeClassesTest {

    /**
     * Identity comparison, not equals, so only activations of this exact object count, even when
     * other objects of the same type were built earlier.
     */
    private static List<TypeManager.Activation> activationsOf(Object bridge) {
        return TypeManager.activations().stream().filter(a -> a.instance() == bridge).collect(Collectors.toList());
    }

    private static void assertBridged(Object bridge, String managedType, Object... args) {
        assertSame(bridge.getClass(), Runtime.registeredClass(managedType));
        List<TypeManager.Activation> activations = activationsOf(bridge);
        assertEquals(1, activations.size());
        assertEquals(managedType, activations.get(0).typeName());
        assertArrayEquals(args, activations.get(0).args());
    }

    @Test
    public void constructingABridgeRegistersAndActivatesItsManagedPeer() {
        Context context = RuntimeEnvironment.getApplication();
        assertBridged(new cymera.ApoxeeInitListener(), "TcWallet.Droid.ApoxeeInitListener, TcWallet.Android");
        assertBridged(new mono.com.melrerel.internal.eventbus.EventListenerImplementor(),
                "Com.Melrerel.Internal.Eventbus.IEventListenerImplementor, MappAndroidSDKBinding");
        assertBridged(new valtevio.RemoteCommandDroid("open", "opens a page"),
                "Tealium.Droid.RemoteCommandDroid, Tealium.Droid", "open", "opens a page");
        assertBridged(new valtevio.NativeDispatchValidator(), "Tealium.Droid.NativeDispatchValidator, Tealium.Droid");
        assertBridged(new velrano.BorderlessEntryRenderer(context),
                "Edenred.Forms.Android.BorderlessEntryRenderer, Edenred.Forms.Android", context);

        // Only the base type is registered, and the assertion below expects no activation for an
        // instance whose runtime class is an anonymous subclass.
        velrano.EdenredFormsAppCompatActivity page = new velrano.EdenredFormsAppCompatActivity() { };
        assertSame(velrano.EdenredFormsAppCompatActivity.class,
                Runtime.registeredClass("Edenred.Forms.Android.EdenredFormsAppCompatActivity, Edenred.Forms.Android"));
        assertTrue("a managed subclass activates itself", activationsOf(page).isEmpty());

        cymera.TcWalletApp app = new cymera.TcWalletApp();
        assertSame(app, MonoPackageManager.getContext());
    }
}
