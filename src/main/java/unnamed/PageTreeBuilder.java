/*
 * Builds a balanced tree of Pages dictionaries bottom up: pages holds leaf references, nodes the
 * references for the first level, and each loop pass writes one level whose Kids are fanout-sized
 * runs of the level below, then reserves parent references for the next level until a single root
 * is written and returned.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class PageTreeBuilder {
    public int fanout = 10;
    public ArrayList<IndirectReference> pages = new ArrayList<>();
    public DocumentWriter writer;
    /**
     * The caller must fill nodes with one reference per fanout pages, rounded up, since each
     * node's Kids is cut from pages at i * fanout.
     */
    public ArrayList<IndirectReference> nodes = new ArrayList<>();

    public PageTreeBuilder(DocumentWriter writer) {
        this.writer = writer;
    }

    public IndirectReference build() throws IOException {
        if (pages.isEmpty()) {
            throw new IOException(LocalizedMessages.getMessage("the.document.has.no.pages"));
        }
        ArrayList<IndirectReference> finalNodes = null;
        int factor = 1;
        ArrayList<IndirectReference> pages = this.pages;
        ArrayList<IndirectReference> nodes = this.nodes;
        do {
            finalNodes = new ArrayList<IndirectReference>();
            factor *= this.fanout;
            int rest = pages.size() % this.fanout;
            if (rest == 0) {
                rest = this.fanout;
            }

            for (int i = 0; i < nodes.size(); i++) {
                int _factor = factor;
                int topCount = this.fanout;
                if (i == nodes.size() - 1) {
                    topCount = rest;
                    // Count is factor for full nodes and the leftover for the last one: 23 pages
                    // with fanout 10 give counts 10, 10 and 3 on the first level, and 23 for the
                    // root, where factor is 100.
                    _factor = this.pages.size() % _factor;
                    if (_factor == 0) {
                        _factor = factor;
                    }
                }
                DictionaryObject dic = new DictionaryObject(NameObject.PAGES);
                dic.put(NameObject.COUNT, new NumberObject(_factor));
                ArrayObject kids = new ArrayObject();
                kids.items.addAll(pages.
                        subList(i * this.fanout, i * this.fanout + topCount));
                dic.put(NameObject.KIDS, kids);
                if (nodes.size() > 1) {
                    if (i % this.fanout == 0) {
                        finalNodes.add(writer.createReference());
                    }
                    dic.put(NameObject.PARENT, finalNodes.get(i / this.fanout));
                }
                writer.addObject(dic, nodes.get(i));
            }
            if (nodes.size() == 1) {
                return nodes.get(0);
            }
            pages = nodes;
            nodes = finalNodes;
        } while (true);
    }
}
