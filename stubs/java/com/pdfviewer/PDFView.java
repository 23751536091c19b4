// Stand-in for: the com.pdfviewer PDF view library (not served by any registry here).
// Shows every page of the PDF, top to bottom, rendered with Android's PdfRenderer into bitmaps at
// the view's width, inside a vertical scroll. Scroll offsets are reported to OnScrollYListener as
// the document's Y offset, i.e. 0 at the top and negative as the user scrolls down.
package com.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.pdfviewer.source.DocumentSource;
import com.pdfviewer.source.FileSource;
import java.io.File;

public class PDFView extends ScrollView {

    public interface OnScrollYListener {
        void onScrollY(float oldScrollY, float scrollY);
    }

    public interface OnErrorListener {
        void onError(Throwable t);
    }

    public interface OnLoadCompleteListener {
        void loadComplete(int nbPages);
    }

    private final LinearLayout pages;
    private OnScrollYListener scrollListener;
    private int pageCount;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.LTGRAY);
    }

    public void setOnScrollYListener(OnScrollYListener listener) {
        scrollListener = listener;
    }

    public int getPageCount() {
        return pageCount;
    }

    public Configurator fromFile(File file) {
        return new Configurator(new FileSource(file));
    }

    public Configurator fromSource(DocumentSource source) {
        return new Configurator(source);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) scrollListener.onScrollY(-oldt, -t);
    }

    private void show(Configurator c) {
        pages.removeAllViews();
        pageCount = 0;
        try (ParcelFileDescriptor fd = c.source.createFileDescriptor(getContext());
             PdfRenderer renderer = new PdfRenderer(fd)) {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            if (width <= 0) width = 1080;
            int mode = c.annotations ? PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY : PdfRenderer.Page.RENDER_MODE_FOR_PRINT;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, mode);
                    ImageView view = new ImageView(getContext());
                    view.setAdjustViewBounds(true);
                    view.setImageBitmap(bitmap);
                    view.setContentDescription("page " + (i + 1));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    if (i > 0) lp.topMargin = c.spacing;
                    pages.addView(view, lp);
                }
            }
            pageCount = renderer.getPageCount();
            if (c.onLoad != null) c.onLoad.loadComplete(pageCount);
            final int first = Math.max(0, Math.min(c.defaultPage, pageCount - 1));
            post(() -> {
                if (first < pages.getChildCount()) scrollTo(0, pages.getChildAt(first).getTop());
            });
        } catch (Throwable t) {
            if (c.onError != null) c.onError.onError(t);
        }
    }

    public class Configurator {
        private final DocumentSource source;
        private int defaultPage;
        private boolean annotations;
        private int spacing;
        private OnErrorListener onError;
        private OnLoadCompleteListener onLoad;

        public Configurator(DocumentSource source) {
            this.source = source;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            annotations = enable;
            return this;
        }

        /** Space between pages, in pixels. */
        public Configurator spacing(int px) {
            spacing = px;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public void load() {
            if (getWidth() > 0 || !isAttachedToWindow()) show(this);
            else post(() -> show(this));
        }
    }
}
