/*
 * Tests the scoring helpers against brute force and small hand-worked cases. countCombinations
 * must give each allowed width pattern its rank: the number of allowed patterns of the same length
 * and total that come before it in lexicographic order. Widths over the maximum are never allowed,
 * and strict mode also leaves out patterns with no width of 1. The remaining tests pin
 * DecodeResult's segment points and its score-based equality, and check the static row helpers
 * that HistogramBase offers through a minimal subclass.
 */
package app.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ScoringTest {

	/** The row reader a caller writes on top of HistogramBase. */
	private static final class Reader extends HistogramBase {
		@Override
		public Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints) throws NotFoundException {
			// Never decodes; the tests call only the static helpers that Reader inherits.
			throw NotFoundException.getNotFoundInstance();
		}
	}

	/** Every composition of total into parts widths of at least 1, in lexicographic order. */
	private static void enumerate(int[] prefix, int index, int remain, List<int[]> out) {
		// The last part takes whatever remains, which the loop bound keeps at 1 or more.
		if (index == prefix.length - 1) {
			prefix[index] = remain;
			out.add(prefix.clone());
			return;
		}
		// Leaves at least 1 for each later part: for 4 parts totalling 8, the first part runs from
		// 1 to 5, so 5,1,1,1 is the last pattern.
		for (int w = 1; w <= remain - (prefix.length - 1 - index); w++) {
			prefix[index] = w;
			enumerate(prefix, index + 1, remain - w, out);
		}
	}

	/** Checks that each allowed pattern's count is the number of allowed patterns before it. */
	private static void assertCountsMatchEnumeration(int elements, int total, int maxWidth, boolean strict) {
		List<int[]> all = new ArrayList<>();
		enumerate(new int[elements], 0, total, all);
		int before = 0;
		for (int[] widths : all) {
			boolean allowed = true;
			boolean narrow = false;
			for (int w : widths) {
				allowed &= w <= maxWidth;
				narrow |= w == 1;
			}
			// Skipped patterns don't advance before, so the expected count is a rank among allowed
			// patterns only.
			if (!allowed || (strict && !narrow)) {
				continue;
			}
			assertEquals(java.util.Arrays.toString(widths), before, Combinatorics.countCombinations(widths, maxWidth, strict));
			before++;
		}
	}

	@Test
	public void countCombinationsCountsThePatternsBefore() {
		assertCountsMatchEnumeration(4, 8, 8, false);
		assertEquals(0, Combinatorics.countCombinations(new int[]{1, 1, 1, 5}, 8, false));
		// All 35 compositions of 8 into 4 parts are allowed at a maximum of 8, and 5,1,1,1 is the
		// last of them, so 34 come before it.
		assertEquals(34, Combinatorics.countCombinations(new int[]{5, 1, 1, 1}, 8, false));
	}

	@Test
	public void countCombinationsLeavesOutWidePatterns() {
		// No two widths of a pattern of 8 can both pass 4, so one width at most is ever cut.
		assertCountsMatchEnumeration(4, 8, 4, false);
		// 30 by hand, once 5,1,1 in its three orders is cut: 12 patterns start with 1, 10 start
		// with 2 and 6 start with 3. Then 4,1,1,2 and 4,1,2,1 also come before 4,2,1,1.
		assertEquals(30, Combinatorics.countCombinations(new int[]{4, 2, 1, 1}, 4, false));
	}

	@Test
	public void strictCountLeavesOutPatternsWithoutANarrowWidth() {
		assertCountsMatchEnumeration(4, 9, 9, true);
		// 2,2,2,2 has no width of 1, so 3,1,1,3 has one pattern fewer before it than without strict.
		assertEquals(Combinatorics.countCombinations(new int[]{3, 1, 1, 3}, 8, false) - 1,
				Combinatorics.countCombinations(new int[]{3, 1, 1, 3}, 8, true));
	}

	@Test
	public void decodeResultPlacesSegmentsOnItsRowAndEqualsByScore() {
		// The segment checks show that the third and fourth arguments become x positions and the
		// fifth becomes the row, placed as y.
		DecodeResult result = new DecodeResult(7, new int[]{1, 2}, 3, 9, 4);
		ResultPoint[] segments = result.getSegments();
		assertEquals(3f, segments[0].getX(), 0f);
		assertEquals(4f, segments[0].getY(), 0f);
		assertEquals(9f, segments[1].getX(), 0f);
		assertEquals(4f, segments[1].getY(), 0f);

		// Only the score is shared, yet the two results compare equal with equal hashes.
		DecodeResult sameScore = new DecodeResult(7, new int[]{5, 5, 5}, 0, 1, 2);
		assertEquals(result, sameScore);
		assertEquals(result.hashCode(), sameScore.hashCode());
		assertNotEquals(result, new DecodeResult(8, new int[]{1, 2}, 3, 9, 4));
	}

	@Test
	public void findFirstMatchTakesTheFirstPatternUnderTheLimit() throws NotFoundException {
		int[] counters = {10, 10, 10, 12};
		// 3,1,1,3 is too far off; 1,1,1,1 is near enough; 5,5,5,6 matches exactly but comes later.
		assertEquals(1, Reader.findFirstMatch(counters, new int[][]{{3, 1, 1, 3}, {1, 1, 1, 1}, {5, 5, 5, 6}}));
		assertEquals(0, Reader.findFirstMatch(counters, new int[][]{{5, 5, 5, 6}}));
	}

	@Test(expected = NotFoundException.class)
	public void findFirstMatchThrowsWhenNoPatternMatches() throws NotFoundException {
		// The counters total less than the second pattern.
		Reader.findFirstMatch(new int[]{10, 10, 10, 12}, new int[][]{{3, 1, 1, 3}, {20, 20, 1, 1}});
	}

	@Test
	public void isNearRatioChecksShareAndSpread() {
		assertTrue(Reader.isNearRatio(new int[]{9, 8, 2, 2}));
		assertFalse(Reader.isNearRatio(new int[]{8, 7, 2, 2}));
		assertFalse(Reader.isNearRatio(new int[]{1, 1, 1, 1}));
		assertFalse(Reader.isNearRatio(new int[]{20, 1, 2, 2}));
	}

	@Test
	public void weightAdjustmentsPickTheLowestIndexOnATie() {
		int[] counts = {5, 5, 5};
		// 0.9 ties at indexes 1 and 2; the lower index gets the increment.
		Reader.incrementMaxIndex(counts, new float[]{0.5f, 0.9f, 0.9f});
		assertEquals(6, counts[1]);
		// 0.1 ties at indexes 1 and 2 again, so index 1 drops back to 5 and index 2 is untouched.
		Reader.decrementMinIndex(counts, new float[]{0.9f, 0.1f, 0.1f});
		assertEquals(5, counts[1]);
		assertEquals(5, counts[2]);
		assertEquals(Reader.sum(counts), 15);
	}
}
