package engine;

/**
 * Per-frame hook; Node.onUpdate calls it before recomputing global position.
 */
public class UpdateBehaviour {
	public void update(Node n, float deltaTime) {
		/* Empty. Children should override this. */
	};
}
