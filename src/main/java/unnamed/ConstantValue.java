/*
 * Wraps one value given at construction. getValue always returns it, and onChanged ignores every
 * update.
 */
package unnamed;

public final class ConstantValue<T> implements t91<T> {
  public final T value;

  public ConstantValue(T object) {
    ArrayHelper.z(object, "object");
    this.value = object;
  }

  @Override
  public final T getValue() {
    return this.value;
  }

  @Override
  public final void onChanged(Object t) {
    // no-op
  }
}
