/*
 * Unchecked exception that adds no members of its own to RuntimeException.
 */
package unnamed;

public final class StateException extends RuntimeException {
}
