package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
   public BaseBinding(Object bindingComponent, View root) {
      // The 0 is the local field count passed to ViewDataBinding, so no observable fields are
      // tracked here.
      super(bindingComponent, root, 0);
   }
}
