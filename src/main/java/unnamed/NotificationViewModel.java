/*
 * Subclass of MasjidViewModel that adds nothing and inherits all behavior unchanged.
 */
package unnamed;

public final class NotificationViewModel extends MasjidViewModel {
}
