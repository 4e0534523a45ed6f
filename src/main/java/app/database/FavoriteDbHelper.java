/*
 * Creates the SQLite table Favorite (id, imagecatname, imageurl) in database AddtoFav and reads
 * its rows back as FavoriteItem lists. The nested FavoriteDbManager holds one shared helper and
 * writable database behind a closed flag. The query methods get the database themselves through
 * getWritableDatabase.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.ui.listeners.FavoriteItem;

import java.util.ArrayList;
import java.util.List;

public class FavoriteDbHelper extends SQLiteOpenHelper {

    /**
     * A single enum constant, so helper, database and closed form one process-wide shared state.
     */
    public enum FavoriteDbManager {
        INSTANCE;

        public FavoriteDbHelper helper;
        public SQLiteDatabase database;
        public boolean closed = true;

        /**
         * A new helper is built on each call, but the database is fetched only while closed is
         * true.
         */
        public void open(Context context) {
            helper = new FavoriteDbHelper(context);
            if (closed) {
                closed = false;
                database = helper.getWritableDatabase();
            }
        }

        /**
         * closed is set before closing, so a second close does nothing.
         */
        public void close() {
            if (!closed && database != null) {
                closed = true;
                database.close();
                helper.close();
            }
        }
    }

    public FavoriteDbHelper(Context context) {
        super(context, "AddtoFav", null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_FAV_TABLE = "CREATE TABLE Favorite(id INTEGER PRIMARY KEY,imagecatname TEXT,imageurl TEXT)";
        db.execSQL(CREATE_FAV_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table, which discards every stored favorite before the empty table
        // is recreated.
        db.execSQL("DROP TABLE IF EXISTS Favorite");
        String CREATE_FAV_TABLE = "CREATE TABLE Favorite(id INTEGER PRIMARY KEY,imagecatname TEXT,imageurl TEXT)";
        db.execSQL(CREATE_FAV_TABLE);
    }

    /**
     * Columns are read by their CREATE position: 1 (imagecatname) goes into title and 2 (imageurl)
     * into path. An empty table yields an empty list.
     */
    public List<FavoriteItem> getFavorites() {
        List<FavoriteItem> favorites = new ArrayList<>();
        String selectQuery = "SELECT  * FROM Favorite";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                FavoriteItem item = new FavoriteItem();
                Integer.parseInt(cursor.getString(0));
                item.title = cursor.getString(1);
                item.path = cursor.getString(2);
                favorites.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return favorites;
    }

    public List<FavoriteItem> getFavoritesByUrl(String url) {
        List<FavoriteItem> favorites = new ArrayList<>();
        String selectQuery = "SELECT  * FROM Favorite WHERE imageurl=?";
        SQLiteDatabase db = this.getWritableDatabase();
        // String.valueOf turns a null url into the text "null". Only rows storing that text then
        // match, not rows whose imageurl is NULL.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(url)});
        if (cursor.moveToFirst()) {
            do {
                FavoriteItem item = new FavoriteItem();
                Integer.parseInt(cursor.getString(0));
                item.title = cursor.getString(1);
                item.path = cursor.getString(2);
                favorites.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return favorites;
    }

 }
