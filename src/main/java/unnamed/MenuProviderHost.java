/*
 * Keeps an ordered list of menu providers and fans menu callbacks out to them. Creating and
 * preparing the menu call every provider in list order. Item selection stops at the first provider
 * that claims the item. Removing a provider also drops its lifecycle entry and runs the invalidate
 * callback so the menu can be rebuilt.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuProviderHost {

  public static final class LifecycleEntry {}

  /**
   * A copy-on-write list, so each loop below walks a snapshot even if a provider is removed during
   * a callback.
   */
  public final CopyOnWriteArrayList<m21> providers;
  public final HashMap providerLifecycles;
  public final Runnable invalidateCallback;

  public final void createMenu(Menu menu, MenuInflater inflater) {
    Iterator iterator = providers.iterator();
    while (iterator.hasNext()) {
      ((m21) iterator.next()).c(menu, inflater);
    }
  }

  public final boolean onMenuItemSelected(MenuItem item) {
    Iterator iterator = providers.iterator();
    while (iterator.hasNext()) {
      if (((m21) iterator.next()).a(item)) {
        return true;
      }
    }
    return false;
  }

  public final void prepareMenu(Menu menu) {
    Iterator iterator = providers.iterator();
    while (iterator.hasNext()) {
      ((m21) iterator.next()).d(menu);
    }
  }

  public final void removeProvider(m21 provider) {
    providers.remove(provider);
    LifecycleEntry removed = (LifecycleEntry) providerLifecycles.remove(provider);
    if (removed != null) {
      throw null;
    }
    invalidateCallback.run();
  }

  public MenuProviderHost(Runnable invalidateCallback) {
    providers = new CopyOnWriteArrayList();
    providerLifecycles = new HashMap();
    this.invalidateCallback = invalidateCallback;
  }
}
