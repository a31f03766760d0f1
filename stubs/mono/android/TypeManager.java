// Stand-in for the Xamarin.Android runtime's mono.android.TypeManager: Activate(...) creates
// the managed object behind a Java peer. Here it only records each activation, to be read back.
package mono.android;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TypeManager {

    public record Activation(String typeName, String signature, Object instance, Object[] args) {
    }

    private static final List<Activation> activations = new CopyOnWriteArrayList<>();

    private TypeManager() {
    }

    public static void Activate(String typeName, String signature, Object instance, Object[] args) {
        activations.add(new Activation(typeName, signature, instance, args));
    }

    /** The activations so far, oldest first (a snapshot). */
    public static List<Activation> activations() {
        return List.copyOf(activations);
    }
}
