/*
 * Abstract base that adds nothing to ModelSupport; subclasses inherit it unchanged.
 */
package unnamed;

public abstract class BaseModel extends ModelSupport {
}
