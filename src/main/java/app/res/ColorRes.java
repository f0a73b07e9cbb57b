/*
 * Copies colour resource ids from R into static fields that callers read by name. The fields are
 * non-final ints set when the class initialises, so they are not compile-time constants and cannot
 * serve as switch case labels.
 */
package app.res;

import com.zenredor.R;

// Color resource ids, handed on from R.
public abstract class ColorRes
{
	public static int noConnectionBackground = R.color.noConnectionBackground;
	public static int connectionBackBackground = R.color.connectionBackBackground;
	public static int color_white = R.color.color_white;
	public static int color_black = R.color.color_black;
	public static int color_red = R.color.color_red;
	public static int accent = R.color.accent;
	/**
	 * accent and accentColor are two separate resources, not one colour under two names.
	 */
	public static int accentColor = R.color.accentColor;
	public static int successColor = R.color.successColor;
	public static int snackbarText = R.color.snackbarText;
	public static int snackbarBackground = R.color.snackbarBackground;
	public static int selectedText = R.color.selectedText;
	public static int redButtonText = R.color.redButtonText;
	public static int errorColor = R.color.errorColor;
	public static int defaultText = R.color.defaultText;
	public static int defaultButtonText = R.color.defaultButtonText;
	public static int banner_background = R.color.banner_background;
	public static int adBackground = R.color.adBackground;
	/**
	 * The field name is upper case, while the resource is list_ad.
	 */
	public static int LIST_AD = R.color.list_ad;
}
