/*
 * Reads several Source objects as one continuous range: each becomes a SourceSlice with its start
 * and inclusive end, findSource maps a global position to a slice and keeps it as current, and
 * read continues into following slices. findSource casts this to ChunkedSourceReader, so instances
 * must be that subclass.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

/**
 * Helper class to read from multiple underlying Source objects like one
 */
public class MultiSourceReader implements Source {

    public final SourceSlice[] sources;

    public final long totalLength;

    public SourceSlice current;

    public MultiSourceReader(Source[] srcs) throws IOException {
        sources = new SourceSlice[srcs.length];
        long pos = 0;
        for (int i = 0; i < srcs.length; i++) {
            // Slices get cumulative starts: lengths 10 and 5 give starts 0 and 10 and a total
            // length of 15.
            sources[i] = new SourceSlice(srcs[i], pos);
            pos += srcs[i].length();
        }
        totalLength = pos;
        current = sources[srcs.length - 1];
        ((ReopenableSource) current.source).open();
    }

    @Override
    public final int read(long pos, byte[] buffer, int off, int length) throws IOException {
        SourceSlice source = findSource(pos);
        if (source == null)
            return -1;

        long sourcePos = pos - source.start;
        long bytesToRead = length;

        // Each pass asks the slice for all remaining bytes and relies on it to stop at its end;
        // later slices are read from offset 0. With slices 0–9 and 10–19, read(8, buf, 0, 5) gets
        // 2 bytes from the first if it returns its remainder, then 3 from the second, returning 5.
        while (bytesToRead > 0 && source != null && sourcePos <= source.source.length()) {
            int read = source.source.read(sourcePos, buffer, off, (int) bytesToRead);
            if (read == -1) break;
            off += read;
            pos += read;
            bytesToRead -= read;
            sourcePos = 0;
            source = findSource(pos);
        }
        // -1 means nothing at all was read.
        return (bytesToRead != length) ? (int) (length - bytesToRead) : -1;
    }

    @Override
    public final int readByte(long pos) throws IOException {
        SourceSlice source = findSource(pos);
        return (source == null) ? -1 : source.source.readByte(pos - source.start);
    }

    /**
     * Find the source which contains the specified position. The source will remain open, for as long as is required.
     *
     * @param pos The position of the required data
     * @return The source or null if not found
     * @throws IOException
     */
    public final SourceSlice findSource(long pos) throws IOException {
        if (pos >= totalLength) return null;
        if (pos >= current.start && pos <= current.end) {
            return current;
        }
        Source previous = current.source;
        ChunkedSourceReader reader = (ChunkedSourceReader) this;
        ChunkedSourceReader.OpenSourceList openSources = reader.openSources;
        Source evicted = null;
        // keep the previous source at the front of the open list and close the oldest one when the list overflows
        if (openSources.items.size() <= 0 || openSources.items.getFirst() != previous) {
            boolean found = false;
            Iterator iterator = openSources.items.iterator();
            while (iterator.hasNext()) {
                if (previous == iterator.next()) {
                    iterator.remove();
                    found = true;
                    break;
                }
            }
            openSources.items.addFirst(previous);
            // Only a newly added source can push the list past maxOpen: with maxOpen 2 and list
            // [B, A], leaving C gives [C, B, A] and A is closed.
            if (!found && openSources.items.size() > openSources.maxOpen) {
                evicted = (Source) openSources.items.removeLast();
            }
        }
        if (evicted != null) {
            evicted.close();
        }
        // The scan starts at pos / chunkSize and only moves forward, so it relies on no earlier
        // slice holding pos.
        int h = (int) (pos / reader.chunkSize);
        while (h < sources.length) {
            if (pos >= sources[h].start && pos <= sources[h].end) {
                current = sources[h];
                ((ReopenableSource) current.source).open();
                return current;
            }
            h++;
        }

        return null;
    }

    @Override
    public final long length() {
        return totalLength;
    }

    public static final class SourceSlice {

        public final Source source;

        public final long start, end;

        public SourceSlice(Source source, long start) {
            this.source = source;
            this.start = start;
            // end is inclusive, so a zero-length source gets an end below its start and never
            // matches a position.
            this.end = start + source.length() - 1;
        }
    }
}
