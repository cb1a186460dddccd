/*
 * Base activity that builds the scene and wires input, sensors and sound. onCreate calls
 * onLoadAssets, installs the canvas view, then calls onSceneStart, which resets the shared game
 * state with its origin at the screen centre. Subclasses fill these hooks and onTouchDownEvent.
 * Touches are converted to centred coordinates, and accelerometer readings are copied into
 * GameManager while the activity is resumed.
 */
package engine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import engine.renderBehaviours.RenderAnimatedSprite;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SceneActivity extends Activity {

	public int width;
	public int height;
	
    Sensor accelerometer; 
    private SensorManager sensorManager;	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        onLoadAssets();
        
        setContentView(new CanvasSurfaceView(this));
        
        onSceneStart();
        
		// The sensor manager is obtained here, before onResume registers the listener with it.
		sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
	    accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	SoundManager.onDestroy();
    }
    
    
    public void onSceneStart() {
    	GameManager.root = new Node(0,0);
    	
		/* Device display metrics */
		DisplayMetrics displayDevice = getDisplayMetrics();
    	
    	// Half the display size, so coordinates run from -width to width: a 480x800 screen gives x
    	// from -240 to 240 and y from -400 to 400.
    	width = displayDevice.widthPixels/2;
    	height = displayDevice.heightPixels/2;

    	GameManager.camera = new Camera();
    	GameManager.camera.translate(width,-height,0);
    	
    	GameManager.animatedsprites = new ArrayList<RenderAnimatedSprite>();
    	
    	GameManager.MAX_WIDTH  = width;
    	GameManager.MIN_WIDTH  = -width;
    	
    	GameManager.MAX_HEIGHT = height;
    	GameManager.MIN_HEIGHT = -height;
    	
    	GameManager.collisionSystem = new CollisionManager();
    	
    	// Sound must be initialised before any addSound call, including those made by collision
    	// behaviours.
    	SoundManager.initSounds(this);
    }

    public void onLoadAssets() {
    }
    
	public DisplayMetrics getDisplayMetrics() {
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		super.onTouchEvent(event);
		
		/* Translate position of the Touch event to game Coords system */
		float x = event.getX()-GameManager.MAX_WIDTH;
		// On the 480x800 example, a touch at pixel (0,0) becomes (-240,-400) and the screen centre
		// becomes (0,0).
		float y = event.getY()-GameManager.MAX_HEIGHT;
		
		/* Handle screen touch */
		
		switch(event.getAction()) {
		// Only the initial press is forwarded; moves and releases are ignored.
		case MotionEvent.ACTION_DOWN:
			onTouchDownEvent(x,y);
			break;
		}
		
		// The event is consumed in every case.
		return true;
	}
	
	public void onTouchDownEvent(float x, float y) {
	}

	@SuppressWarnings("unused")
	public Bitmap loadAssetBitmap(String str) {
		InputStream bitmapStream = null;
		Bitmap bitmap = null;
		BitmapFactory.Options bitMapOptions = new BitmapFactory.Options();
		try {
			// Reads from the assets graphics folder; any failure is swallowed and null is
			// returned.
			bitmapStream = getAssets().open("graphics/"+str);
			bitmap = BitmapFactory.decodeStream(bitmapStream, null, bitMapOptions);
		} catch (Exception e) {
		} finally {
			if (bitmapStream != null) {
				try {
					bitmapStream.close();
				} catch (IOException e) {
				}
			}
		}
		return bitmap;
	}
	
	private SensorEventListener sensorEventListener= new SensorEventListener() {

	    @Override
	    public void onSensorChanged(SensorEvent event) {
	    	// Axes 0 and 1 are the device's x and y acceleration, kept in static fields for later
	    	// reads.
	    	GameManager.accelerometerX = event.values[0];
	    	GameManager.accelerometerY = event.values[1];
	    } 

	    @Override
	    public void onAccuracyChanged(Sensor sensor, int accuracy) {}
	};	
	
    @Override
    protected void onResume() {
        super.onResume();
        // register the listener for the accelerometer sensor
        sensorManager.registerListener(sensorEventListener,accelerometer,SensorManager.SENSOR_DELAY_GAME);
        SoundManager.resumeMusic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unregister listener
        sensorManager.unregisterListener(sensorEventListener);
        // Music is paused along with the activity and started again in onResume.
        SoundManager.pauseMusic();
    }	
}
