/*
 * Represents one page's content, its resource dictionary, and the type and entries it exposes as
 * an AccessibleElement. The writer constructor seeds the page resources from the writer's defaults
 * and reserves a resources reference at once. The no-argument constructor leaves the writer and
 * resources unset and is used by copy(). Several members create their objects only on first
 * access.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public class PdfPage extends PdfContent implements AccessibleElement {
    public PdfRef resources;
    public PdfRef cropBox;
    public PageResources resourceSet;
    public Bounds bounds = new Bounds(0.0f, 0.0f, 0.0f, 0.0f);
    public boolean filled = false;
    public PdfDict parentNode = null;
    public PdfKey type = PdfKey.DEFAULT_ROLE;
    public HashMap<PdfKey, PdfValue> entries = null;
    public ElementId annotationList = null;
    public int rotation = 1;
    public PdfGroup fonts;
    public PdfList pageTree;

    public final PdfRef getResources() {
        // Allocates a reference only when neither the constructor nor copy() has set one.
        if (this.resources == null) {
            this.resources = this.writer.newReference();
        }
        return this.resources;
    }

    public PdfValue getXObjects() {
        return resourceSet.toPdfValue();
    }

    @Override
    public final PageResources getResourceSet() {
        return this.resourceSet;
    }

    @Override
    public final PdfRef getCropBox() {
        PdfRef result = this.cropBox;
        // With no crop box of its own, the page falls back to the writer's current page reference.
        if (result == null) {
            result = this.writer.getCurrentPage();
        }
        return result;
    }

    @Override
    public final PdfKey getType() {
        return this.type;
    }

    @Override
    public final void setType(PdfKey type) {
        this.type = type;
    }

    @Override
    public final ElementId getAnnotationList() {
        if (this.annotationList == null) {
            this.annotationList = new ElementId();
        }
        return this.annotationList;
    }

    @Override
    public final void putEntry(PdfKey key, PdfValue value) {
        // The map is created on the first put, so getEntries returns null until then.
        if (this.entries == null) {
            this.entries = new HashMap<>();
        }
        this.entries.put(key, value);
    }

    @Override
    public final PdfValue getEntry(PdfKey key) {
        HashMap<PdfKey, PdfValue> hashMap = this.entries;
        if (hashMap != null) {
            return hashMap.get(key);
        }
        return null;
    }

    @Override
    public final HashMap<PdfKey, PdfValue> getEntries() {
        return this.entries;
    }

    public PdfRunner createRunner(int contentStreamIndex) throws IOException {
        return new TemplateRunner(this, contentStreamIndex);
    }

    public PdfPage(PdfDocWriter docWriter) {
        super(docWriter);
        this.resourceSet = new PageResources();
        PdfDict dict = docWriter.defaultResources;
        // Copies the writer's default resource entries into the new page's dictionary map.
        this.resourceSet.dictionary.map.putAll(dict.map);
        this.resources = this.writer.newReference();
    }

    public PdfPage() {
        super(null);
    }

    @Override
    public final boolean isPage() {
        return true;
    }

    @Override
    public final boolean isFilled() {
        // A page counts as filled only when the base content is filled and this page's own flag is
        // set.
        return super.isFilled() && this.filled;
    }

    @Override
    public PdfContent copy() {
        // The copy shares the writer, document, resources, resource set, fonts, separator and
        // parent node with this page, gets new Bounds and PdfList objects built from this page's,
        // and points back through duplicatedFrom. The type, entries, annotation list, rotation and
        // crop box are not carried over.
        PdfPage copy = new PdfPage();
        copy.writer = this.writer;
        copy.document = this.document;
        copy.resources = this.resources;
        copy.resourceSet = this.resourceSet;
        copy.bounds = new Bounds(this.bounds);
        copy.fonts = this.fonts;
        PdfList tree = this.pageTree;
        if (tree != null) {
            copy.pageTree = new PdfList(tree);
        }
        copy.separator = this.separator;
        copy.parentNode = this.parentNode;
        copy.filled = this.filled;
        copy.duplicatedFrom = this;
        return copy;
    }

    public final float getWidth() {
        // Example: left 10 and right 110 give a width of 100, and the starting bounds give 0.
        return this.bounds.right - this.bounds.left;
    }

    public final float getHeight() {
        return this.bounds.top - this.bounds.bottom;
    }
}
