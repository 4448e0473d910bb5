/*
 * Subclass of u8 that declares no members of its own.
 */
package unnamed;

public class FallbackContainer extends u8 {

}
