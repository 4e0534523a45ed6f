package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import app.ui.listeners.FavoriteItem;
import app.ui.listeners.LatestEntry;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void insert(SQLiteDatabase db, String table, String nameColumn, String name, String url) {
        ContentValues values = new ContentValues();
        values.put(nameColumn, name);
        values.put("imageurl", url);
        db.insert(table, null, values);
    }

    @Test
    public void favoritesAreListedAndFoundByUrl() {
        FavoriteDbHelper helper = new FavoriteDbHelper(context);
        insert(helper.getWritableDatabase(), "Favorite", "imagecatname", "Puppies", "p1.jpg");
        insert(helper.getWritableDatabase(), "Favorite", "imagecatname", "Kittens", "k1.jpg");

        List<FavoriteItem> all = helper.getFavorites();
        assertEquals(2, all.size());
        assertEquals("Puppies", all.get(0).title);
        assertEquals("p1.jpg", all.get(0).path);

        List<FavoriteItem> found = helper.getFavoritesByUrl("k1.jpg");
        assertEquals(1, found.size());
        assertEquals("Kittens", found.get(0).title);
        assertTrue(helper.getFavoritesByUrl("none.jpg").isEmpty());
    }

    @Test
    public void managerKeepsOneDatabaseUntilClosed() {
        FavoriteDbHelper.FavoriteDbManager manager = FavoriteDbHelper.FavoriteDbManager.INSTANCE;
        manager.open(context);
        SQLiteDatabase first = manager.database;
        manager.open(context);
        assertSame(first, manager.database);
        assertFalse(manager.closed);

        manager.close();
        assertTrue(manager.closed);
        assertFalse(first.isOpen());
        manager.close();
        assertTrue(manager.closed);
    }

    @Test
    public void latestKeepsOneRowPerImageUrl() {
        LatestDbHelper helper = new LatestDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        insert(db, "Latesttable", "imagelatestname", "Puppies", "p1.jpg");
        insert(db, "Latesttable", "imagelatestname", "Puppies again", "p1.jpg");
        insert(db, "Latesttable", "imagelatestname", "Kittens", "k1.jpg");

        List<LatestEntry> latest = helper.getLatest();
        assertEquals(2, latest.size());
        assertEquals("Puppies", latest.get(0).name);
        assertEquals("k1.jpg", latest.get(1).url);
    }
}
