// Stand-in for: the com.pdfviewer PDF view library (not served by any registry here): a PDF source.
package com.pdfviewer.source;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import java.io.IOException;

public interface DocumentSource {
    ParcelFileDescriptor createFileDescriptor(Context context) throws IOException;
}
