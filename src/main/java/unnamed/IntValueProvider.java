/*
 * Returns, boxed, the int produced by the zza calls on sw3.s.r.
 */
package unnamed;

public final class IntValueProvider implements ValueSupplier {
  public static final IntValueProvider INSTANCE = new IntValueProvider();

  @Override
  public final Object getIntValue() {
    oc3 config = Flags.b;
    return (int) ((tw3) sw3.s.r.zza()).zza();
  }
}
