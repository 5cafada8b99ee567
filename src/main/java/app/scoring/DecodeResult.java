package app.scoring;

import com.google.zxing.ResultPoint;

/**
 * Equality and hashing use only the score, so two results with different histograms or points are
 * equal when their scores match.
 */
public final class DecodeResult {

	private final int score;
	private final int[] histogram;
	private final ResultPoint[] segments;

	/**
	 * Initialize a new instance of {@code DecodeResult}.
	 *
	 * @param score     value used for equality and hashing
	 * @param histogram counter values
	 * @param xStart    x coordinate of the first point
	 * @param xEnd      x coordinate of the second point
	 * @param y         y coordinate of both points
	 */
	public DecodeResult(int score, int[] histogram, int xStart, int xEnd, int y) {
		this.score = score;
		// The array is stored as given, so later changes by the caller show through getHistogram.
		this.histogram = histogram;
		this.segments = new ResultPoint[]{
				new ResultPoint(xStart, y),
				new ResultPoint(xEnd, y)
		};
	}


	public ResultPoint[] getSegments() {
		return this.segments;
	}


	public int[] getHistogram() {
		return histogram;
	}


	public int getScore() {
		return score;
	}


	public boolean equals(Object obj) {
		if (!(obj instanceof DecodeResult)) {
			return false;
		}
		DecodeResult dr = (DecodeResult) obj;
		return this.score == dr.score;
	}


	public int hashCode() {
		return score;
	}
}
