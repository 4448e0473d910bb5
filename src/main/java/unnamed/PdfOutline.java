/*
 * Models one node of a PDF outline tree. The writer constructor makes the root. The other
 * constructor builds a child from its parent: it joins the title paragraph's chunk texts into a
 * UnicodeBig PdfText title, adds itself to the parent's children and shares the parent's writer.
 * writeTo adds the Parent, Dest and Count entries just before the dictionary is written.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public final class PdfOutline extends PdfDict {
    public PdfRef reference;
    public PdfDocWriter writer;
    public PdfOutline parent;
    public PdfDest content;
    public int pageIndex = 0;
    public boolean open;
    public ArrayList<PdfOutline> children;

    @Override
    public final void writeTo(PdfDocWriter writer, OutputStream output) throws IOException {
        PdfOutline parent = this.parent;
        // The root has no parent, so it gets no Parent entry.
        if (parent != null) {
            put(PdfKey.PARENT, parent.reference);
        }
        PdfDest contentObj = this.content;
        // A destination with no page is left out of the output.
        if (contentObj != null && contentObj.hasPage) {
            put(PdfKey.DEST, contentObj);
        }
        if (this.pageIndex != 0) {
            put(PdfKey.COUNT, new PdfNum(this.pageIndex));
        }
        super.writeTo(writer, output);
    }

    public final int getDepth() {
        if (this.parent == null) {
            return 0;
        }
        // Counts the steps up to the root: the root is 0, its children are 1 and their children
        // are 2.
        return parent.getDepth() + 1;
    }

    /**
     * parent must not be null, because its writer and children are read here.
     */
    public PdfOutline(PdfOutline parent, PdfDest dest, TextParagraph title, boolean open) {
        this.children = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        for (TextChunk chunk : (ArrayList<TextChunk>) (ArrayList) title.getChunks()) {
            sb.append(chunk.getContent());
        }
        this.writer = parent.writer;
        this.parent = parent;
        this.content = dest;
        this.open = open;
        String string = sb.toString();
        put(PdfKey.TITLE, new PdfText(string, "UnicodeBig"));
        parent.children.add(this);
        // Ties the destination to the writer's current page if it has none yet.
        PdfDest contentObj = this.content;
        if (contentObj != null && !contentObj.hasPage) {
            PdfRef page = this.writer.getCurrentPage();
            PdfDest target = this.content;
            if (target != null && !target.hasPage) {
                target.addPage(page);
                // Marks the destination so that a second attach is skipped and writeTo emits it as
                // Dest.
                target.hasPage = true;
            }
        }
    }

    public PdfOutline(PdfDocWriter writer) {
        super(PdfDict.OUTLINES);
        this.open = true;
        this.parent = null;
        this.pageIndex = 0;
        this.children = new ArrayList<>();
        this.writer = writer;
    }
}
