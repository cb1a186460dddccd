/*
 * Two tests drive CanvasSurfaceView directly under Robolectric. One starts and stops the frame
 * loop by calling the view's registered surface callback with the view's own holder. The other
 * calls onDraw on a canvas backed by a bitmap. Both start DrawCirclesExample first and then add
 * their own nodes to the GameManager statics that the view reads. ShadowGraphicsCamera turns the
 * camera into a plain translation, so the pixel at the screen centre can be checked.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;

import engine.renderBehaviours.RenderAnimatedSprite;
import engine.renderBehaviours.RenderCircle;

import examples.DrawCirclesExample;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes bitmaps hold real pixels, so the getPixel assertions below see what
 * was drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGraphicsCamera.class)
public class CanvasSurfaceViewTest {

	@Test
	public void loopUpdatesCollidesAndAnimatesWhileTheSurfaceExists() throws Exception {
		DrawCirclesExample scene = Robolectric.setupActivity(DrawCirclesExample.class);
		// The counters are atomic because the behaviours run on the MainThread that surfaceCreated
		// starts, while the test thread reads them.
		final AtomicInteger updates = new AtomicInteger(), collisions = new AtomicInteger(),
				frames = new AtomicInteger();
		Node player = new Node(0, 0);
		player.updateBehaviour = new UpdateBehaviour() {
			@Override
			public void update(Node n, float deltaTime) {
				updates.incrementAndGet();
			}
		};
		Node into = new Node(0, 0);
		into.collisionBehaviour = new CollisionBehaviour() {
			@Override
			public void collide(Node p, Node i) {
				collisions.incrementAndGet();
			}
		};
		GameManager.playerNode = player;
		GameManager.root.addChild(player);
		GameManager.collisionSystem.intoNodes.add(into);
		Bitmap strip = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
		// The sprite is never stored. The frames check can only pass if constructing it adds it to
		// GameManager.animatedsprites, the list onUpdate walks.
		new RenderAnimatedSprite(strip, 2) {
			@Override
			public void updateFrame(float updateTime) {
				frames.incrementAndGet();
			}
		};

		SurfaceHolder holder = SceneDriver.view(scene).getHolder();
		// The view's constructor registers the view itself as a callback on its holder. Calling
		// that callback by hand stands in for the system creating and destroying the surface.
		SurfaceHolder.Callback loop = shadowOf(SceneDriver.view(scene)).getFakeSurfaceHolder()
				.getCallbacks().iterator().next();
		// The second round checks that surfaceCreated starts a fresh thread after the first thread
		// was joined.
		for (int round = 0; round < 2; round++) {
			int before = updates.get();
			loop.surfaceCreated(holder);
			// Sleeping 200 ms lets the loop run some frames. surfaceDestroyed joins the thread, so
			// the count must not move during the 50 ms pause that follows.
			Thread.sleep(200);
			loop.surfaceDestroyed(holder);
			int after = updates.get();
			assertTrue(after > before);
			assertTrue(collisions.get() > 0 && frames.get() > 0);
			Thread.sleep(50);
			assertEquals(after, updates.get());
		}
	}

	@Test
	public void drawClearsToLightAndPutsTheOriginAtTheScreenCentre() {
		DrawCirclesExample scene = Robolectric.setupActivity(DrawCirclesExample.class);
		Node circle = new Node(0, 0);
		circle.renderBehaviour = new RenderCircle(10, 0);
		GameManager.root.addChild(circle);
		Bitmap screen = Bitmap.createBitmap(2 * GameManager.MAX_WIDTH, 2 * GameManager.MAX_HEIGHT,
				Bitmap.Config.ARGB_8888);

		// A null canvas takes the early return and must not throw.
		SceneDriver.view(scene).onDraw(null, 0);
		SceneDriver.view(scene).onDraw(new Canvas(screen), 0);

		// Pixel (2, 2) lies outside the circle and shows the white clear. In a bitmap of twice
		// MAX_WIDTH by twice MAX_HEIGHT, the point (MAX_WIDTH, MAX_HEIGHT) is where the camera
		// puts the origin, so the circle drawn there is expected black.
		assertEquals(Color.WHITE, screen.getPixel(2, 2));
		assertEquals(Color.BLACK, screen.getPixel(GameManager.MAX_WIDTH, GameManager.MAX_HEIGHT));
	}
}
