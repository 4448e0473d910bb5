/*
 * Adds a NONE constant with the value zero to what BaseConstants already provides.
 */
package unnamed;

public final class ConstantsHolder extends BaseConstants {

    public static final int NONE = 0;

}
