package org.syrivio.salahtime;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;

import java.io.FileInputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Robolectric has no PdfRenderer (the platform one needs Android's file descriptors and its PDF
 * library): this shadow reads the page count and page sizes with iText's reader and draws nothing,
 * so the screens that turn a PDF into page images can run under test.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /** Renderers made and not yet closed, over all the tests run in this sandbox. */
    public static int openRenderers;
    @RealObject
    private PdfRenderer realRenderer;
    private Rectangle[] pageSizes;
    private ParcelFileDescriptor file;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        file = input;
        PdfReader reader = new PdfReader(new FileInputStream(input.getFileDescriptor()));
        pageSizes = new Rectangle[reader.getNumberOfPages()];
        for (int i = 0; i < pageSizes.length; i++) {
            pageSizes[i] = reader.getPageSize(i + 1);
        }
        reader.close();
        openRenderers++;
    }

    @Implementation
    protected int getPageCount() {
        return pageSizes.length;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        PdfRenderer.Page page = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
        ShadowPage shadow = Shadow.extract(page);
        shadow.size = pageSizes[index];
        return page;
    }

    /** The renderer owns the file it is given and closes it, as the platform's does. */
    @Implementation
    protected void close() throws IOException {
        file.close();
        openRenderers--;
    }

    /** A page of the shadowed renderer: its size in points; rendering leaves the bitmap as it is. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private Rectangle size;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            return (int) size.getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) size.getHeight();
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
