/*
 * Tests the main game scene, which is started fresh before each test with zero tilt and the static
 * alien counter reset. One helper picks collision targets by their behaviour class; another places
 * a node at a global point. The tests cover the starting layout and music, planets falling and
 * wrapping, landing, rolling and launching, and the alien counter with its reset on an obstacle
 * hit.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solritor.lostaliens.R;

import engine.GameManager;
import engine.Node;
import engine.SceneDriver;
import engine.collisionBehaviours.CollisionDisappear;
import engine.collisionBehaviours.CollisionPusher;
import engine.renderBehaviours.RenderAnimatedSprite;
import engine.renderBehaviours.RenderText;
import engine.updateBehaviours.UpdateAccelerometerOrbit;
import engine.updateBehaviours.UpdateOrbit;

import game.behaviours.CollisionGameOverBehaviour;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LostAliensActivityTest {

	private LostAliensActivity game;
	private Node player;

	@Before
	public void startGame() {
		CollisionDisappear.collisions = 0;
		game = SceneDriver.start(LostAliensActivity.class).get();
		player = GameManager.playerNode;
		SceneDriver.tilt(game, 0, 0);
	}

	/**
	 * Returns, in intoNodes order, the nodes whose collision behaviour is an instance of the given
	 * class.
	 */
	private List<Node> into(Class<?> behaviour) {
		List<Node> found = new ArrayList<Node>();
		for (Node n : GameManager.collisionSystem.intoNodes) {
			if (behaviour.isInstance(n.collisionBehaviour)) found.add(n);
		}
		return found;
	}

	/**
	 * posx and posy are relative to the parent, so the parent's global position is subtracted. For
	 * example, a parent at global (0, -100) and a target at (0, -130) give posy -30.
	 */
	private void moveTo(Node node, float x, float y) {
		node.posx = x - node.parent.globalPosX;
		node.posy = y - node.parent.globalPosY;
	}

	@Test
	public void sceneStartsWithPlayerPlanetsObstaclesAliensAndLoopingMusic() {
		assertEquals(GameManager.MIN_HEIGHT + 20, player.globalPosY, 0);
		RenderAnimatedSprite sprite = (RenderAnimatedSprite) player.renderBehaviour;
		assertEquals(10, sprite.numFrames);
		assertEquals(1f / 15, sprite.framePeriod, 1e-6);
		// Integer division gives one planet per 100 units of the 2×MAX_HEIGHT span, minus one; a
		// MAX_HEIGHT of 250 would give 4. There is one more pusher than there are planets. Half
		// the planets, rounded down, carry an obstacle that orbits at 2π/3 rad/s, one turn every 3
		// s.
		int planets = 2 * GameManager.MAX_HEIGHT / 100 - 1;
		assertEquals(1 + planets, into(CollisionPusher.class).size());
		List<Node> obstacles = into(CollisionGameOverBehaviour.class);
		assertEquals(planets / 2, obstacles.size());
		assertTrue(obstacles.get(0).parent.collisionBehaviour instanceof CollisionPusher);
		assertEquals(2 * Math.PI / 3, ((UpdateOrbit) obstacles.get(0).updateBehaviour).vel, 1e-5);
		assertEquals(3, into(CollisionDisappear.class).size());

		assertTrue(SceneDriver.music().isLooping() && SceneDriver.music().isPlaying());
	}

	@Test
	public void planetsFallAt70AndWrapToANewX() {
		Node planet = into(CollisionPusher.class).get(1);
		float y = planet.posy, x = planet.posx;
		SceneDriver.frames(game, 1, 0.1f);
		// A 0.1 s frame moves the planet 7 units, so planets fall at 70 units a second. Just past
		// MAX_HEIGHT + 99, a planet wraps to MIN_HEIGHT - 100 at a new x.
		assertEquals(y + 7, planet.posy, 1e-3);

		planet.posy = GameManager.MAX_HEIGHT + 99;
		SceneDriver.frames(game, 1, 0.1f);
		assertEquals(GameManager.MIN_HEIGHT - 100, planet.posy, 0);
		assertNotEquals(x, planet.posx, 0);
	}

	@Test
	public void landingAttachesRollsTowardTheTiltAndATouchLaunches() {
		SceneDriver.tap(game, 10, 10);
		// A tap before landing must not launch the player, so no boing plays.
		assertFalse(SceneDriver.sounds().wasResourcePlayed(R.raw.boing));

		Node planet = into(CollisionPusher.class).get(1);
		planet.posx = 0;
		planet.posy = -100;
		// The player is placed 10 units past the planet's rim, and a single 0.01 s frame must
		// attach it.
		moveTo(player, 0, -100 - planet.radius - 10);
		SceneDriver.frames(game, 1, 0.01f);
		assertSame(planet, player.parent);
		assertTrue(player.updateBehaviour instanceof UpdateAccelerometerOrbit);

		SceneDriver.tilt(game, 5, 0);
		SceneDriver.frames(game, 20, 0.05f);
		float distance = player.distanceToParent();
		// After a second of tilt (5, 0), the player's local x should be within 5% of its whole
		// distance from the planet.
		assertEquals(distance, player.posx, 0.05f * distance);

		float x = player.globalPosX;
		SceneDriver.tap(game, 10, 10);
		assertSame(GameManager.root, player.parent);
		assertTrue(SceneDriver.sounds().wasResourcePlayed(R.raw.boing));
		SceneDriver.frames(game, 1, 0.01f);
		// The launch reparents the player to the root and plays boing. A 0.01 s frame then moves
		// it 3 units in x.
		assertEquals(x + 3, player.globalPosX, 1e-3);
	}

	@Test
	public void aliensCountAndObstaclesResetTheCounter() {
		List<Node> aliens = into(CollisionDisappear.class);
		for (int i = 0; i < aliens.size(); i++) {
			aliens.get(i).posx = -100 + 100 * i;
			aliens.get(i).posy = 100;
		}
		// The aliens are spread to x = -100, 0 and 100 at y 100. A frame refreshes their global
		// positions before the player is placed on the first one.
		SceneDriver.frames(game, 1, 0.001f);
		moveTo(player, -100, 100);
		SceneDriver.frames(game, 1, 0.001f);
		assertTrue(SceneDriver.sounds().wasResourcePlayed(R.raw.alien));
		assertNotEquals(-100, aliens.get(0).posx, 0);
		assertEquals(1, CollisionDisappear.collisions);
		SceneDriver.frames(game, 1, 0.001f);
		// The counter is the last root child and sits at x = MIN_WIDTH.
		Node counter = GameManager.root.children.get(GameManager.root.children.size() - 1);
		assertEquals(GameManager.MIN_WIDTH, counter.globalPosX, 0);
		assertEquals("1", ((RenderText) counter.renderBehaviour).text);

		// Removing the aliens leaves the obstacle as the only thing to hit. A frame refreshes its
		// global position before the player is moved onto it, and of the next two frames one
		// registers the crash and the other resets the text to "0".
		GameManager.collisionSystem.intoNodes.removeAll(aliens);
		Node obstacle = into(CollisionGameOverBehaviour.class).get(0);
		obstacle.parent.posy = 0;
		SceneDriver.frames(game, 1, 0.001f);
		moveTo(player, obstacle.globalPosX, obstacle.globalPosY);
		SceneDriver.frames(game, 2, 0.001f);
		assertTrue(SceneDriver.sounds().wasResourcePlayed(R.raw.crash));
		assertEquals("0", ((RenderText) counter.renderBehaviour).text);
	}
}
