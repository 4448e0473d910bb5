/*
 * Message with one repeated ItemMessage field, built around a shared default instance registered
 * in the static block; dispatch answers numbered operation requests, and addItem appends through
 * copy-on-write.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage extends LiteMessage implements MessageView {
    private static final ItemListMessage DEFAULT_INSTANCE;

    static {
        ItemListMessage defaultInstance = new ItemListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ItemListMessage.class, defaultInstance);
    }

    private MessageList items = MessageArrayList.EMPTY;

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * items starts as the shared MessageArrayList.EMPTY, so a list that is not modifiable is
     * swapped for a mutable copy before the add.
     */
    public static void addItem(ItemListMessage builder, ItemMessage value) {
        MessageList currentItems = builder.items;
        if (!currentItems.isModifiable()) {
            builder.items = LiteMessage.mutableCopy(currentItems);
        }
        builder.items.add(value);
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int operationType) {
        // Codes are shifted down by one: for example operationType 4 gives ordinal 3 and a new
        // ItemListMessage, 5 gives a new builder, 6 the default instance, and unknown codes return
        // null.
        int ordinal = operationType - 1;
        if (ordinal == 0) return (byte) 1;
        if (ordinal == 2) {

            Object[] objArr = {"", ItemMessage.class};
            ItemListMessage defaultInstance = DEFAULT_INSTANCE;

            return new MessageSchemaInfo(defaultInstance, "", objArr);
        }
        if (ordinal == 3) return new ItemListMessage();
        if (ordinal == 4) return new ItemListBuilder(null);
        if (ordinal != 5) return null;
        return DEFAULT_INSTANCE;
    }

    public final ItemMessage getFirstItem() {
        return (ItemMessage) items.get(0);
    }

    public final List getItemsList() {
        return items;
    }
}
