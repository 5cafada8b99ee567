package decodecore;

/**
 * Thrown when no pattern matches a row. One shared instance serves every throw.
 */
public final class PatternNotFoundException extends Exception {
	private static final PatternNotFoundException INSTANCE = new PatternNotFoundException();

	private PatternNotFoundException() {
	}

	public static PatternNotFoundException instance() {
		return INSTANCE;
	}
}
