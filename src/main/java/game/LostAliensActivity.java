/*
 * Builds and runs the game scene: a player node, falling planets (some carrying an orbiting
 * obstacle), static aliens and an on-screen counter, all added under GameManager.root. Planets,
 * obstacles and aliens go into the collision system's intoNodes so they can be hit. A touch
 * launches the player off whatever node it is attached to. The counter text is refreshed each
 * update from the shared CollisionDisappear.collisions.
 */
package game;

import android.graphics.Bitmap;

import com.solritor.lostaliens.R;

import engine.GameManager;
import engine.Node;
import engine.SceneActivity;
import engine.SoundManager;
import engine.UpdateBehaviour;
import engine.collisionBehaviours.CollisionDisappear;
import engine.collisionBehaviours.CollisionPusher;
import engine.renderBehaviours.RenderAnimatedSprite;
import engine.renderBehaviours.RenderCircle;
import engine.renderBehaviours.RenderSprite;
import engine.renderBehaviours.RenderText;
import engine.updateBehaviours.UpdateOrbit;

import game.behaviours.CollisionGameOverBehaviour;
import game.behaviours.UpdateFallBehaviour;
import game.behaviours.UpdatePlayerBehaviour;

public class LostAliensActivity extends SceneActivity {

	private Node playerNode;
	private Bitmap playerSprite;
	private Bitmap alienSprite;
	private Bitmap obstacleSprite;

	/**
	 * One instance of each is shared by every planet or alien that uses it.
	 */
	private CollisionDisappear collisionAlienBehaviour;
	private UpdatePlayerBehaviour updatePlayerBehaviour;
	private UpdateFallBehaviour updateFallBehaviour;
	private CollisionPusher planetCollisionPusher;

	private int jumpSound;

	/**
	 * Its text is rewritten on each update by the anonymous behaviour on the counter node.
	 */
	private RenderText collisions = new RenderText("0");

	@Override
	public void onLoadAssets() {
		playerSprite = loadAssetBitmap("game/player.png");
		alienSprite = loadAssetBitmap("game/alien.png");
		obstacleSprite = loadAssetBitmap("game/obstacle.png");

	}

	@Override
	public void onSceneStart() {
		super.onSceneStart();
		SoundManager.playMusic(R.raw.sneakysnitch);

		// These must be created before createPlanet and createAlien run, since both read these
		// fields.
		updatePlayerBehaviour = new UpdatePlayerBehaviour();
		updateFallBehaviour = new UpdateFallBehaviour();
		planetCollisionPusher = new CollisionPusher();
		collisionAlienBehaviour = new CollisionDisappear();

		// The player starts 20 below MIN_HEIGHT, and the first planet's centre is 30 above it, so
		// the two centres are 50 apart.
		playerNode = new Node(0, GameManager.MIN_HEIGHT+20);
		playerNode.radius = 16;
		playerNode.renderBehaviour = new RenderAnimatedSprite(playerSprite, 10,
				15);
		playerNode.updateBehaviour = updatePlayerBehaviour;
		GameManager.playerNode = playerNode;
		GameManager.root.addChild(playerNode);

		createPlanet(30, 0, GameManager.MIN_HEIGHT-30, false);

		jumpSound = SoundManager.addSound(R.raw.boing);
		// Planets are spaced 150 apart upward from MIN_HEIGHT, and every even i gets an obstacle;
		// if MAX_HEIGHT were 500 the loop would run i = 1..9, placing planets from MIN_HEIGHT -
		// 150 to MIN_HEIGHT - 1350. Radii fall in [30, 60).
		for (int i = 1; i <= 2*GameManager.MAX_HEIGHT / 100 - 1; i++) {
			// create a planet
			float radius = (float) (30+(30 * Math.random()));
			// For radius 40, x ranges from MIN_WIDTH + 40 up to just under MIN_WIDTH + 2 *
			// MAX_WIDTH - 40.
			float x = (float) (GameManager.MIN_WIDTH + radius + ((GameManager.MAX_WIDTH*2 - 2*radius) * Math
					.random()));
			float y = GameManager.MIN_HEIGHT - i * 150;
			createPlanet(radius, x, y, i%2 == 0);
		}

		for(int i = 1; i <= 3; i++)
			createAlien();

		Node textNode = new Node(GameManager.MIN_WIDTH, GameManager.MIN_HEIGHT+25);
		textNode.renderBehaviour = collisions;
		textNode.updateBehaviour = new UpdateBehaviour(){

			@Override
			public void update(Node node, float updateTime) {
				collisions.text = Integer.toString(CollisionDisappear.collisions);
			}
		};
		GameManager.root.addChild(textNode);
	}

	@Override
	public void onTouchDownEvent(float screenx, float screeny) {
		// jump off the planet only when the player is attached to one
		float maxvel = 300;

		// Launch velocity is the accelerometer tilt times 300, with y negated, so a tilt of (0.5,
		// 0.2) gives (150, -60). The player is added back under root, and its own update behaviour
		// is restored.
		if (playerNode.parent != GameManager.root) {
			updatePlayerBehaviour.setVel(GameManager.accelerometerX
					* maxvel, -GameManager.accelerometerY * maxvel);
			GameManager.root.addChild(playerNode);
			playerNode.updateBehaviour = updatePlayerBehaviour;

			SoundManager.playSound(jumpSound);
		}
	}

	private void createPlanet(float radius, float x, float y, boolean obstacle) {

		Node planet = new Node(x,y);
		planet.radius = radius;

		planet.renderBehaviour = new RenderCircle(radius, 0);
		planet.updateBehaviour = updateFallBehaviour;
		planet.collisionBehaviour = planetCollisionPusher;

		if(obstacle) {
			// The obstacle sits 45 above the planet's top edge as a child of the planet, and
			// registering it in intoNodes lets it trigger CollisionGameOverBehaviour.
			Node obstacle_node = new Node(x, y-radius-45);
			obstacle_node.radius = 12;
			obstacle_node.renderBehaviour = new RenderSprite(obstacleSprite);
			obstacle_node.updateBehaviour = new UpdateOrbit(3);
			obstacle_node.collisionBehaviour = new CollisionGameOverBehaviour();

			planet.addChild(obstacle_node);
			GameManager.collisionSystem.intoNodes.add(obstacle_node);
		}

		GameManager.collisionSystem.intoNodes.add(planet);
		GameManager.root.addChild(planet);
	}

	private void createAlien() {
		// Aliens land anywhere in [-MAX_WIDTH, MAX_WIDTH) by [-MAX_HEIGHT, MAX_HEIGHT), and with
		// no update behaviour they stay there.
		float x = (float) (Math.random() * GameManager.MAX_WIDTH * 2)
				- GameManager.MAX_WIDTH;
		float y = (float) (Math.random() * GameManager.MAX_HEIGHT * 2)
				- GameManager.MAX_HEIGHT;

		Node alienNode = new Node(x, y);
		alienNode.radius = 8;
		alienNode.renderBehaviour = new RenderAnimatedSprite(alienSprite, 4, 15);
		alienNode.collisionBehaviour = collisionAlienBehaviour;

		GameManager.collisionSystem.intoNodes.add(alienNode);
		GameManager.root.addChild(alienNode);
	}

}
