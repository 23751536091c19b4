/*
 * Shows a PDF from a local file path passed in the "url" extra, rendered by PDFView from the first
 * page with annotations drawn. A top button hands the same file to an external PDF viewer and
 * closes this screen, or, when no viewer is installed, logs the failure and shows a message
 * through the base class.
 */
package com.telnezo.jp.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.obvefen.obvefen101.R;
import com.pdfviewer.PDFView;

import java.io.File;

import roboguice.inject.InjectView;
import roboguice.util.Ln;

public class PdfViewActivity extends BaseActivity {

    @InjectView(R.id.back_button)
    private ImageView backButton;

    @InjectView(R.id.topDownloadButton)
    private ImageView topDownloadButton;

    @InjectView(R.id.pdfView)
    PDFView pdfView;

    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pdf_view_layout);

        backButton.setImageResource(R.drawable.topbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PdfViewActivity.this.finish();
            }
        });

        Intent intent = getIntent();
        String filePath = intent.getStringExtra("url");

        // The "url" extra must be present, because the File constructor throws on a null path.
        file = new File(filePath);

        topDownloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                // NO_HISTORY keeps the external viewer off the back stack once the user leaves it;
                // this screen is finished only after startActivity succeeds, so on failure the
                // in-app view stays open.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                try
                {
                    startActivity(intent);
                    PdfViewActivity.this.finish();
                }
                catch(ActivityNotFoundException e)
                {
                    Ln.w(e, "Open PDF: Can't start PDF activity: ");
                    PdfViewActivity.this.showCantStartPDFActivity();
                }
            }
        });

        pdfView.fromFile(file)
                .defaultPage(0)
                .enableAnnotationRendering(true)
                .load();
    }
}
