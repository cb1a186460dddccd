package engine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.solritor.lostaliens.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test stand-in for the parts of a device that Robolectric lacks (an accelerometer, the media
 * sources of res/raw), and the input a person gives a scene: touches, tilt and frames.
 */
public class SceneDriver {

	/** Gives the device what a real one has; call before the activity starts. */
	public static void prepareDevice() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		for (int id : new int[] {R.raw.alien, R.raw.boing, R.raw.crash, R.raw.sneakysnitch}) {
			ShadowMediaPlayer.addMediaInfo(
					DataSource.toDataSource("android.resource://com.solritor.lostaliens/" + id),
					new ShadowMediaPlayer.MediaInfo(2500, 0));
		}
	}

	/** Starts the activity on the prepared device: created, started, resumed and shown. */
	public static <T extends Activity> ActivityController<T> start(Class<T> activityClass) {
		prepareDevice();
		return Robolectric.buildActivity(activityClass).setup();
	}

	/** Accelerometer values as the sensor delivers them to the registered listeners. */
	public static void tilt(Activity activity, float x, float y) {
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
						new float[] {x, y, 0}).build());
	}

	/** A press and release at screen pixel (px, py). */
	public static void tap(Activity activity, float px, float py) {
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
			activity.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	public static CanvasSurfaceView view(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return (CanvasSurfaceView) content.getChildAt(0);
	}

	/** Runs n frames of dt seconds through the scene's own update, as MainThread does. */
	public static void frames(Activity activity, int n, float dt) {
		for (int i = 0; i < n; i++) {
			view(activity).onUpdate(dt);
		}
	}

	public static ShadowSoundPool sounds() {
		return shadowOf((SoundPool) ReflectionHelpers.getStaticField(SoundManager.class, "soundPool"));
	}

	public static MediaPlayer music() {
		return ReflectionHelpers.getStaticField(SoundManager.class, "player");
	}
}
