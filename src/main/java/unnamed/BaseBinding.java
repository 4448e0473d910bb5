package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings whose layouts have no expressions: nothing is bound, so a rebind only marks
 * the binding done.
 */
public abstract class BaseBinding extends ViewDataBinding {
   private long mDirtyFlags = -1;

   public BaseBinding(Object bindingComponent, View root) {
      // The 0 is the local field count passed to ViewDataBinding, so no observable fields are
      // tracked here.
      super(bindingComponent, root, 0);
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return mDirtyFlags != 0;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing observable is bound.
      return false;
   }

   @Override
   protected void executeBindings() {
      // No expressions: marking the bindings done is all there is to do.
      synchronized (this) {
         mDirtyFlags = 0;
      }
   }
}
