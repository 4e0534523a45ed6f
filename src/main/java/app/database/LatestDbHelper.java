/*
 * Creates the SQLite table Latesttable in database Latest and reads every row back as LatestEntry
 * objects. Column 1 maps to name and column 2 to url.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.ui.listeners.LatestEntry;

import java.util.ArrayList;
import java.util.List;

public class LatestDbHelper extends SQLiteOpenHelper {


    public LatestDbHelper(Context context) {
        super(context, "Latest", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE(imageurl) keeps one row per URL, so SQLite rejects a second row with the same
        // imageurl.
        String CREATE_LATEST_TABLE = "CREATE TABLE Latesttable(id INTEGER PRIMARY KEY,imagelatestname TEXT,imageurl TEXT,UNIQUE(imageurl))";
        db.execSQL(CREATE_LATEST_TABLE);//execSQl is used to execute sql queries

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table and all its rows before recreating it.
        db.execSQL("DROP TABLE IF EXISTS Latesttable");
        String CREATE_LATEST_TABLE = "CREATE TABLE Latesttable(id INTEGER PRIMARY KEY,imagelatestname TEXT,imageurl TEXT,UNIQUE(imageurl))";
        db.execSQL(CREATE_LATEST_TABLE);
    }


    public List<LatestEntry> getLatest() {
        List<LatestEntry> entries = new ArrayList<>();
        // There is no ORDER BY, so entries come in whatever order SQLite returns them.
        String selectQuery = "SELECT  * FROM Latesttable";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                LatestEntry item = new LatestEntry();
                item.name = cursor.getString(1);
                item.url = cursor.getString(2);
                entries.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return entries;
    }
 }
