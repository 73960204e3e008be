/*
 * Robolectric tests of MainActivity at xhdpi density. Before each test, every media player is
 * faked to a 5000 ms duration and recorded in creation order, then the activity is launched. Each
 * test clicks buttons or calls the activity directly, then checks playback, player counts, started
 * intents or logged ad shows.
 */
package com.elsalia.enginesoundbandit;

import static org.junit.Assert.*;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Button;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class MainActivityTest {

    private final List<MediaPlayer> players = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void launch() {
        // MediaInfo takes a duration and a preparation delay, so any data source reports 5000 ms
        // and prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Players are appended as they are created, so the two made at launch are indices 0 and 1.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private void press(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void launchShowsFourButtonsOf250By50Dp() {
        assertEquals(Arrays.asList(activity.carSound1, activity.carSound2), players);
        for (int id : new int[] {R.id.sound1, R.id.sound2, R.id.sound3, R.id.randomgame}) {
            Button button = activity.findViewById(id);
            assertTrue(button.getText().length() > 0);
            // At xhdpi one dp is two pixels, so 250 by 50 dp becomes 500 by 100 px.
            assertEquals(500, button.getWidth());
            assertEquals(100, button.getHeight());
        }
    }

    @Test
    public void soundButtonsPlayTheirOwnPlayerAndKeepPlaying() {
        press(R.id.sound1);
        assertTrue(activity.carSound1.isPlaying());
        assertFalse(activity.carSound2.isPlaying());
        press(R.id.sound1);
        press(R.id.sound2);
        assertTrue(activity.carSound1.isPlaying() && activity.carSound2.isPlaying());
        // Pressing sound1 and sound2 again must reuse the launch players and create none.
        assertEquals(2, players.size());
    }

    @Test
    public void sound3PlaysANewPlayerOnEachPressAndReleasesIt() {
        press(R.id.sound3);
        press(R.id.sound3);
        assertEquals(4, players.size());
        assertTrue(players.get(2).isPlaying() && players.get(3).isPlaying());
        // Running the delayed tasks lets the 5000 ms playback finish, and the player must then
        // have been released.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(players.get(3)).getState());
    }

    @Test
    public void randomgameOpensEachOfTheFourStorePages() {
        Set<String> pages = new HashSet<>();
        // With four equally likely pages, the chance that 200 presses miss one is about 4 ×
        // 0.75^200, which is negligible.
        for (int i = 0; i < 200; i++) {
            press(R.id.randomgame);
            Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            pages.add(intent.getDataString().replaceAll(".*=com.example.", ""));
        }
        assertEquals(Set.of("flyinspace", "get360Rekt", "spaceorbits", "adrenalineswipe"), pages);
    }

    @Test
    public void showAdsShowsAnAdOnAboutOneCallInSeven() {
        for (int i = 0; i < 700; i++) {
            activity.showAds();
        }
        int shown = ShadowLog.getLogsForTag("Interstitial").size();
        // 700 calls at one in seven would give 100 ads, and the 50 to 150 range allows for chance.
        assertTrue(shown + " ads", shown > 50 && shown < 150);
    }
}
