/*
 * Creates the Usuarios table and fills it from parallel arrays, where entry i of each array
 * describes the same pizza and becomes one row. onCreate and onUpgrade both drop the table,
 * recreate it and insert one row per entry of pizza, so a version change resets the contents to
 * these arrays. The column order (name, drawable id, category, type, ingredient list, preparation,
 * five step texts) matters because Resumen and paso1 read cursor columns by index.
 */
package wwaa.pizza;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UsuariosSQLiteHelper extends SQLiteOpenHelper {


    //Array de la informacion de las pizzas

    String[] pizza = {"Al pesto con alcachofas","Alla puttanesca", "Bagel Pizza", "Berenjena y bacon", "Calzone", "Caprese",
            "Capricciosa","Carbonara", "Frutti di mare", "Funghi", "Margherita","Marinera", "Napolitana clásica", "Prosciutto"};

    /**
     * Drawable resource ids go into the integer imagen column, and the activities pass them to
     * setImageResource. Entry i must be the picture for pizza i.
     */
    int imagen [] = {R.drawable.pesto_alcachofas, R.drawable.alla_puttanesca, R.drawable.bagel_pizza, R.drawable.berenjena_bacon, R.drawable.calzone
            , R.drawable.caprese, R.drawable.capricciosa, R.drawable.carbonara, R.drawable.frutti_di_mare, R.drawable.funghi, R.drawable.margherita,
            R.drawable.marinera, R.drawable.napolitana_clasica, R.drawable.prosciutto};

    /**
     * Category per pizza, written to column 2 (ingrediente).
     */
    String[] ingrediente= {"Verdura", "Mixto", "Otras", "Mixto", "Otras", "Queso", "Verdura", "Carne", "Pescado", "Verdura", "Verdura", "Verdura"
            , "Mixto", "Carne"};

    /**
     * Style per pizza, written to column 3 (tipo).
     */
    String[] tipo= {"Italiana", "Italiana", "Especial", "Casera", "Especial", "Italiana", "Italiana", "Italiana", "Italiana", "Italiana"
            , "Italiana", "Italiana", "Italiana", "Italiana"};

    /**
     * Ingredient lists shown by Resumen from column 4. Each "\n - " starts a new item on its own
     * line in the TextView.
     */
    String[] ingredientes = {
            "- 250 g de masa de pizza italiana\n - 100 g de queso mozzarella\n - 2 lonchas de jamón (en este caso jamón de Parma)\n - 4 corazones de alcachofa en conserva\n - Pimienta negra recién molida (al gusto)\n - Unas" +
                    " lascas de queso parmesano (30 gramos)\n - 60 ml. de salsa de pesto casera\n - Rúcula fresca (al gusto)\n - Aceite de oliva virgen extra aromatizado con guindilla (aceite picante)",
            "- Masa para pizza\n - Salsa de tomate\n - Queso mozzarella fresco\n - 10 aceitunas verdes o negras\n - 15-20 alcaparras pequeñas\n - Una lata de anchoas buenas\n - Queso Parmesano",
            "- Bagel (s)\n - Salsa para pizza / salsa de espagueti\n - Rodajas de queso cheddar\n - Condimentos\n - Ingredientes para pizza (opcional)\n - Papel pergamino\n - Bandeja de horno\n - Bandejas para hornear",
    "- Masa de pizza\n - 150 gr de Bacon\n - 1 Berenjena\n - Mozzarella fresca una bola\n - Tomate triturado 2 cucharadas soperas\n - Sal y pimienta al gusto\n - Orégano seco al gusto\n - Aceite de oliva virgen extra al gusto", "quesos mozzarella, ricotta, verduras y carne"	,"Queso de cabra, tomate", "Tomate, mozzarella, setas, alcachofas y aceitunas negras", "Bacon, cebolla, huevo y crema",
    "mejillones, almejas, gambas, pulpo, sepia, calamares, chipirones", "Setas","Tomate, mozzarella, albahaca fresca, sal y aceite", "Tomate, ajo, orégano y aceite","Tomate, ajo, albahaca y anchoas","Jamón"};


    /**
     * Preparation text for column 5, which Resumen shows under the picture.
     */
    String [] preparacion = { "Preparar la masa, cubrirla con tomate, añadir los ingredientes e introducir la pizza en el horno.",
    "Preparar la masa, cubrirla con tomate, añadir los ingredientes e introducir la pizza en el horno.", "Preparar la masa, cubrirla con tomate, añadir los ingredientes e introducir la pizza en el horno.",
    "Preparar la masa, cubrirla con tomate, añadir los ingredientes e introducir la pizza en el horno.", "Preparar la masa, cubrirla con tomate, añadir los ingredientes e introducir la pizza en el horno.",
    "Preparar la masa, cubrirla con tomate, añadir los ingredientes e introducir la pizza en el horno.", "Preparar la masa, cubrirla con tomate, añadir los ingredientes e introducir la pizza en el horno.",
    "Preparar la masa, cubrirla con tomate, añadir los ingredientes e introducir la pizza en el horno.", "Preparar la masa, cubrirla con tomate, añadir los ingredientes e introducir la pizza en el horno.",
    "Preparar la masa, cubrirla con tomate, añadir los ingredientes e introducir la pizza en el horno.", "Preparar la masa, cubrirla con tomate, añadir los ingredientes e introducir la pizza en el horno.",
    "Preparar la masa, cubrirla con tomate, añadir los ingredientes e introducir la pizza en el horno.", "Preparar la masa, cubrirla con tomate, añadir los ingredientes e introducir la pizza en el horno.",
        "Preparar la masa, cubrirla con tomate, añadir los ingredientes e introducir la pizza en el horno.",};

    /**
     * paso1 to paso5 fill columns 6 to 10. The step activity reads column step+5, so step 3 reads
     * column 8, filled from paso3.
     */
    String[] paso1= {"Preparar la masa", "Preparar la masa", "Preparar la masa", "Preparar la masa", "Preparar la masa", "Preparar la masa",
            "Preparar la masa", "Preparar la masa", "Preparar la masa", "Preparar la masa", "Preparar la masa", "Preparar la masa",
    "Preparar la masa", "Preparar la masa"};

    /**
     * Text for step 2, read from column 7.
     */
    String[] paso2= {"Cubrir la masa con tomate", "Cubrir la masa con tomate", "Cubrir la masa con tomate", "Cubrir la masa con tomate", "Cubrir la masa con tomate", "Cubrir la masa con tomate",
            "Cubrir la masa con tomate", "Cubrir la masa con tomate", "Cubrir la masa con tomate", "Cubrir la masa con tomate", "Cubrir la masa con tomate", "Cubrir la masa con tomate",
            "Cubrir la masa con tomate", "Cubrir la masa con tomate",};

    /**
     * Text for step 3, read from column 8.
     */
    String[] paso3= {"Añadir los ingredientes listados anteriormente", "Añadir los ingredientes listados anteriormente", "Añadir los ingredientes listados anteriormente",
            "Añadir los ingredientes listados anteriormente", "Añadir los ingredientes listados anteriormente", "Añadir los ingredientes listados anteriormente", "Añadir los ingredientes listados anteriormente",
    "Añadir los ingredientes listados anteriormente", "Añadir los ingredientes listados anteriormente", "Añadir los ingredientes listados anteriormente", "Añadir los ingredientes listados anteriormente",
            "Añadir los ingredientes listados anteriormente", "Añadir los ingredientes listados anteriormente", "Añadir los ingredientes listados anteriormente"};

    /**
     * Text for step 4, read from column 9.
     */
    String[] paso4= {"Introducir la pizza en el horno", "Introducir la pizza en el horno", "Introducir la pizza en el horno", "Introducir la pizza en el horno", "Introducir la pizza en el horno",
        "Introducir la pizza en el horno", "Introducir la pizza en el horno", "Introducir la pizza en el horno", "Introducir la pizza en el horno", "Introducir la pizza en el horno", "Introducir la pizza en el horno"
        , "Introducir la pizza en el horno", "Introducir la pizza en el horno", "Introducir la pizza en el horno"};

    /**
     * Text for the final step 5, read from column 10, where the step screen's button turns into
     * "Resumen".
     */
    String[] paso5= {"Resultado", "Resultado", "Resultado", "Resultado", "Resultado", "Resultado", "Resultado", "Resultado", "Resultado", "Resultado", "Resultado",
    "Resultado", "Resultado", "Resultado"};

    /**
     * Describes the same eleven columns, in the same order, as the statements in onCreate and
     * onUpgrade.
     */
    String sqlCreate= "CREATE TABLE Usuarios (bebida TEXT, imagen INTEGER, ingrediente TEXT , tipo TEXT, ingredientes TEXT, preparacion TEXT, paso1 TEXT, paso2 TEXT, paso3 TEXT, paso4 TEXT, paso5 TEXT)"; // aqui definimos la estructura de la tabla de SQLite.

    /**
     * Nothing is opened here. The database file is created or migrated on the first
     * getWritableDatabase call, which runs onCreate or onUpgrade.
     */
    public UsuariosSQLiteHelper (Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {

        super(context, name, factory, version);
    }

    /**
     * Runs when the database file has no schema yet. SQLiteOpenHelper calls it inside a
     * transaction, so a failing insert leaves no partial table behind.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS Usuarios");  // drop previous tables
        // This column order fixes the positions Resumen and paso1 read with getString and getInt.
        db.execSQL("CREATE TABLE Usuarios (bebida TEXT, imagen INTEGER, ingrediente TEXT , tipo TEXT, ingredientes TEXT, preparacion TEXT, paso1 TEXT,paso2 TEXT, paso3 TEXT, paso4 TEXT, paso5 TEXT )"); //recreate tables automatically
        // The bound is pizza.length, so every other array needs at least that many entries, or the
        // indexing throws ArrayIndexOutOfBoundsException.
        for(int i =0; i < pizza.length; i++){

            // Text values are placed between single quotes, so no entry may contain a single
            // quote, or execSQL throws. imagen goes in unquoted as an integer.
            db.execSQL("INSERT INTO Usuarios (bebida, imagen, ingrediente, tipo, ingredientes, preparacion, paso1, paso2, paso3, paso4, paso5)  VALUES ('"+
                    pizza[i]+"',"+imagen[i]+",'"+ingrediente[i]+"','"+tipo[i]+"','"+ingredientes[i]+"','"+preparacion[i]+"'," +
                    "'"+paso1[i]+"','"+paso2[i]+"','"+paso3[i]+"','"+paso4[i]+"','"+paso5[i]+"')");

        }
    }

    /**
     * Runs when the stored version is lower than the one given to the constructor (2 in both
     * activities), for example going from 1 to 2.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping first means no existing row survives an upgrade. The table comes back with
        // exactly the rows built from the arrays.
        db.execSQL("DROP TABLE IF EXISTS Usuarios");
        db.execSQL("CREATE TABLE Usuarios (bebida TEXT, imagen INTEGER, ingrediente TEXT , tipo TEXT, ingredientes TEXT, preparacion TEXT, paso1 TEXT,paso2 TEXT, paso3 TEXT, paso4 TEXT, paso5 TEXT )");
        // Same loop and quoting rule as onCreate, so both paths produce identical contents.
        for(int i =0; i < pizza.length; i++){

            db.execSQL("INSERT INTO Usuarios (bebida, imagen, ingrediente, tipo, ingredientes, preparacion, paso1, paso2, paso3, paso4, paso5)  VALUES ('"+
                    pizza[i]+"',"+imagen[i]+",'"+ingrediente[i]+"','"+tipo[i]+"','"+ingredientes[i]+"','"+preparacion[i]+"'," +
                    "'"+paso1[i]+"','"+paso2[i]+"','"+paso3[i]+"','"+paso4[i]+"','"+paso5[i]+"')");
        }

    }

}
