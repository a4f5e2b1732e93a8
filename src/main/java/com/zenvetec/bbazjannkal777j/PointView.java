/*
 * The deposit screen: the amount, the UPI id to pay (the stored extra1), buttons that open the
 * payment apps, and a screenshot of the screen as the user's receipt.
 */
package com.zenvetec.bbazjannkal777j;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.listeners.ScreenshotClickListener;
import store.AppValues;
import support.HostActivity;

/**
 * Shows the intent's amount and the stored extra1 value, and gives four buttons a
 * ScreenshotClickListener with index 0 to 3. Two methods save a Bitmap as a full-quality PNG: one
 * into the shared Pictures collection through MediaStore, one into the app's own Pictures
 * directory. openApp launches an installed package by name.
 */
public class PointView extends HostActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_view);
        ((TextView) findViewById(R.id.pointAmount)).setText(getIntent().getStringExtra("amount"));
        ((TextView) findViewById(R.id.pointUpi)).setText(AppValues.get(this, "extra1"));
        findViewById(R.id.pointScreenshot).setOnClickListener(new ScreenshotClickListener(this, 0));
        findViewById(R.id.pointGpay).setOnClickListener(new ScreenshotClickListener(this, 1));
        findViewById(R.id.pointPaytm).setOnClickListener(new ScreenshotClickListener(this, 2));
        findViewById(R.id.pointPhonepe).setOnClickListener(new ScreenshotClickListener(this, 3));
    }

    /**
     * Throws IOException when no entry is inserted, no stream opens or compress reports failure;
     * the toast shows only after a full write. RELATIVE_PATH is a MediaStore column from Android
     * 10 on.
     */
    public void saveScreenshotToMediaStore(Bitmap bitmap, String fileName) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) throw new IOException("No media store entry");
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("Not written");
        }
        Toast.makeText(this, "Screenshot saved", Toast.LENGTH_SHORT).show();
    }

    public void saveScreenshotToFile(Bitmap bitmap, String fileName) throws IOException {
        // The app's own Pictures directory needs no storage permission, and a file of the same
        // name is overwritten.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Toast.makeText(this, "Screenshot saved", Toast.LENGTH_SHORT).show();
    }

    public void openApp(String packageName) {
        // Returns null for a package that is not installed or has no launcher entry, and on
        // Android 11 and later for one hidden by package visibility; each case shows the same
        // toast.
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            Toast.makeText(this, "App is not installed", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(intent);
    }
}
