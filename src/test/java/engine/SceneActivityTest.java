/*
 * These tests cover SceneActivity's input and resource plumbing, using example activities started
 * by SceneDriver. They check how touches map to scene coordinates, that tilt is published only
 * between resume and pause, that SoundManager plays effects by their returned ids and releases
 * music on destroy, and how asset bitmaps load.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.solritor.lostaliens.R;

import examples.DrawTextExample;
import examples.SoundMusicExample;
import examples.SoundSFXExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SceneActivityTest {

	@Test
	public void onlyPressesArriveWithTheOriginAtTheScreenCentre() {
		DrawTextExample scene = SceneDriver.start(DrawTextExample.class).get();
		// Only the press is expected to add a node; the release and the extra move add nothing.
		// The position is the screen pixel minus (MAX_WIDTH, MAX_HEIGHT), so x = 200 becomes 200 -
		// MAX_WIDTH.
		SceneDriver.tap(scene, 200, 100);
		scene.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 10, 0));

		assertEquals(1, GameManager.root.children.size());
		Node text = GameManager.root.children.get(0);
		assertEquals(200 - GameManager.MAX_WIDTH, text.posx, 0);
		assertEquals(100 - GameManager.MAX_HEIGHT, text.posy, 0);
	}

	@Test
	public void tiltIsPublishedOnlyWhileResumed() {
		ActivityController<DrawTextExample> controller = SceneDriver.start(DrawTextExample.class);
		SceneDriver.tilt(controller.get(), 3, 4);
		assertEquals(3, GameManager.accelerometerX, 0);
		assertEquals(4, GameManager.accelerometerY, 0);

		// While paused, the listener must not record the (5, 6) event, so x stays 3. After resume,
		// events arrive again.
		controller.pause();
		SceneDriver.tilt(controller.get(), 5, 6);
		assertEquals(3, GameManager.accelerometerX, 0);

		controller.resume();
		SceneDriver.tilt(controller.get(), 7, 8);
		assertEquals(8, GameManager.accelerometerY, 0);
	}

	@Test
	public void effectsPlayByTheirIdAndMusicIsReleasedOnDestroy() {
		SoundSFXExample sfx = SceneDriver.start(SoundSFXExample.class).get();
		int alien = SoundManager.addSound(R.raw.alien);
		assertEquals(2, alien);
		// playSound takes the id that addSound returned, not the resource id, and only that
		// resource is recorded as played.
		SoundManager.playSound(alien);
		assertTrue(SceneDriver.sounds().wasResourcePlayed(R.raw.alien));
		assertFalse(SceneDriver.sounds().wasResourcePlayed(R.raw.boing));

		ActivityController<SoundMusicExample> music = SceneDriver.start(SoundMusicExample.class);
		MediaPlayer player = SceneDriver.music();
		// Destroy is expected to leave the player in the END state and clear SoundManager's static
		// field. resumeMusic must then cope with no player without throwing.
		music.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertNull(SceneDriver.music());
		SoundManager.resumeMusic();
	}

	@Test
	public void assetBitmapsAreReadFromGraphics() {
		SceneActivity scene = SceneDriver.start(DrawTextExample.class).get();
		Bitmap player = scene.loadAssetBitmap("game/player.png");
		assertEquals(320, player.getWidth());
		assertEquals(32, player.getHeight());
		// A missing asset path yields null rather than an exception.
		assertNull(scene.loadAssetBitmap("game/missing.png"));
	}
}
