package rowdecode;

/**
 * Base of the row readers.
 */
public abstract class RowDecoder {

	/**
	 * Compares measured widths with a pattern of relative widths scaled to the same total.
	 *
	 * @param counters              measured widths
	 * @param pattern               relative widths
	 * @param maxIndividualVariance largest difference allowed for one element, in 1/256ths of a
	 *                              pattern unit
	 * @return the summed absolute difference per unit of the counters' total, in 1/256ths, or
	 * Integer.MAX_VALUE when the counters are too narrow or one element differs too much
	 */
	protected static int patternVariance(int[] counters, int[] pattern, int maxIndividualVariance) {
		int total = 0;
		int patternLength = 0;
		for (int i = 0; i < counters.length; i++) {
			total += counters[i];
			patternLength += pattern[i];
		}
		if (total < patternLength) {
			return Integer.MAX_VALUE;
		}
		// Width of one pattern unit, in 1/256ths of a counter unit.
		int unitWidth = (total << 8) / patternLength;
		int maxVariance = (maxIndividualVariance * unitWidth) >> 8;
		int totalVariance = 0;
		for (int i = 0; i < counters.length; i++) {
			int variance = Math.abs((counters[i] << 8) - pattern[i] * unitWidth);
			if (variance > maxVariance) {
				return Integer.MAX_VALUE;
			}
			totalVariance += variance;
		}
		return totalVariance / total;
	}
}
