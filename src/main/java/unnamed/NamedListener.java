/*
 * Contract for a listener that reports a name and receives Event objects.
 */
package unnamed;

public abstract interface NamedListener
{
  public abstract String getName();
  
  public abstract void onEvent(Event paramEvent);
}
