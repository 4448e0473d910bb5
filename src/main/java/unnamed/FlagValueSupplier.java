/*
 * Singleton supplier that returns the registry's current flag value, narrowed to int and boxed.
 */
package unnamed;

public final class FlagValueSupplier implements ValueSupplier {
   public static final FlagValueSupplier INSTANCE = new FlagValueSupplier();

   @Override
   public final Object get() {
      FlagsConfig config = Flags.config;
      return (int) FlagRegistry.INSTANCE.current().value();
   }
}
