/*
 * Robolectric test of FavoriteDbManager's singleton open/close lifecycle on the application
 * context.
 */
package app.database;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void managerKeepsOneDatabaseUntilClosed() {
        FavoriteDbHelper.FavoriteDbManager manager = FavoriteDbHelper.FavoriteDbManager.INSTANCE;
        manager.open(context);
        SQLiteDatabase first = manager.database;
        manager.open(context);
        // A second open reuses the database already open rather than creating another.
        assertSame(first, manager.database);
        assertFalse(manager.closed);

        manager.close();
        assertTrue(manager.closed);
        assertFalse(first.isOpen());
        // Closing twice leaves it closed without an error; INSTANCE is shared, so this state
        // carries into other tests in the same runtime.
        manager.close();
        assertTrue(manager.closed);
    }
}
