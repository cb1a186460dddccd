/*
 * Each test checks one engine rule in isolation, with no running scene. The rules are the
 * collision distance threshold, stepping and wrapping of animation frames, scaling a sprite frame
 * into its box, and the direction the accelerometer orbit turns. Each test builds its nodes by
 * hand and sets only the GameManager statics it needs.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import engine.renderBehaviours.RenderAnimatedSprite;
import engine.updateBehaviours.UpdateAccelerometerOrbit;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class EngineRulesTest {

	@Test
	public void collisionNeedsCentresCloserThanBothRadii() {
		// The count lives in an array so the anonymous behaviour can increment it.
		final int[] hits = {0};
		GameManager.playerNode = new Node(0, 0);
		CollisionManager manager = new CollisionManager();
		// The player sits at the origin, with nodes at x = 20 and x = 19. Expecting exactly one
		// hit means 20 misses and 19 hits, so the comparison with the threshold of 20 for these
		// nodes is strict.
		for (float x : new float[] {20, 19}) {
			Node into = new Node(x, 0);
			into.collisionBehaviour = new CollisionBehaviour() {
				@Override
				public void collide(Node player, Node intoNode) {
					hits[0]++;
				}
			};
			manager.intoNodes.add(into);
		}
		manager.onCollision();
		assertEquals(1, hits[0]);
	}

	@Test
	public void animationAdvancesOneFrameACallAndWraps() {
		// A fresh static list keeps sprites registered by earlier tests from lingering.
		GameManager.animatedsprites = new ArrayList<RenderAnimatedSprite>();
		RenderAnimatedSprite sprite = new RenderAnimatedSprite(
				Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888), 4, 10);
		// A long step of 0.5 s still advances just one frame. The three 0.11 s steps then take it
		// 1→2→3 and wrap to frame 0 of 4.
		sprite.updateFrame(0.5f);
		assertEquals(1, sprite.numActualFrame);
		for (int i = 0; i < 3; i++) sprite.updateFrame(0.11f);
		assertEquals(0, sprite.numActualFrame);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void animatedSpriteScalesTheWholeFrameHeightIntoItsBox() {
		GameManager.animatedsprites = new ArrayList<RenderAnimatedSprite>();
		// A 40×10 strip cut into 4 frames gives 10×10 frames. Row 18 of the 20×20 screen is red
		// only if the frame's full height of 10 is stretched to the box height of 20 around the
		// translated origin.
		Bitmap strip = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
		strip.eraseColor(Color.RED);
		Bitmap screen = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		canvas.translate(10, 10);
		new RenderAnimatedSprite(strip, 4, 20f, 20f).draw(canvas, new Node(0, 0));
		assertEquals(Color.RED, screen.getPixel(10, 18));
	}

	@Test
	public void accelerometerOrbitTurnsTheShortWayRound() {
		// At -170 degrees with the tilt pointing to 170, it steps toward -180, not back through 0.
		Node parent = new Node(0, 0), node = new Node(-98.48f, -17.36f);
		parent.addChild(node);
		GameManager.accelerometerX = -98.48f;
		GameManager.accelerometerY = -17.36f;
		new UpdateAccelerometerOrbit().update(node, 0.01f);
		// Stepping toward -180 degrees moves y from -17.36 up toward 0, and the orbit radius must
		// stay 100.
		assertTrue(node.posy > -17.36f);
		assertEquals(100, node.distanceToParent(), 0.01f);
	}
}
