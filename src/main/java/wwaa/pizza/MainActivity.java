/*
 * Launcher screen whose three click handlers all go through listar, which starts Listado carrying
 * the pressed button's label. Only the extra key differs per handler, so the label text itself is
 * the value Listado receives.
 */
package wwaa.pizza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    // Each button passes its own text to Listado under the extra that Listado filters by.
    public void todas(View v) {
        listar("name3", v);
    }

    public void tipo(View v) {
        listar("name2", v);
    }

    public void ingrediente(View v) {
        listar("name", v);
    }

    private void listar(String extra, View v) {
        Intent i = new Intent(MainActivity.this, Listado.class);
        // The cast requires the clicked view to be a Button, and any other view throws
        // ClassCastException. Renaming a button's label, such as "Todas", changes what Listado
        // gets.
        i.putExtra(extra, ((Button) v).getText().toString());
        startActivity(i);
    }
}
