/*
 * Holds static state shared across the engine: scene root, player, collision manager, half-screen
 * bounds, camera, animated sprites and the latest accelerometer readings, most of it set by
 * SceneActivity.onSceneStart.
 */
package engine;

import android.graphics.Camera;

import engine.renderBehaviours.RenderAnimatedSprite;

import java.util.ArrayList;

public class GameManager {

	public static CollisionManager collisionSystem;
	
	public static Node root;
	public static Node playerNode;
	
	public static int MAX_WIDTH;
	public static int MIN_WIDTH;
	public static int MAX_HEIGHT;
	public static int MIN_HEIGHT;

	public static Camera camera;
	
	protected GameManager() {
		
	}
	
	public static ArrayList<RenderAnimatedSprite> animatedsprites; 
	
	public static float accelerometerX;
	public static float accelerometerY;
	
}
