// Stand-in for the Xamarin.Android runtime's mono.android.Runtime: register(...) ties a Java
// peer class to its managed type. Here it only records each registration, to be read back.
package mono.android;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Runtime {

    private record Registration(Class<?> javaClass, String methods) {
    }

    private static final Map<String, Registration> registrations = new ConcurrentHashMap<>();

    private Runtime() {
    }

    public static void register(String managedType, Class<?> javaClass, String methods) {
        registrations.put(managedType, new Registration(javaClass, methods));
    }

    /** The Java class registered for the managed type, or null if none was. */
    public static Class<?> registeredClass(String managedType) {
        Registration registration = registrations.get(managedType);
        return registration == null ? null : registration.javaClass();
    }

    /** The methods string registered for the managed type, or null if none was. */
    public static String registeredMethods(String managedType) {
        Registration registration = registrations.get(managedType);
        return registration == null ? null : registration.methods();
    }
}
