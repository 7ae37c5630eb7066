/*
 * Shows one preparation step, from 1 to 5, for a pizza. The launching Intent supplies the pizza
 * name and step number, and the step number picks which step column of that pizza's row is shown
 * beside its name and picture. The forward button opens the next step, or Resumen after step 5.
 * The back button opens the previous step, or Resumen from step 1. Each move starts a new activity
 * with fresh extras and finishes the current one. It also loads a banner and an interstitial, and
 * runs a 10-second countdown that pauses and resumes with the activity.
 */
package wwaa.pizza;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class paso1 extends Activity {


    String nombre;
    private AdView adView;
    private CountDownTimer countDownTimer;
    private Button retryButton;
    private boolean gameIsInProgress;
    private InterstitialAd interstitialAd;
    private long timerMilliseconds;
    private static final long GAME_LENGTH_MILLISECONDS = 10000;

    @Override
    public void onCreate (Bundle savedInstanceStated)
    {
        super.onCreate(savedInstanceStated);
        setContentView(R.layout.paso1);

        Bundle parametros= getIntent ().getExtras();
        adView= findViewById(R.id.adView);
        AdRequest adRequest= new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // getInt returns 0 when "paso" is absent, and 0 selects no step column below. It is final
        // so the click listeners can capture it.
        final int paso = parametros.getInt ("paso");

        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");

        interstitialAd = new InterstitialAd(this);


        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));

        // Closing the interstitial calls startGame, which requests the next ad and restarts the
        // countdown.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startGame();
            }
        });


        // Uses the same name and version as Resumen, so both screens open one database.
        UsuariosSQLiteHelper helper= new UsuariosSQLiteHelper
                (this, "DBUsuarios", null, 2);
        SQLiteDatabase db= helper.getWritableDatabase();
        // It is final so the listeners can forward it unchanged as the "name" extra. It is also
        // the query key.
        final String nombre = parametros.getString ("name");
        String pizza=null, pre=null;
        int imagen= 0;

        if (db !=null) {
            Cursor c= db.rawQuery("SELECT * FROM Usuarios WHERE bebida=?", new String[]{String.valueOf(nombre)});
            // Step n reads column n+5: step 1 reads column 6 and step 5 reads column 10. For any
            // other value, pizza, pre and imagen keep null, null and 0.
            if (paso ==1) {
                while (c.moveToNext()){
                    pizza=c.getString(0);
                    imagen=c.getInt(1);
                    pre= c.getString(6);
                }}
            else if (paso ==2) {while (c.moveToNext()){
                pizza=c.getString(0);
                imagen=c.getInt(1);
                pre= c.getString(7);
            }}
            else if (paso ==3) {while (c.moveToNext()){
                pizza=c.getString(0);
                imagen=c.getInt(1);
                pre= c.getString(8);
            }}
            else if (paso ==4) {while (c.moveToNext()){
                pizza=c.getString(0);
                imagen=c.getInt(1);
                pre= c.getString(9);
            }}
            else if (paso ==5) {while (c.moveToNext()){
                pizza=c.getString(0);
                imagen=c.getInt(1);
                pre= c.getString(10);
            }}
            c.close();
            db.close();
        }
        TextView name= findViewById(R.id.textView2);
        TextView prep= findViewById(R.id.textView1);
        TextView nu= findViewById(R.id.num_paso);
        ImageView img= findViewById(R.id.imageView);
        Button sig = findViewById(R.id.siguiente);
        Button atras = findViewById(R.id.atras);
        // Concatenating with "" makes the step a String. setText(int) would instead look up a
        // string resource with that id.
        name.setText(pizza);prep.setText(pre);nu.setText(""+paso);
        img.setImageResource(imagen);


        // On the last step the forward button is relabelled and leads back to the summary instead
        // of a step 6.
        if (paso == 5) {sig.setText("Resumen");

            sig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resumen reads only the "name" extra, so no step number is sent.
                    Intent j= new Intent(paso1.this, Resumen.class);
                    j.putExtra("name", nombre);
                    startActivity(j);
                    showInterstitial();
                    finish();
                }
            });
        }
        else {

            sig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, from step 2 this opens a new paso1 with paso 3. finish() then
                    // removes the current screen, so steps do not pile up on the back stack.
                    Intent j= new Intent(paso1.this, paso1.class);
                    j.putExtra("paso", paso+1);
                    j.putExtra("name", nombre);
                    startActivity(j);
                    showInterstitial();
                    finish();
                }
            });
        }

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From step 1 this goes to Resumen, which ignores the paso 0 extra. From step n
                // above 1, it reopens this class at n-1.
                Intent j= new Intent(paso1.this, paso == 1 ? Resumen.class : paso1.class);
                j.putExtra("paso", paso-1);
                j.putExtra("name", nombre);
                startActivity(j);
                showInterstitial();
                finish();
            }
        });

        startGame();
    }

    /**
     * Only the banner needs releasing here, since this class holds no rewarded video.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The old timer is cancelled before it is replaced. Ticks every 50 ms keep timerMilliseconds
     * current, and onFinish clears the flag so a finished countdown is not resumed.
     */
    private void createTimer(long milliseconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(milliseconds, 50) {
            @Override
            public void onTick(long millisUnitFinished) {
                timerMilliseconds = millisUnitFinished;
            }

            @Override
            public void onFinish() {
                gameIsInProgress = false;
            }
        };
    }


    @Override
    public void onResume() {

        super.onResume();
        // Restarts from the stored remaining time; for example, 3,200 ms left at pause gives a new
        // 3,200 ms timer.
        if (gameIsInProgress) {
            resumeGame(timerMilliseconds);
        }
    }



    @Override
    public void onPause() {
        // countDownTimer exists because onCreate always ends with startGame.
        countDownTimer.cancel();
        super.onPause();
    }

    private void showInterstitial() {
        // With no loaded ad, it shows a toast and calls startGame, which requests one and restarts
        // the countdown.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
            startGame();
        }
    }




    private void startGame() {
        // Loading is skipped while a request is pending or an ad is ready. The countdown restarts
        // at 10,000 ms in every case.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
        resumeGame(GAME_LENGTH_MILLISECONDS);
    }

    private void resumeGame(long milliseconds) {
        // The flag tells onResume to restart from timerMilliseconds after a pause.
        gameIsInProgress = true;
        timerMilliseconds = milliseconds;
        createTimer(milliseconds);
        countDownTimer.start();
    }
}
