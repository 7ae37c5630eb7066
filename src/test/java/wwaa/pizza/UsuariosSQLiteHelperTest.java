/*
 * Checks the helper's database contents. A fresh database at version 2 must hold 14 pizza rows
 * with known values. Opening an existing version 2 file at version 3 must still leave exactly 14
 * rows.
 */
package wwaa.pizza;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsuariosSQLiteHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static int count(SQLiteDatabase db) {
        // Counts every row, and closes the cursor before returning so it is released.
        Cursor c = db.rawQuery("SELECT * FROM Usuarios", null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void newDatabaseHoldsTheFourteenPizzas() {
        SQLiteDatabase db = new UsuariosSQLiteHelper(context, "DBUsuarios", null, 2).getWritableDatabase();
        assertEquals(14, count(db));
        // Rows are looked up by the pizza name kept in column "bebida". Columns 0 to 3 and 9 hold
        // the name, the image resource id, two category values and a step text.
        Cursor c = db.rawQuery("SELECT * FROM Usuarios WHERE bebida=?", new String[] {"Calzone"});
        c.moveToFirst();
        assertEquals("Calzone", c.getString(0));
        assertEquals(R.drawable.calzone, c.getInt(1));
        assertEquals("Otras", c.getString(2));
        assertEquals("Especial", c.getString(3));
        assertEquals("Introducir la pizza en el horno", c.getString(9));
        c.close();
        db.close();
    }

    @Test
    public void upgradeLeavesTheFourteenPizzasOnce() {
        new UsuariosSQLiteHelper(context, "DBUsuarios", null, 2).getWritableDatabase().close();
        // The higher version number on an existing file triggers the upgrade path, and a count of
        // 14 shows the upgrade does not add the rows a second time.
        SQLiteDatabase db = new UsuariosSQLiteHelper(context, "DBUsuarios", null, 3).getWritableDatabase();
        assertEquals(14, count(db));
        db.close();
    }
}
