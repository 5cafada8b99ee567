package decodecore;

public class ImagePoint {
	private final float x;
	private final float y;

	public ImagePoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
