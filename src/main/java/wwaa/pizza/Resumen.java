/*
 * Shows the summary screen for one pizza. It takes the pizza name from the launching Intent, looks
 * up that pizza's row in the Usuarios table through UsuariosSQLiteHelper, and fills in the name,
 * picture, ingredient list and preparation text. Its button opens the step screen paso1 at step 1
 * with the same name, then shows a rewarded video if one is loaded. Meanwhile it loads a banner,
 * an interstitial and a rewarded video. It also runs a 10-second countdown that is cancelled on
 * pause and restarted from the remaining time on resume while gameIsInProgress is set.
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
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class Resumen extends Activity implements RewardedVideoAdListener {
    String nombre;
    int paso;
    private AdView adView;
    private CountDownTimer countDownTimer;
    private Button retryButton;
    private boolean gameIsInProgress;
    private InterstitialAd interstitialAd;
    private RewardedVideoAd mRewardedVideoAd;
    private long timerMilliseconds;
    private static final long GAME_LENGTH_MILLISECONDS = 10000; //10 segundos.

    @Override
    public void onCreate (Bundle savedInstanceStated)
    {
        super.onCreate(savedInstanceStated);
        setContentView(R.layout.resumen);

        // The launching Intent must carry extras, because getString is called on this Bundle
        // without a null check.
        Bundle parametros= getIntent ().getExtras();
        adView= findViewById(R.id.adView);
        AdRequest adRequest= new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // This local holds the pizza name. It is the query key below, and the button listener
        // captures it as the "name" extra. A missing key gives null, which String.valueOf turns
        // into the text "null", so no row matches.
        String nombre = parametros.getString ("name");


        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");

        interstitialAd = new InterstitialAd(this);


        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));

        // Closing the interstitial goes through startGame, which requests the next ad and restarts
        // the countdown at full length.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startGame();
            }
        });

        // This activity receives the rewarded-video callbacks, and onDestroy releases the
        // instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);



        // Version 2 must match the number paso1 uses. Opening a database stored at a lower version
        // makes the helper drop and refill Usuarios.
        UsuariosSQLiteHelper helper= new UsuariosSQLiteHelper
                (this, "DBUsuarios", null, 2);
        SQLiteDatabase db= helper.getWritableDatabase();
        String pizza=null, pre=null, ingr = null;
        int imagen= 0;

        if (db !=null) {

            // Columns are read by position in CREATE TABLE order: 0 name, 1 drawable id, 4
            // ingredient list, 5 preparation. The loop keeps the values of the last matching row;
            // with no match they stay null and 0.
            Cursor c= db.rawQuery("SELECT * FROM Usuarios WHERE bebida=?", new String[]{String.valueOf(nombre)});

            while (c.moveToNext()){
                pizza=c.getString(0);
                imagen=c.getInt(1);
                pre= c.getString(5);
                ingr = c.getString (4);
            }
            c.close();
            db.close();
        }
        TextView name= findViewById(R.id.textView2);
        TextView prep= findViewById(R.id.textView1);
        TextView ingred= findViewById(R.id.textView4);
        ImageView img= findViewById(R.id.imageView1);
        Button  butt = findViewById(R.id.button);
        name.setText(pizza);prep.setText(pre);ingred.setText(ingr);
        img.setImageResource(imagen);


        butt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Step 1 makes paso1 show column paso1 of this pizza's row. This screen finishes
                // right after starting it, and the rewarded video is only shown when isLoaded
                // reports true.
                Intent j= new Intent(Resumen.this, paso1.class);
                j.putExtra("name", nombre);
                j.putExtra("paso", 1);
                startActivity(j);
                finish();

                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }
            }
        });

        // startGame requests the first interstitial and starts the countdown. The rewarded video
        // is requested here so one can be ready by the time the button is pressed.
        startGame();
        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem reward) {
        Toast.makeText(this, "onRewarded! currency: " + reward.getType() + "  amount: " +
                reward.getAmount(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Toast.makeText(this, "onRewardedVideoAdLeftApplication",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Toast.makeText(this, "onRewardedVideoAdClosed", Toast.LENGTH_SHORT).show();
        // A new video is requested after one closes, so a later button press can show one again.
        loadRewardedVideoAd();

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Toast.makeText(this, "onRewardedVideoAdFailedToLoad", Toast.LENGTH_SHORT).show();
        // After a failed load another request is made at once, so the button only shows a video
        // once some request succeeds.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Toast.makeText(this, "onRewardedVideoAdLoaded", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Toast.makeText(this, "onRewardedVideoAdOpened", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoStarted() {
        Toast.makeText(this, "onRewardedVideoStarted", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoCompleted() {
        Toast.makeText(this, "onRewardedVideoCompleted", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Releases the banner and the rewarded-video instance before the framework tears the
        // activity down.
        if (adView != null) {
            adView.destroy();
        }
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    /**
     * Any earlier timer is cancelled before it is replaced, so only one timer writes
     * timerMilliseconds. Each 50 ms tick stores the remaining time, and onFinish clears the flag
     * so onResume does not restart a finished countdown.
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

        // Start or resume the game.
        super.onResume();
        // For example, if the activity was paused with 6,400 ms left, this starts a fresh 6,400 ms
        // timer.
        if (gameIsInProgress) {
            resumeGame(timerMilliseconds);
        }
    }



    @Override
    public void onPause() {
        // This needs startGame to have run in onCreate to create countDownTimer. The remaining
        // time stays in timerMilliseconds for onResume.
        countDownTimer.cancel();
        super.onPause();
    }

    private void showInterstitial() {
        // If no ad is loaded, it falls back to startGame, which requests one and restarts the
        // countdown.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
            startGame();
        }
    }




    private void startGame() {

        // The check skips a new request while one is pending or an ad is already waiting. The
        // countdown restarts at the full 10,000 ms either way.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
        resumeGame(GAME_LENGTH_MILLISECONDS);
    }

    private void resumeGame(long milliseconds) {
        // Create a new timer for the correct length and start it.
        gameIsInProgress = true;
        timerMilliseconds = milliseconds;
        createTimer(milliseconds);
        countDownTimer.start();
    }





}
