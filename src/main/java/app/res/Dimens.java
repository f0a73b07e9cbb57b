/*
 * Copies dimension resource ids from R into non-final static ints; each holds an id, which callers
 * still resolve to a size through Resources.
 */
package app.res;

import com.zenredor.R;

// Dimension resource ids, handed on from R.
public abstract class Dimens
{
	public static int buttonCornerRadius = R.dimen.buttonCornerRadius;
	public static int buttonBottomCornerRadius = R.dimen.buttonBottomCornerRadius;
	public static int buttonStrokeWidth = R.dimen.buttonStrokeWidth;
	public static int cornerRadius = R.dimen.cornerRadius;
	public static int cornerRadiusBig = R.dimen.cornerRadiusBig;
	/**
	 * bannerImageWidth and imageBannerWidth are two separate resources despite the similar names.
	 */
	public static int bannerImageWidth = R.dimen.bannerImageWidth;
	public static int imageBannerWidth = R.dimen.imageBannerWidth;
	public static int snackbarTextSize = R.dimen.snackbarTextSize;
}
