// Stand-in for: the com.pdfviewer PDF view library (not served by any registry here): a PDF file.
package com.pdfviewer.source;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.IOException;

public class FileSource implements DocumentSource {
    private final File file;

    public FileSource(File file) {
        this.file = file;
    }

    @Override
    public ParcelFileDescriptor createFileDescriptor(Context context) throws IOException {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
