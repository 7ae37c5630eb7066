/*
 * Checks the app's entry path end to end. It resolves the launcher activity from the package
 * manager, starts it, presses each of the three buttons by label and checks that each started
 * Listado with its label under the matching extra key.
 */
package wwaa.pizza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the manifest's launcher activity, as the app starts here: mvn -B test -Dtest=MainActivityTest */
    @Test
    public void launcherButtonsOpenTheListWithTheirFilter() {
        // Fails if the manifest stops naming MainActivity as the launcher, before any button is
        // tried.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("wwaa.pizza");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        String[][] pressed = {{"Todas", "name3"}, {"Casera", "name2"}, {"Pescado", "name"}};
        for (String[] button : pressed) {
            ArrayList<View> found = new ArrayList<>();
            // found.get(0) takes the first view whose text matches the label, so a second view
            // carrying the same text earlier in the tree would be clicked instead.
            main.getWindow().getDecorView().findViewsWithText(found, button[0], View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // the intent from its own click.
            Intent list = shadowOf(main).getNextStartedActivity();
            assertEquals(Listado.class.getName(), list.getComponent().getClassName());
            assertEquals(button[0], list.getStringExtra(button[1]));
        }
    }
}
