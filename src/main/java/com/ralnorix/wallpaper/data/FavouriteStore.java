/*
 * Keeps favourites in a SQLite helper over a single table whose only column, path, is the primary
 * key, so each path is stored at most once. Each method gets the database from the helper on
 * demand and runs one statement. Adding the same path twice is ignored, and removing a path that
 * is not there does nothing.
 */
package com.ralnorix.wallpaper.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The favourite image paths, kept in SQLite so that they survive a restart. Paths are listed in the
 * order they were marked.
 */
public class FavouriteStore extends SQLiteOpenHelper {

    public FavouriteStore(Context context) {
        // Version 1; raising it would call the empty onUpgrade and leave the old table as it is.
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favourites (path TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isFavourite(String path) {
        try (Cursor cursor = getReadableDatabase().query("favourites", null, "path = ?",
                new String[]{path}, null, null, null)) {
            // moveToFirst is true only when some row matched the path, which is the answer.
            return cursor.moveToFirst();
        }
    }

    public void addFavourite(String path) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        // CONFLICT_IGNORE turns a second add of the same path into a no-op rather than an error,
        // so the path keeps its first row and its place in the order.
        getWritableDatabase().insertWithOnConflict("favourites", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void removeFavourite(String path) {
        // Deleting a path that is not stored changes nothing.
        getWritableDatabase().delete("favourites", "path = ?", new String[]{path});
    }

    /**
     * Returns a new list on each call: empty, not null, when nothing is stored.
     */
    public ArrayList<String> getFavourites() {
        ArrayList<String> paths = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("favourites", new String[]{"path"}, null,
                null, null, null, "rowid")) {
            while (cursor.moveToNext()) paths.add(cursor.getString(0));
        }
        return paths;
    }
}
