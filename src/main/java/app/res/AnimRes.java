package app.res;

import com.zenredor.R;

// Animation resource ids, handed on from R.
public abstract class AnimRes
{
	public static int profileAnimation = R.anim.profile_animation;
	public static int loading = R.anim.loading;
	public static int enterAnimation = R.anim.enter_animation;
	public static int anim_fade_in = R.anim.anim_fade_in;
}
