/*
 * Maps static int fields to layout resource ids from R, read once when the class initialises. Most
 * field names repeat the file name in camelCase or as is, but some do not, so check the right-hand
 * side before choosing a field.
 */
package app.res;

import com.zenredor.R;

// Layout resource ids, handed on from R (field name -> layout file name).
public abstract class LayoutIds
{
	public static int barcodeScan = R.layout.barcode_scan;
	public static int card_form = R.layout.card_form;
	public static int card_item = R.layout.card_item;
	public static int collapsing_header = R.layout.collapsing_header;
	public static int constraintDetail = R.layout.constraint_detail;
	/**
	 * detail_screen2 and details are separate layouts, as are constraintDetail and flowDetail.
	 */
	public static int detail_screen2 = R.layout.detail_screen2;
	public static int details = R.layout.details;
	public static int dialog = R.layout.dialog;
	public static int editForm = R.layout.edit_form;
	public static int flowDetail = R.layout.flow_detail;
	public static int form = R.layout.form;
	/**
	 * fragment_host and main_fragment_host below are two distinct layouts.
	 */
	public static int fragment_host = R.layout.fragment_host;
	public static int frame_container = R.layout.frame_container;
	public static int frame_item = R.layout.frame_item;
	public static int gripActions = R.layout.grip_actions;
	public static int image_item = R.layout.image_item;
	public static int info = R.layout.info;
	public static int linearItem = R.layout.linear_item;
	public static int list = R.layout.list;
	public static int login_form = R.layout.login_form;
	/**
	 * mainScreen holds main_screen2; the layout named main_screen is the one in D.
	 */
	public static int mainScreen = R.layout.main_screen2;
	public static int main_container = R.layout.main_container;
	public static int relative_overlay = R.layout.relative_overlay;
	public static int searchList = R.layout.search_list;
	public static int settings_row = R.layout.settings_row;
	public static int D = R.layout.main_screen;
	public static int m1 = R.layout.scrollable_list;
	public static int t0 = R.layout.media_item;
	public static int u0 = R.layout.card;
	public static int v0 = R.layout.label_row;
	public static int actionDialog = R.layout.action_dialog;
	public static int baseLayout = R.layout.base_layout;
	public static int main_fragment_host = R.layout.main_fragment_host;
	/**
	 * loadStateItem points to load_state, not to a file named after the field.
	 */
	public static int loadStateItem = R.layout.load_state;
}
