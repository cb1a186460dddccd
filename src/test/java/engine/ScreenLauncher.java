/*
 * Runs one activity on Robolectric for a span of real time, then any activity it starts in turn,
 * and writes the last frame shown to target/screen.png. System properties choose the activity, the
 * span, the taps and the tilt. Taps are spread evenly over the span, and the tilt is sent once to
 * each activity. For a SceneActivity, the view's own MainThread draws into a Screen holder; any
 * other activity has its decor view drawn once at the end. A tap that starts an activity ends the
 * current loop, and the outer loop moves on to that intent, printing music and sound-effect state
 * along the way.
 */
package engine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;

import com.solritor.lostaliens.R;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The start on these machines, not part of the test run: it does a device's part for one activity
 * on Robolectric and writes the last frame its screen showed to target/screen.png.
 *
 *     mvn -q test -Dtest=ScreenLauncher -Dactivity=game.MainMenuActivity -Dseconds=2 -Dtouches="160,235;40,60" -Dtilt=0,9.8
 *
 * Screen below is a stand-in for the display, which Robolectric lacks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGraphicsCamera.class)
public class ScreenLauncher {

	/** Stand-in for the display: MainThread draws each frame into a screen-sized bitmap. */
	static class Screen extends ShadowSurfaceView.FakeSurfaceHolder {
		/**
		 * The loop draws into drawing, and shown keeps a copy of the last frame that was posted.
		 */
		final Bitmap drawing, shown;

		Screen(int width, int height) {
			drawing = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			shown = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}

		@Override
		public Canvas lockCanvas() {
			// Every frame gets a new canvas over the same bitmap. Nothing is cleared here, so the
			// scene's own white fill in onDraw overwrites the previous frame.
			return new Canvas(drawing);
		}

		@Override
		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			new Canvas(shown).drawBitmap(drawing, 0, 0, null);
		}
	}

	@Test
	public void run() throws Exception {
		// The seconds value may be fractional; for example, 2.5 gives 2500 ms.
		long millis = (long) (1000 * Float.parseFloat(System.getProperty("seconds", "2")));
		String[] touches = System.getProperty("touches", "").split(";");
		String[] tilt = System.getProperty("tilt", "0,9.8").split(",");
		SceneDriver.prepareDevice();
		long start = 0;
		// An empty property splits to one empty string. Setting next past the end then means no
		// taps are made.
		int next = touches[0].isEmpty() ? touches.length : 0;
		Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
				System.getProperty("activity", "game.MainMenuActivity"));
		Bitmap screen = null;
		while (intent != null) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
			Activity activity = controller.get();
			System.out.println("started " + type.getName());
			SceneDriver.tilt(activity, Float.parseFloat(tilt[0]), Float.parseFloat(tilt[1]));
			MediaPlayer music = SceneDriver.music();
			report(music, ShadowMediaPlayer.State.STARTED, "music playing" + (music != null && music.isLooping() ? ", looping" : ""));
			Screen holder = null;
			SurfaceHolder.Callback loop = null;
			if (activity instanceof SceneActivity) {
				SceneActivity scene = (SceneActivity) activity;
				// The screen is twice the scene's width and height, the same doubled size the view
				// tests draw into.
				holder = new Screen(2 * scene.width, 2 * scene.height);
				loop = shadowOf(SceneDriver.view(scene)).getFakeSurfaceHolder().getCallbacks().iterator().next();
				loop.surfaceCreated(holder);
			}
			intent = null;
			// start is set only once, so the span covers the whole chain of activities, not each
			// one separately.
			if (start == 0) start = System.currentTimeMillis();
			// The loop ends when the span runs out or a tap has started another activity.
			for (long clock = start, now; intent == null && (now = System.currentTimeMillis()) < start + millis; clock = now) {
				// The device's clock runs with the real one, so the frame loop measures real seconds.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
				Thread.sleep(10);
				// Tap k (counting from 0) of n fires at (k+1)/(n+1) of the span. With two taps
				// over 2000 ms, they come at about 667 ms and 1333 ms.
				if (next < touches.length && now >= start + (next + 1) * millis / (touches.length + 1)) {
					String[] point = touches[next++].split(",");
					SceneDriver.tap(activity, Float.parseFloat(point[0]), Float.parseFloat(point[1]));
					// Idling runs the work the tap posted, so any activity it starts is recorded
					// before getNextStartedActivity reads it.
					shadowOf(Looper.getMainLooper()).idle();
					intent = shadowOf(activity).getNextStartedActivity();
				}
			}
			if (holder != null) {
				loop.surfaceDestroyed(holder);
				// shown is read only after surfaceDestroyed has joined the drawing thread. Each
				// activity overwrites screen, so the last one's frame is written.
				screen = holder.shown;
				// Reflection over R.raw finds every raw resource id, and each one that was played
				// is printed with its count.
				for (Field sound : R.raw.class.getFields()) {
					int played = SceneDriver.sounds().getResourcePlaybacks(sound.getInt(null)).size();
					if (played > 0) System.out.println("sound effect " + sound.getName() + " played " + played + " times");
				}
			} else {
				// A non-scene activity has no frame loop, so its decor view is drawn once at its
				// laid-out size.
				View root = activity.getWindow().getDecorView();
				screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
				root.draw(new Canvas(screen));
			}
			controller.pause();
			report(music, ShadowMediaPlayer.State.PAUSED, "music paused");
			// A started activity runs on; this one stays on the back stack behind it.
			controller.stop();
			// The activity is destroyed only when nothing new was started; otherwise it stays
			// stopped behind the new one.
			if (intent == null) controller.destroy();
			report(music, ShadowMediaPlayer.State.END, "music released");
		}
		try (OutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote target/screen.png");
	}

	private static void report(MediaPlayer music, ShadowMediaPlayer.State state, String line) {
		// A line is printed only when there is a music player and it is in the given state.
		if (music != null && shadowOf(music).getState() == state) System.out.println(line);
	}
}
