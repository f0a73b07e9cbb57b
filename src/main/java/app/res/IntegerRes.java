package app.res;

import com.zenredor.R;

/**
 * Integer resource ids, handed on from R.
 */
public final class IntegerRes {
	public static int visibleCardCount = R.integer.visibleCardCount;
}
