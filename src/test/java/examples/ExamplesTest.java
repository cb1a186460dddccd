/*
 * Checks each example scene through SceneDriver: start it, tap or tilt, step frames with a fixed
 * dt, then read node positions or render settings. Positions are compared as global coordinates.
 * assertAt allows 2 units either way, and tapped checks where a tap lands before returning the
 * node it created.
 */
package examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.solritor.lostaliens.R;

import engine.GameManager;
import engine.Node;
import engine.SceneActivity;
import engine.SceneDriver;
import engine.collisionBehaviours.CollisionDisappear;
import engine.renderBehaviours.RenderAnimatedSprite;
import engine.renderBehaviours.RenderCircle;
import engine.renderBehaviours.RenderSprite;
import engine.renderBehaviours.RenderText;
import engine.updateBehaviours.UpdateAccelerometerOrbit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ExamplesTest {

	/** Starts the scene and taps it at screen pixel (200, 100), scene point (40, -135). */
	private Node tapped(Class<? extends SceneActivity> example) {
		// The tap must create exactly one root node at the expected scene point.
		SceneDriver.tap(SceneDriver.start(example).get(), 200, 100);
		assertEquals(1, GameManager.root.children.size());
		Node node = GameManager.root.children.get(0);
		assertEquals(40, node.globalPosX, 0);
		assertEquals(-135, node.globalPosY, 0);
		return node;
	}

	private static void assertAt(float x, float y, Node node) {
		assertEquals(x, node.globalPosX, 2);
		assertEquals(y, node.globalPosY, 2);
	}

	@Test
	public void drawCircles() {
		RenderCircle circle = (RenderCircle) tapped(DrawCirclesExample.class).renderBehaviour;
		// The bounds accept any radius under 25 and any grey, where red, green and blue are equal.
		assertTrue(circle.radius < 25);
		int color = circle.paint.getColor();
		assertTrue(Color.red(color) == Color.green(color) && Color.green(color) == Color.blue(color));
	}

	@Test
	public void drawSprite() {
		RenderSprite sprite = (RenderSprite) tapped(DrawSpriteExample.class).renderBehaviour;
		assertEquals(48, sprite.width, 0);
		assertEquals(48, sprite.height, 0);
	}

	@Test
	public void drawAnimatedSprite() {
		RenderAnimatedSprite walk = (RenderAnimatedSprite) tapped(DrawAnimatedSpriteExample.class).renderBehaviour;
		assertEquals(5, walk.numFrames);
		assertEquals(32, walk.frameWidth);
		// The sprite must be the first entry in GameManager.animatedsprites. A single 0.13 s step
		// advances it one frame.
		assertSame(walk, GameManager.animatedsprites.get(0));
		walk.updateFrame(0.13f);
		assertEquals(1, walk.numActualFrame);
	}

	@Test
	public void drawText() {
		Node node = tapped(DrawTextExample.class);
		RenderText text = (RenderText) node.renderBehaviour;
		// The node is drawn once before its paint is read, so the checks see the paint as it
		// stands after a draw.
		node.onDraw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
		assertEquals("Text", text.text);
		assertEquals(Color.BLACK, text.paint.getColor());
		assertEquals(30, text.paint.getTextSize(), 0);
	}

	@Test
	public void soundMusicLoopsAndFollowsTheActivity() {
		ActivityController<SoundMusicExample> controller = SceneDriver.start(SoundMusicExample.class);
		assertTrue(SceneDriver.music().isLooping() && SceneDriver.music().isPlaying());
		controller.pause();
		assertFalse(SceneDriver.music().isPlaying());
		controller.resume();
		assertTrue(SceneDriver.music().isPlaying());
	}

	@Test
	public void soundSFXPlaysBoingOnTouch() {
		SceneDriver.tap(SceneDriver.start(SoundSFXExample.class).get(), 10, 10);
		assertTrue(SceneDriver.sounds().wasResourcePlayed(R.raw.boing));
	}

	@Test
	public void updateLinearSweepsDownAndBack() {
		UpdateLinearExample scene = SceneDriver.start(UpdateLinearExample.class).get();
		Node circle = GameManager.root.children.get(0);
		// Each batch of 20 × 0.05 s is one second. After the first second the circle is at y 200,
		// and after the next at -200.
		SceneDriver.frames(scene, 20, 0.05f);
		assertAt(0, 200, circle);
		SceneDriver.frames(scene, 20, 0.05f);
		assertAt(0, -200, circle);
	}

	@Test
	public void updateOrbitTurnsOnceEveryThreeSeconds() {
		UpdateOrbitExample scene = SceneDriver.start(UpdateOrbitExample.class).get();
		Node circle = GameManager.root.children.get(0);
		// 15 × 0.05 = 0.75 s, a quarter of the 3 s turn, reaches (0, 100). The next 45 frames
		// complete the turn back to (100, 0).
		SceneDriver.frames(scene, 15, 0.05f);
		assertAt(0, 100, circle);
		SceneDriver.frames(scene, 45, 0.05f);
		assertAt(100, 0, circle);
	}

	@Test
	public void updateParentLinearMovesTheChildRelativeToItsParent() {
		UpdateParentLinearExample scene = SceneDriver.start(UpdateParentLinearExample.class).get();
		Node parent = GameManager.root.children.get(0), child = parent.children.get(0);
		// The child's offset from its parent goes from (-50, 50) to (50, 50) while the parent
		// moves from y 0 to 200.
		SceneDriver.frames(scene, 20, 0.05f);
		assertAt(0, 0, parent);
		assertAt(-50, 50, child);
		SceneDriver.frames(scene, 20, 0.05f);
		assertAt(0, 200, parent);
		assertAt(50, 250, child);
	}

	@Test
	public void updateParentOrbitChainsTheOrbits() {
		UpdateParentOrbitExample scene = SceneDriver.start(UpdateParentOrbitExample.class).get();
		Node parent = GameManager.root.children.get(0), child = parent.children.get(0);
		// The checks come after half a second (10 × 0.05 s) of chained orbits.
		SceneDriver.frames(scene, 10, 0.05f);
		assertAt(0, -100, parent);
		assertAt(0, 0, child);
		assertAt(-50, 0, child.children.get(0));
		assertAt(50, 0, child.children.get(1));
	}

	@Test
	public void updateAccelerometerDriftsClampedAndWraps() {
		UpdateAccelerometerExample scene = SceneDriver.start(UpdateAccelerometerExample.class).get();
		Node circle = GameManager.root.children.get(0);
		// A tilt of (-100, 100) puts the circle at (10, 10) after 0.1 s and at (90, 90) after 0.5
		// s. Half a second more wraps x to MIN_WIDTH - 15.
		SceneDriver.tilt(scene, -100, 100);
		SceneDriver.frames(scene, 1, 0.1f);
		assertAt(10, 10, circle);
		SceneDriver.frames(scene, 4, 0.1f);
		assertAt(90, 90, circle);
		SceneDriver.frames(scene, 5, 0.1f);
		assertEquals(GameManager.MIN_WIDTH - 15, circle.posx, 0);
	}

	@Test
	public void updateAccelerometerOrbitRollsTowardTheTilt() {
		UpdateAccelerometerOrbitExample scene = SceneDriver.start(UpdateAccelerometerOrbitExample.class).get();
		Node player = GameManager.root.children.get(0).children.get(0);
		SceneDriver.tilt(scene, 5, 0);
		// A tilt of (5, 0) for two seconds settles the player at (70, 0). A zero tilt afterwards
		// leaves it there.
		SceneDriver.frames(scene, 40, 0.05f);
		assertAt(70, 0, player);
		SceneDriver.tilt(scene, 0, 0);
		SceneDriver.frames(scene, 5, 0.05f);
		assertAt(70, 0, player);
	}

	@Test
	public void collisionDisappearCountsTheAliensThePlayerReaches() {
		// The counter is static, so it is reset before the scene starts.
		CollisionDisappear.collisions = 0;
		CollisionDisappearExample scene = SceneDriver.start(CollisionDisappearExample.class).get();
		Node alien = GameManager.collisionSystem.intoNodes.get(1);
		SceneDriver.tilt(scene, 0, -50);
		// The loop steps 0.01 s frames, at most 100 of them, until the first hit.
		for (int i = 0; i < 100 && CollisionDisappear.collisions == 0; i++) {
			SceneDriver.frames(scene, 1, 0.01f);
		}
		assertEquals(1, CollisionDisappear.collisions);
		assertTrue(SceneDriver.sounds().wasResourcePlayed(R.raw.alien));
		assertTrue(alien.posy != GameManager.MIN_HEIGHT + 200);
		// The count text is refreshed on the frame after the hit, not during the collision itself.
		SceneDriver.frames(scene, 1, 0.001f);
		assertEquals("1", ((RenderText) GameManager.root.children.get(4).renderBehaviour).text);
	}

	@Test
	public void collisionPlanetAttachesRollsAndRelaunches() {
		CollisionPlanetExample scene = SceneDriver.start(CollisionPlanetExample.class).get();
		Node player = GameManager.playerNode, planet = GameManager.collisionSystem.intoNodes.get(0);
		SceneDriver.tilt(scene, 0, 50);
		// The loop allows up to a second of 0.01 s frames for the player to land on the planet.
		for (int i = 0; i < 100 && player.parent != planet; i++) {
			SceneDriver.frames(scene, 1, 0.01f);
		}
		assertSame(planet, player.parent);
		assertTrue(player.updateBehaviour instanceof UpdateAccelerometerOrbit);
		SceneDriver.tilt(scene, 50, 0);
		SceneDriver.frames(scene, 40, 0.05f);
		assertEquals(0, player.posy, 2);

		float x = player.globalPosX;
		// The tap detaches the player to the root. The next 0.1 s frame is expected to move it 20
		// units in x.
		SceneDriver.tap(scene, 10, 10);
		assertSame(GameManager.root, player.parent);
		SceneDriver.frames(scene, 1, 0.1f);
		assertEquals(x + 20, player.globalPosX, 1e-3);
	}
}
