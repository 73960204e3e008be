/*
 * Plays engine sounds and opens store pages from one screen of four equally sized buttons.
 * onCreate loads two sound clips into players kept for the activity's lifetime, sizes the buttons
 * and wires the first two to play their clip. Each sound tap, and the screen's own creation, first
 * passes through showAds, which may show an interstitial ad. onDestroy releases the two shared
 * players, while the sound3 handler gives its clip a fresh player that frees itself on completion.
 */
package com.elsalia.enginesoundbandit;

import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import com.appnext.ads.interstitial.Interstitial;

import java.util.Random;

public class MainActivity extends AppCompatActivity {



    /**
     * Shared players, created once in onCreate and released in onDestroy, so the click listeners
     * must not start them after onDestroy.
     */
    MediaPlayer carSound1;
    MediaPlayer carSound2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        carSound1 = MediaPlayer.create(this, R.raw.aaa01);
        carSound2 = MediaPlayer.create(this, R.raw.aaa02);


        Button sound1 = findViewById(R.id.sound1);
        Button sound2 = findViewById(R.id.sound2);
        Button sound3 = findViewById(R.id.sound3);
        Button randomgame = findViewById(R.id.randomgame);


        Resources r = getResources();
        // Converts 250 dp and 50 dp to pixels for the current screen; at density 2.0 this gives
        // 500 by 100 px, and the int cast drops any fraction.
        int px = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, r.getDisplayMetrics()));
        int py = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, r.getDisplayMetrics()));

        sound1.setWidth(px);
        sound1.setHeight(py);
        sound2.setWidth(px);
        sound2.setHeight(py);
        sound3.setWidth(px);
        sound3.setHeight(py);
        randomgame.setWidth(px);
        randomgame.setHeight(py);


        sound1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showAds();
                carSound1.start();
            }
        });


        sound2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                showAds();
                carSound2.start();
            }
        });





        // Runs the ad draw once when the screen is created, on top of the draws made by each tap.
        showAds();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees both shared players; they must not be started again after this.
        carSound1.release();
        carSound2.release();
    }

    public void sound3(View view)
    {

        // Unlike the first two clips, this one gets a new player on each call, so repeated taps
        // can play overlapping copies.
        MediaPlayer carsound3 = MediaPlayer.create(this, R.raw.aaa03);
        // Releases each player when its clip ends, since no field keeps a reference to free it
        // later.
        carsound3.setOnCompletionListener(MediaPlayer::release);

        showAds();
        carsound3.start();
    }

    // Shows an interstitial ad on roughly one call in seven.
    public void showAds()
    {
        // A new ad object is built on every call, even when nothing is shown.
        Interstitial interstitial_Ad = new Interstitial(this, "YOUR_PLACEMENT_ID");

        Random ran = new Random();
        // nextInt(7) yields 0 to 6, and only 2 loads and then shows the ad within the same call.
        int gen =ran.nextInt(7);
        if (gen == 2) {
        interstitial_Ad.loadAd();
        interstitial_Ad.showAd();

        }
    }

    // Opens the store page of one of four games, picked at random.
    public void randomgame(View view)
    {

        Random ran = new Random();
        // nextInt(4) yields 0 to 3, so each branch has a one-in-four chance; the final else takes
        // 3.
        int gen =ran.nextInt(4);

        if(gen==0)
        {
            Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=com.example.flyinspace");
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);

        }else if(gen==1)
        {
            Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=com.example.get360Rekt");
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);

        }else if(gen==2)
        {
            Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=com.example.spaceorbits");
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);

        }else
        {
            Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=com.example.adrenalineswipe");
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);


        }

    }
}
