// A stand-in for the obfuscated component registry o9.a_2 (its library is unknown): keeps the class
// the app registers as its component set.
package o9;

public final class a_2 {
    private static Class<?> registry;

    private a_2() {
    }

    public static void b(Class<?> componentRegistry) {
        registry = componentRegistry;
    }
}
