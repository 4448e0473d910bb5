package unnamed;

import libcore.io.Memory;

public final class MemoryConstants {

    public static final int DEFAULT_OFFSET;

    static {
        DEFAULT_OFFSET = 0;
        // Resolves libcore's Memory class when this class is initialised
        Class<Memory> memoryClass = Memory.class;
    }
}
