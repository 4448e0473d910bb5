/*
 * Reports a watch's elapsed time from the state and start and stop times kept in public fields,
 * and formats it as hours, minutes, seconds and milliseconds. elapsedTime picks the end of the
 * interval from state. toString splits a fixed H:mm:ss.SSS pattern into tokens, divides the
 * elapsed milliseconds into the units that pattern uses, then writes each token zero-padded.
 */
package unnamed;

import java.util.ArrayList;

public final class StopWatch {

    /**
     * 0 means not started, 1 running, and 2 or 3 stopped; elapsedTime throws on any other value.
     */
    public int state = 0;

    public StopWatch() {
    }


    /**
     * In state 1 this is subtracted from System.currentTimeMillis, so it must be on that clock; -1
     * means not yet recorded.
     */
    public long startTime = -1L;

    /**
     * Read only in states 2 and 3.
     */
    public long stopTime = -1L;


    /**
     * Returns how long the watch has run, in milliseconds.
     */
    public final long elapsedTime() {
        long elapsed;
        // 2 and 3 measure up to the recorded stop time, 1 up to now, 0 has not started
        switch (state) {
            case 2:
            case 3:
                elapsed = stopTime - startTime;
                break;
            case 0:
                elapsed = 0L;
                break;
            case 1:
                elapsed = System.currentTimeMillis() - startTime;
                break;
            default:
                throw new RuntimeException("Illegal running state has occured. ");
        }
        return elapsed;
    }

    @Override
    public final String toString() {
        long millis = elapsedTime();
        // Split the pattern into runs of the same letter and literal text
        char[] pattern = "H:mm:ss.SSS".toCharArray();
        ArrayList list = new ArrayList<>(pattern.length);
        int length = pattern.length;
        int index = 0;
        boolean inLiteral = false;
        StringBuffer buffer = null;
        Token previous = null;
        while (true) {
            // Each pass starts as "y"; a 'y' character matches none of the branches below and so
            // keeps that value.
            String value = "y";
            if (index >= length) {
                break;
            }
            char c = pattern[index];
            // Inside quotes, every character except a quote is copied as text.
            if (inLiteral && c != '\'') {
                buffer.append(c);
            } else {
                if (c != '\'') {
                    if (c == 'H') {
                        value = "H";
                    } else if (c == 'M') {
                        value = "M";
                    } else if (c == 'S') {
                        value = "S";
                    } else if (c == 'd') {
                        value = "d";
                    } else if (c == 'm') {
                        value = "m";
                    } else if (c == 's') {
                        value = "s";
                    } else if (c != 'y') {
                        // Any other character joins the current text run, opening a new text token
                        // if the last token was a field.
                        if (buffer == null) {
                            buffer = new StringBuffer();
                            list.add(new Token(buffer));
                        }
                        buffer.append(c);
                        value = null;
                    }
                } else {
                    // A quote closes an open literal or opens a new text token, so two quotes in a
                    // row add an empty literal.
                    if (inLiteral) {
                        inLiteral = false;
                        buffer = null;
                    } else {
                        buffer = new StringBuffer();
                        list.add(new Token(buffer));
                        inLiteral = true;
                    }
                    value = null;
                }
                if (value != null) {
                    // Identity comparison works because every value is one of the string literals
                    // above, and equal literals share one instance. Repeated letters such as "mm"
                    // collapse into one token whose count is the padding width.
                    if (previous != null && previous.value == value) {
                        previous.count++;
                    } else {
                        previous = new Token(value);
                        list.add(previous);
                    }
                    // A field ends any text run, so later text starts a new token.
                    buffer = null;
                }
            }
            index++;
        }
        Token[] tokens = (Token[]) list.toArray(new Token[list.size()]);

        int days;
        // Units are taken from largest to smallest: each unit present in the pattern takes its
        // whole part and leaves the rest. This pattern has no 'd', so hours absorb full days;
        // 90,000,000 ms gives 25 hours.
        if (Token.contains(tokens, "d")) {
            days = (int) (millis / 86400000L);
            millis -= days * 86400000L;
        } else {
            days = 0;
        }
        int hours;
        if (Token.contains(tokens, "H")) {
            hours = (int) (millis / 3600000L);
            millis -= hours * 3600000L;
        } else {
            hours = 0;
        }
        int minutes;
        if (Token.contains(tokens, "m")) {
            minutes = (int) (millis / 60000L);
            millis -= minutes * 60000L;
        } else {
            minutes = 0;
        }
        int seconds;
        if (Token.contains(tokens, "s")) {
            seconds = (int) (millis / 1000L);
            millis -= seconds * 1000L;
        } else {
            seconds = 0;
        }
        int milliseconds;
        if (Token.contains(tokens, "S")) {
            milliseconds = (int) millis;
        } else {
            milliseconds = 0;
        }

        TextBuilder builder = new TextBuilder();
        boolean lastOutputSeconds = false;
        // For example, 3,723,456 ms yields 1 hour, 2 minutes, 3 seconds and 456 ms, printed as
        // 1:02:03.456.
        for (Token token : tokens) {
            Object value = token.value;
            int count = token.count;
            if (value instanceof StringBuffer) {
                builder.append(value.toString());
            } else {
                // Year and month fields always print as zeros.
                if (value == "y") {
                    builder.append(StringPadding.leftPad(Integer.toString(0), count, '0'));
                } else if (value == "M") {
                    builder.append(StringPadding.leftPad(Integer.toString(0), count, '0'));
                } else if (value == "d") {
                    builder.append(StringPadding.leftPad(Integer.toString(days), count, '0'));
                } else if (value == "H") {
                    builder.append(StringPadding.leftPad(Integer.toString(hours), count, '0'));
                } else if (value == "m") {
                    builder.append(StringPadding.leftPad(Integer.toString(minutes), count, '0'));
                } else {
                    if (value == "s") {
                        builder.append(StringPadding.leftPad(Integer.toString(seconds), count, '0'));
                        lastOutputSeconds = true;
                        continue;
                    }
                    // Values other than the known fields are skipped.
                    if (value != "S") {
                        continue;
                    }
                    // The flag survives the "." text token because only field tokens reach the
                    // reset below, so ss.SSS takes this branch; 5 ms becomes 1005, printed as
                    // "005".
                    if (lastOutputSeconds) {
                        // Adding 1000 and dropping the first digit keeps three milliseconds digits
                        milliseconds += 1000;
                        builder.append(StringPadding.leftPad(Integer.toString(milliseconds), count, '0').substring(1));
                    } else {
                        builder.append(StringPadding.leftPad(Integer.toString(milliseconds), count, '0'));
                    }
                }
                // Every field except seconds clears the flag.
                lastOutputSeconds = false;
            }
        }
        return builder.toString();
    }

}
