package wwaa.pizza;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Listado extends Activity {

	// The duration of the game.
	private static final long GAME_LENGTH_MILLISECONDS = 10000;

	// Member variables for the countdown timer, the time remaining in the game,
	// and the boolean that tracks whether the game is in progress.
	private CountDownTimer countDownTimer;
	private long timerMilliseconds;
	private boolean gameIsInProgress;

	private Button retryButton;

	private AdView adView;
	private InterstitialAd interstitialAd;

	/**
	 * The three arrays are filled in step and share the counter i, so all rows from every query
	 * together must fit in 14 slots.
	 */
	String [] pizza=new String[14];//anchura 14 nombre
	int [] imagen= new int[14];
	String [] ingrediente=new String[14];
	int i=0,longitud=0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.todos);

		Bundle bundle = getIntent().getExtras();

		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		MobileAds.initialize(this, getString(R.string.unit_id));

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));

		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				// Closing the interstitial starts a fresh full-length countdown.
				startGame();
			}
		});


		//Base de datos

		UsuariosSQLiteHelper usdbh = new UsuariosSQLiteHelper(this, "DBUsuarios", null, 2);

		SQLiteDatabase db= usdbh.getWritableDatabase();

		if(db!=null){
			//Cargar datos

			//Consulta solo los datos de un ingrediente y luego voy comprobando si esta vacio la variable bundle correspondiente con ese air
			// llamando a la consulta
			//con lo que si solo he echo uno esos dos retornaran null y solo saldran los datos matchado con esa consulta
			String porIngrediente=bundle.getString("name");
			String porTipo= bundle.getString("name2");
			String ver=bundle.getString("name3");

			// Each extra that is present appends its rows after the ones already loaded. For
			// example, 3 matches by ingrediente and 2 by tipo give longitud 5, and the list shows
			// both groups.
			if(porIngrediente!=null){
				Cursor cursor = db.rawQuery("SELECT * FROM Usuarios WHERE ingrediente=?", new String[] {porIngrediente});
				while(cursor.moveToNext()){
					// Columns are read by position: 0 is the name, 1 is the drawable id and 2 is
					// the main ingredient. Reordering the table's columns would break this
					// mapping.
					pizza[i]=cursor.getString(0);
					imagen[i]=cursor.getInt(1);
					ingrediente[i]=cursor.getString(2);
					i++;
					// longitud only changes when a row is read, so with no extras or no matches it
					// stays 0 and the list is empty.
					longitud=i;
				}
				cursor.close();

			}
			if(porTipo!=null){

				Cursor cursor = db.rawQuery("SELECT * FROM Usuarios WHERE tipo=?", new String[] {porTipo});
				while(cursor.moveToNext()){
					pizza[i]=cursor.getString(0);
					imagen[i]=cursor.getInt(1);
					ingrediente[i]=cursor.getString(2);
					i++;
					longitud=i;
				}
				cursor.close();

			}
			if(ver!=null){

				Cursor cursor = db.rawQuery("SELECT * FROM Usuarios", null);
				while(cursor.moveToNext()){
					pizza[i]=cursor.getString(0);
					imagen[i]=cursor.getInt(1);
					ingrediente[i]=cursor.getString(2);
					i++;
					longitud=i;
				}
				cursor.close();

			}
			db.close();
		}

		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		Map<String, String> item;
		for(int j=0;j<longitud;j++){
			item = new HashMap<String, String>();
			item.put("txt","Pizza : "+pizza[j]);
			item.put("cur","Ingrediente Principal : "+ingrediente[j]);
			// The drawable id is stored as text because SimpleAdapter binds strings. For an
			// ImageView it parses the number back into a resource id.
			item.put("flag",Integer.toString(imagen[j]));
			data.add(item);
		}

		String[] from = new String[] {"flag", "txt", "cur"};
		int[] to = new int[] {R.id.flag, R.id.txt, R.id.cur};

		SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), data, R.layout.listview, from, to);
		ListView listado= findViewById(R.id.listview);
		listado.setAdapter(adapter);

		listado.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// pos indexes pizza directly because data was built in the same order as the arrays.
			public void onItemClick(AdapterView<?> vista, View v, int pos, long id) {
				Intent i=new Intent(Listado.this,Resumen.class);
				i.putExtra("name",pizza[pos]);
				startActivity(i);
				// Finishing here keeps Back from returning to this list after opening Resumen.
				finish();
			}
		});

		//Anuncio
		startGame();
	}

	/** Called when leaving the activity */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	// This method creates the CountDownTimer, which handles
	// scheduling interim onTick events and the onFinish event
	// when the timer expires.
	private void createTimer(long milliseconds) {
		// Cancelling the previous timer keeps two timers from writing timerMilliseconds at once.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}

		// The 50 ms tick keeps timerMilliseconds close to the real remaining time, for onResume().
		countDownTimer = new CountDownTimer(milliseconds, 50) {

			@Override
			public void onTick(long millisUntilFinished) {
				// This code runs, at most, once every
				// 50 milliseconds.
				// Save the remaining milliseconds
				// to use in onResume().
				timerMilliseconds = millisUntilFinished;
			}

			@Override
			public void onFinish() {
				// This code runs once, when the timer has expired.
				gameIsInProgress = false;
			}
		};
	}

	// The onResume() method resumes the game if it's in progress.
	@Override
	public void onResume() {
		super.onResume();

		// If the game is still in progress, resume the game.
		if (gameIsInProgress) {
			// Restarts from the saved remaining time rather than the full
			// GAME_LENGTH_MILLISECONDS.
			resumeGame(timerMilliseconds);
		}
	}

	// The onPause() method stops the countdown timer.
	@Override
	public void onPause() {
		// The timer is cancelled while paused. onResume() builds a new one, since a cancelled
		// CountDownTimer keeps no remaining time.
		countDownTimer.cancel();

		super.onPause();
	}

	// Shows an interstitial ad if one is loaded.
	// Otherwise, starts playing the next round of the game.
	private void showInterstitial() {
		// Show the ad if it's ready.
		// Otherwise, toast and restart the game.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
			startGame();
		}
	}

	// Starts a new game.
	private void startGame() {
		// Requests an ad only when none is loading or loaded, so repeated rounds don't stack
		// requests.
		if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}

		resumeGame(GAME_LENGTH_MILLISECONDS);
	}

	private void resumeGame(long milliseconds) {
		gameIsInProgress = true;
		timerMilliseconds = milliseconds;

		// Create the timer.
		createTimer(milliseconds);

		// Start the timer.
		countDownTimer.start();
	}



}
