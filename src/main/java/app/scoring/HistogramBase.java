/*
 * Provides a OneDReader base whose subclasses share fixed scratch arrays and static helpers for
 * adjusting and checking bar counts. Subclasses reach the arrays only through the final getters,
 * and each getter returns the same array every time. Values left by one decode therefore remain
 * until overwritten, and concurrent decodes on one instance would share them.
 */
package app.scoring;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

/**
 * Base for row readers that keeps reusable counter and weight buffers.
 */
public abstract class HistogramBase extends OneDReader {

	private final int[] firstCounts = new int[4];
	private final int[] counts = new int[8];
	private final float[] weights = new float[4];
	private final float[] scores = new float[4];
	/**
	 * Sized from counts: the 8 counters split into two halves of 4 each.
	 */
	private final int[] evenCounts = new int[counts.length / 2];
	private final int[] oddCounts = new int[counts.length / 2];

	protected HistogramBase() {
	}

	protected static int sum(int[] counters) {
		int sum = 0;
		for (int counter : counters) {
			sum += counter;
		}
		return sum;
	}

	/**
	 * Ties keep the lowest index, since only a strictly smaller weight moves min; for example,
	 * weights {2,1,1} decrement index 1.
	 */
	protected static void decrementMinIndex(int[] indexValues, float[] weights) {
		int min = 0;
		float lowestWeight = weights[0];
		for (int index = 1; index < indexValues.length; index++) {
			float weight = weights[index];
			if (weight < lowestWeight) {
				min = index;
				lowestWeight = weight;
			}
		}
		indexValues[min]--;
	}


	protected static void incrementMaxIndex(int[] indexValues, float[] weights) {
		int max = 0;
		float highestWeight = weights[0];
		for (int index = 1; index < indexValues.length; index++) {
			float weight = weights[index];
			if (weight > highestWeight) {
				max = index;
				highestWeight = weight;
			}
		}
		indexValues[max]++;
	}


	// The first two values must make up the expected share of the total,
	// and the largest value must stay below ten times the smallest.
	protected static boolean isNearRatio(int[] values) {

		// Example: values {10,10,3,2} give 20/25 = 0.8, inside the band; then max 10 < 10*2
		// passes.
		float ratio = (values[0] + values[1]) / (float) (values[2] + values[0] + values[1] + values[3]);
		if (ratio < 0.79166669f || ratio > 0.89285713f) {
			return false;
		}

		int min = Integer.MAX_VALUE;
		int max = Integer.MIN_VALUE;
		for (int value : values) {
			if (value > max) {
				max = value;
			}
			if (value < min) {
				min = value;
			}
		}
		return max < 10 * min;
	}

	protected static int findFirstMatch(int[] counters, int[][] patterns) throws NotFoundException {
		for (int i = 0; i < patterns.length; i++) {
			// Returns the first pattern under the variance limit, not the best one, so pattern
			// order decides between near matches; no match throws.
			if (OneDReader.patternMatchVariance(counters, patterns[i], 115) < 51) {
				return i;
			}
		}
		throw NotFoundException.getNotFoundInstance();
	}

	protected final int[] getCounts() {
		return counts;
	}

	protected final int[] getFirstCounts() {
		return firstCounts;
	}

	protected final int[] getOddCounts() {
		return oddCounts;
	}

	protected final float[] getScores() {
		return scores;
	}

	protected final int[] getEvenCounts() {
		return evenCounts;
	}

	protected final float[] getWeights() {
		return weights;
	}
}
