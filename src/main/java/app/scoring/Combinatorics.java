package app.scoring;

/**
 * Class provides some helper functions to compute combinatorial values
 */
public final class Combinatorics {

	/**
	 * Computes the binomial coefficient C(n, k) with int arithmetic.
	 *
	 * @param n number of elements
	 * @param k number of chosen elements
	 * @return C(n, k)
	 */
	private static int choose(int n, int k) {
		// Swap so _k holds min(k, n-k). The loop then runs _k times. Dividing right after each
		// multiply stays exact, since a product of i consecutive integers is divisible by i!.
		// Example C(5,2): 5/1=5, then 5*4/2=10. Intermediate values must fit in an int.
		int _k = n - k;
		if (_k > k) {
			int t = _k;
			_k = k;
			k = t;
		}

		int bi = 1;
		int i = 1;
		for (int ni = n; ni > k; --ni) {
			bi *= ni;
			if (i <= _k) {
				bi /= i;
				++i;
			}
		}
		while (i <= _k) {
			bi /= i;
			++i;
		}

		return bi;
	}

	/**
	 * Counts the width combinations that precede the given widths.
	 *
	 * @param widths    element widths of the pattern
	 * @param maxWidth  width limit used in the counting
	 * @param strict    enables the stricter count
	 * @return computed value
	 */
	public static int countCombinations(int[] widths, int maxWidth, boolean strict) {
		int valueSize = widths.length;
		int histSum = 0;
		for (int t : widths)
			histSum += t;
		int histSumRemain = histSum;
		int bitMask = 0;
		int foundCount = 0;

		// The last width is never iterated here.
		for (int v = 0; v < valueSize - 1; v++) {
			bitMask |= 1 << v;

			int pop;
			for (pop = 1; pop < widths[v]; pop++) {
				int startCount = choose(histSumRemain - pop - 1, valueSize - v - 2);

				if (strict && bitMask == 0) {
					if (histSumRemain - pop - (valueSize - v - 1) >= valueSize - v - 1) {
						startCount -= choose(histSumRemain - pop - (valueSize - v), valueSize - v - 2);
					}
				}

				if (valueSize - v - 1 > 1) {
					int countSubSum = 0;
					for (int subCur = histSumRemain - pop - (valueSize - v - 2); subCur > maxWidth; subCur--) {
						countSubSum += choose(histSumRemain - pop - subCur - 1, valueSize - v - 3);
					}
					startCount -= countSubSum * (valueSize - 1 - v);
				} else if ((histSumRemain - pop) > maxWidth) {
					startCount -= 1;
				}
				foundCount += startCount;
				bitMask &= ~(1 << v);
			}
			// pop ends equal to widths[v], so histSumRemain drops by that width before the next
			// position.
			histSumRemain -= pop;
		}
		return foundCount;
	}
}
