/*
 * Builds one registration from a builder that wraps a fresh anonymous nj0 instance.
 */
package unnamed;

public final class ApiRegistry {
    public static on<?> createRegistration() {
        nj0 instance = new nj0() {
        };
        on.b builder = on.c(nj0.class);
        builder.e = 1;
        builder.f = new nn(instance, 0);
        return builder.b();
    }
}
