package app.res;

import com.zenredor.R;

// Style resource ids, handed on from R.
public abstract class StyleIds
{
	public static int dialogTheme = R.style.DialogTheme;
}
