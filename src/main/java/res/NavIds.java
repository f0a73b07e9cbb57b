package res;

import com.zenredor.R;

// Navigation destination ids, handed on from R.
public abstract class NavIds
{
	public static int contactSharing = R.id.contactSharing;
}
