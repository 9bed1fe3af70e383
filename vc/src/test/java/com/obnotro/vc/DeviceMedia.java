/*
 * A ContentProvider that holds media-store rows in memory, per table uri, so the app's album and
 * crop screen can query and open them. install registers a new instance under MediaStore's
 * authority, writes one JPEG into the app's files folder and inserts its row. insert numbers rows
 * from 1 in each table. rows resolves either a table uri or an item uri made of table and id, and
 * both query and openFile read through it. Selection, arguments and sort order are not applied,
 * and delete and update change nothing.
 */
package com.obnotro.vc;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.Robolectric;
import static org.robolectric.Shadows.shadowOf;

/** The device's media store as far as the app's album and crop screen read it: the rows put in each table, with their ids, and their files. */
public class DeviceMedia extends ContentProvider {
    /**
     * Rows per table uri. The concurrent map and copy-on-write lists let reads on other threads
     * run while rows are added.
     */
    private final Map<Uri, List<ContentValues>> tables = new ConcurrentHashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A row's id is its 1-based place in its table: size() is read once before and once after
        // the add. The first image inserted gets _ID 1, and the returned uri ends in /1.
        List<ContentValues> rows = tables.computeIfAbsent(uri, k -> new CopyOnWriteArrayList<>());
        // The row is copied, so later changes to the caller's values don't reach the stored row.
        ContentValues row = new ContentValues(values);
        row.put(MediaStore.MediaColumns._ID, rows.size() + 1L);
        rows.add(row);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    /** A table's rows, or the one row an item's uri (table/id) names. */
    private List<ContentValues> rows(Uri uri) {
        // A uri that is itself a table returns that table's live list.
        if (tables.containsKey(uri)) return tables.get(uri);
        List<ContentValues> one = new ArrayList<>();
        String path = uri.getPath();
        // Otherwise the last segment is taken as the id. For .../images/media/1 the table is
        // .../images/media, and the row whose _ID prints as "1" is picked; an unknown table or id
        // gives an empty list.
        Uri table = uri.buildUpon().path(path.substring(0, path.lastIndexOf('/'))).build();
        for (ContentValues row : tables.getOrDefault(table, List.of()))
            if (String.valueOf(row.get(MediaStore.MediaColumns._ID)).equals(uri.getLastPathSegment())) one.add(row);
        return one;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Columns come in projection order, and rows keep insertion order; a column the row lacks
        // reads as null.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows(uri)) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Opens the first matching row's DATA file read-only, whatever mode is asked for.
        for (ContentValues row : rows(uri))
            return ParcelFileDescriptor.open(new File(row.getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.MODE_READ_ONLY);
        // Reached only when no row matches the uri.
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    /** Serves MediaStore's authority from a new store holding one photo, taken into folder; the user has allowed the app to read images and videos. */
    static File install(String folder, String name) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Each call makes a new instance, so the store starts empty and the photo's row gets _ID
        // 1. The app's resolver reaches the instance through MediaStore.AUTHORITY.
        Robolectric.buildContentProvider(DeviceMedia.class).create(MediaStore.AUTHORITY);
        File file = new File(app.getFilesDir(), folder + "/" + name);
        // The folder may not yet exist under the files dir.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 64 by 64 bitmap compressed as JPEG at quality 90, so the file decodes as a real
            // image.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder);
        row.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        // DATE_ADDED is in seconds, hence the millisecond clock divided by 1000.
        row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }
}
