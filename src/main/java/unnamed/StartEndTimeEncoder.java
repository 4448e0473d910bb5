/*
 * Encodes a TimeWindow into an EncoderContext as two tagged fields: startMs with tag 1 and endMs
 * with tag 2. The field descriptors are built once in the static initializer and shared by the
 * singleton INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StartEndTimeEncoder implements ValueEncoder {
    public static final StartEndTimeEncoder INSTANCE = new StartEndTimeEncoder();
    public static final EncodedField startMsField;
    public static final EncodedField endMsField;

    static {
        HashMap hashMap = StringBuilderHelper.annotationMap(FieldTag.class, new FieldTagValue(1));
        startMsField = new EncodedField("startMs", StringBuilderHelper.copyOf(hashMap), null);
        HashMap hashMap2 = StringBuilderHelper.annotationMap(FieldTag.class, new FieldTagValue(2));
        endMsField = new EncodedField("endMs", StringBuilderHelper.copyOf(hashMap2), null);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so obj must be a TimeWindow and obj2 an
        // EncoderContext, or a ClassCastException is thrown.
        TimeWindow timeWindow = (TimeWindow) obj;
        EncoderContext context = (EncoderContext) obj2;
        context.add(startMsField, timeWindow.startMs);
        context.add(endMsField, timeWindow.endMs);
    }
}
