/*
 * Tests of the two media screens built straight from intents. The audio player receives its
 * address and title as extras, starts playing, and its button alternates between pause and resume.
 * The video player receives its address as intent data and starts its VideoView on it.
 */
package com.telsaro.feedtemp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

public class PlayersTest extends AppTest {

    @Test
    public void audioPlayerPlaysTheAddressAndItsButtonPausesAndResumes() {
        String url = "http://media.test/talk.mp3";
        // Registers a 60-second duration with no preparation delay for the address, which
        // Robolectric's media player shadow needs before that source can be prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivty.class)
                .putExtra("url", url).putExtra("windowTitl", "Talk").putExtra("feedthump", "");
        PlayerActivty player = Robolectric.buildActivity(PlayerActivty.class, intent).setup().get();
        idle();
        // After idle, the player has been given the address and is playing.
        assertEquals(DataSource.toDataSource(url), shadowOf(player.mediaPlayer).getDataSource());
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals("Talk", player.getTitle().toString());

        Button button = player.findViewById(R.id.player_button);
        // Each click flips playback. Pausing shows "Play" on the button and resuming shows
        // "Pause".
        button.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals("Play", button.getText().toString());
        button.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals("Pause", button.getText().toString());
    }

    @Test
    public void videoPlayerPlaysTheIntentsAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .setData(Uri.parse("http://media.test/clip.mp4"));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals("http://media.test/clip.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
