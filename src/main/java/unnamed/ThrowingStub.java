/*
 * Implements getDefaultInstance, isInitialized and getSerializedSize from MessageInfo, and each
 * one throws instead of returning a value.
 */
package unnamed;

public final class ThrowingStub implements MessageInfo {
    @Override
    public final MessageInstance getDefaultInstance() {
        throw null;
    }

    @Override
    public final boolean isInitialized() {
        throw null;
    }

    @Override
    public final int getSerializedSize() {
        throw null;
    }
}
