package com.telsaro.feedtemp;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.IOException;

/**
 * Plays the audio at the "url" extra, titled with "windowTitl" and showing the "feedthump" image;
 * one button pauses and plays again.
 */
public class PlayerActivty extends AppCompatActivity {

    MediaPlayer mediaPlayer;
    Button playBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(MainActivity.currenTheme);
        setContentView(R.layout.activity_player);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(getIntent().getStringExtra("windowTitl"));

        ImageView thumpImag = findViewById(R.id.player_imag);
        String feedThump = getIntent().getStringExtra("feedthump");
        if (TextUtils.isEmpty(feedThump))
            thumpImag.setImageResource(R.mipmap.noimage);
        else
            Picasso.with(this).load(feedThump).placeholder(R.mipmap.noimage).into(thumpImag);

        // The button stays disabled until the player is prepared and playing.
        playBtn = findViewById(R.id.player_button);
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playBtn.setText(R.string.play);
                } else {
                    mediaPlayer.start();
                    playBtn.setText(R.string.pause);
                }
            }
        });

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                playBtn.setEnabled(true);
            }
        });
        try {
            mediaPlayer.setDataSource(getIntent().getStringExtra("url"));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("PlayerActivty", "Cant play " + getIntent().getStringExtra("url"), e);
        }
    }

    @Override
    protected void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }
}
