/*
 * Shows a photo of the support chat, loaded from its URL off the main thread.
 */
package com.zenvetec.bbazjannkal777j;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import app.listeners.UiActionTask;
import support.HostActivity;

/**
 * A background thread downloads and decodes the photo, then runs UiActionTask 3 with the bitmap,
 * or 2 with an error text, on the UI thread.
 */
public class SupportPhotoViewerActivity extends HostActivity {
    public ImageView imageView;
    public View progressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewer);
        imageView = findViewById(R.id.photoImage);
        progressView = findViewById(R.id.photoProgress);
        findViewById(R.id.photoBack).setOnClickListener(v -> finish());
        String url = getIntent().getStringExtra("url");
        // Off the main thread, where Android rejects network access.
        new Thread(() -> {
            // try-with-resources closes the stream; a null or malformed URL throws into the catch.
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream returns null for data that is not an image, which falls through to
                // the error text.
                if (bitmap != null) {
                    runOnUiThread(new UiActionTask(3, this, bitmap));
                    return;
                }
            } catch (Exception ignored) {
            }
            // Reached after any exception or an undecodable answer.
            runOnUiThread(new UiActionTask(2, this, "Unable to load photo"));
        }).start();
    }
}
