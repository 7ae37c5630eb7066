/*
 * Drives the recipe screens without a launcher. Listado lists and filters pizzas and opens
 * Resumen. Resumen shows one pizza and opens paso1 at step 1. paso1 steps forward and back, and
 * returns to Resumen at either end. Each screen is built with Robolectric from a hand-made intent,
 * and the next started intent is popped and checked for its target class and extras.
 */
package wwaa.pizza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PantallasTest {

    /**
     * Every screen under test gets both a "name" and a "paso" extra, whichever of them it reads.
     */
    private static <T extends Activity> T start(Class<T> type, String name, int paso) {
        Intent intent = new Intent().putExtra("name", name).putExtra("paso", paso);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getCreatedFromResId returns the drawable resource the image was made from, so images are
     * compared by resource id rather than by pixels.
     */
    private static int image(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the intent so callers can check its extras after the target class has been asserted.
     */
    private static Intent next(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void listadoListsPizzasOfAnIngredientAndOpensTheirSummary() {
        Listado listado = start(Listado.class, "Carne", 0);
        ListView list = listado.findViewById(R.id.listview);
        ListAdapter adapter = list.getAdapter();
        // Two pizzas match "Carne", and the second row, at position 1, is Prosciutto.
        assertEquals(2, adapter.getCount());
        // Passing a null convertView makes the adapter inflate a fresh row, independent of whether
        // the ListView has laid out any children.
        View row = adapter.getView(1, null, list);
        assertEquals("Pizza : Prosciutto", ((TextView) row.findViewById(R.id.txt)).getText().toString());
        assertEquals("Ingrediente Principal : Carne", ((TextView) row.findViewById(R.id.cur)).getText().toString());
        assertEquals(R.drawable.prosciutto,
                shadowOf(((ImageView) row.findViewById(R.id.flag)).getDrawable()).getCreatedFromResId());

        // Position 1 and id 1 both point at the Prosciutto row, so the click must open Resumen
        // with "Prosciutto" whichever of the two the handler reads.
        list.performItemClick(row, 1, 1);
        assertEquals("Prosciutto", next(listado, Resumen.class).getStringExtra("name"));
    }

    @Test
    public void listadoFiltersByTypeOrShowsAll() {
        // Only the "name2" key is set, and the value "Especial" matches two pizzas.
        Intent tipo = new Intent().putExtra("name2", "Especial");
        ListView list = Robolectric.buildActivity(Listado.class, tipo).setup().get().findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        // An empty "name3" value still lists all 14 pizzas, the same count the database test
        // expects.
        Intent todas = new Intent().putExtra("name3", "");
        list = Robolectric.buildActivity(Listado.class, todas).setup().get().findViewById(R.id.listview);
        assertEquals(14, list.getAdapter().getCount());
    }

    @Test
    public void listadoIsEmptyWhenNothingMatches() {
        // An ingredient with no match must give an empty adapter rather than an error.
        Listado listado = start(Listado.class, "Chocolate", 0);
        assertEquals(0, ((ListView) listado.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void resumenShowsThePizzaAndOpensItsFirstStep() {
        Resumen resumen = start(Resumen.class, "Alla puttanesca", 0);
        assertEquals("Alla puttanesca", text(resumen, R.id.textView2));
        // The ingredients appear as a single text, with the items joined by a newline followed by
        // " - ".
        assertEquals("- Masa para pizza\n - Salsa de tomate\n - Queso mozzarella fresco\n - 10 aceitunas verdes o negras"
                + "\n - 15-20 alcaparras pequeñas\n - Una lata de anchoas buenas\n - Queso Parmesano", text(resumen, R.id.textView4));
        assertEquals("Preparar la masa, cubrirla con tomate, añadir los ingredientes e introducir la pizza en el horno.",
                text(resumen, R.id.textView1));
        assertEquals(R.drawable.alla_puttanesca, image(resumen, R.id.imageView1));

        // The button must pass the same name on and start at step 1.
        resumen.findViewById(R.id.button).performClick();
        Intent paso = next(resumen, paso1.class);
        assertEquals("Alla puttanesca", paso.getStringExtra("name"));
        assertEquals(1, paso.getIntExtra("paso", 0));
    }

    @Test
    public void paso1ShowsTheStepAndMovesBothWays() {
        paso1 paso = start(paso1.class, "Funghi", 2);
        // The step number from the intent is shown as plain text, here 2.
        assertEquals("2", text(paso, R.id.num_paso));
        assertEquals("Funghi", text(paso, R.id.textView2));
        assertEquals("Cubrir la masa con tomate", text(paso, R.id.textView1));
        assertEquals(R.drawable.funghi, image(paso, R.id.imageView));

        paso.findViewById(R.id.siguiente).performClick();
        Intent siguiente = next(paso, paso1.class);
        // Moving forward from step 2 asks for step 3 and keeps the pizza name.
        assertEquals(3, siguiente.getIntExtra("paso", 0));
        assertEquals("Funghi", siguiente.getStringExtra("name"));
        // The test expects this toast after the forward press.
        assertEquals("Ad did not load", ShadowToast.getTextOfLatestToast());

        paso.findViewById(R.id.atras).performClick();
        // The back press is counted from the activity's own step, 2, not from the 3 just
        // requested, so it asks for step 1.
        assertEquals(1, next(paso, paso1.class).getIntExtra("paso", 0));
    }

    @Test
    public void paso1AtEitherEndOpensTheSummary() {
        // At step 5 the step text reads "Resultado", and the forward button is relabelled
        // "Resumen" and leads there.
        paso1 paso = start(paso1.class, "Funghi", 5);
        assertEquals("Resultado", text(paso, R.id.textView1));
        assertEquals("Resumen", text(paso, R.id.siguiente));
        paso.findViewById(R.id.siguiente).performClick();
        assertEquals("Funghi", next(paso, Resumen.class).getStringExtra("name"));

        paso = start(paso1.class, "Funghi", 1);
        // Going back from step 1 opens Resumen instead of asking for step 0.
        paso.findViewById(R.id.atras).performClick();
        assertEquals("Funghi", next(paso, Resumen.class).getStringExtra("name"));
    }
}
