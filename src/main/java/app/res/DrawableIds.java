/*
 * Copies drawable resource ids from R into static int fields that callers read by name. Field
 * names mix camelCase, snake_case and upper case, and a field's name does not always echo its
 * file's name, so check the resource on the right before reusing a field. The fields are non-final
 * and are set when the class initialises.
 */
package app.res;

import com.zenredor.R;

// Drawable resource ids, handed on from R.
public abstract class DrawableIds
{
	public static int profilePictureIcon = R.drawable.profile_picture_icon;
	public static int no_containers = R.drawable.no_containers;
	public static int noConnectionIcon = R.drawable.no_connection_icon;
	/**
	 * Default and error backgrounds come in pairs here and at fieldBackground,
	 * emailFieldBackground, badgeFieldBackground and the EDIT_TEXT fields; each member of a pair
	 * is its own resource.
	 */
	public static int inputErrorBackground = R.drawable.input_error_background;
	public static int inputBackground = R.drawable.input_background;
	public static int ic_search = R.drawable.ic_search;
	public static int websiteIcon = R.drawable.website_icon;
	/**
	 * selectedBackground further down is the counterpart of this one; they are distinct drawables.
	 */
	public static int unselectedBackground = R.drawable.unselected_background;
	public static int torvoNexIcon = R.drawable.torvo_nex_icon;
	public static int successIcon = R.drawable.success_icon;
	public static int smallIcon = R.drawable.small_icon;
	public static int sharingSelectedIcon = R.drawable.sharing_selected_icon;
	public static int sharingIcon = R.drawable.sharing_icon;
	public static int selectedBackground = R.drawable.selected_background;
	public static int scrollbarThumb = R.drawable.scrollbar_thumb;
	public static int saveButtonBackground = R.drawable.save_button_background;
	public static int ratingZeroIcon = R.drawable.rating_zero_icon;
	public static int ratingTwoIcon = R.drawable.rating_two_icon;
	public static int ratingOneIcon = R.drawable.rating_one_icon;
	/**
	 * NOTIFICATION_ICON below holds this same id, R.drawable.notification_icon; reassigning one
	 * field leaves the other unchanged.
	 */
	public static int notificationIcon = R.drawable.notification_icon;
	public static int mediumIcon = R.drawable.medium_icon;
	public static int linkedinThirdIcon = R.drawable.linkedin_third_icon;
	public static int linkedinIcon = R.drawable.linkedin_icon;
	public static int linkedinAltIcon = R.drawable.linkedin_alt_icon;
	public static int largeIcon = R.drawable.large_icon;
	public static int icon62 = R.drawable.icon62;
	public static int icon40 = R.drawable.icon40;
	/**
	 * Stars come as four drawables: filled or empty, each with a disabled variant.
	 */
	public static int ic_star_filled_disabled = R.drawable.ic_star_filled_disabled;
	public static int ic_star_filled = R.drawable.ic_star_filled;
	public static int ic_star_empty_disabled = R.drawable.ic_star_empty_disabled;
	public static int ic_star_empty = R.drawable.ic_star_empty;
	public static int ic_offline = R.drawable.ic_offline;
	/**
	 * ic_meeting_sent and ic_meeting_seen are different resources from MEETING_SEEN and
	 * MEETING_UNSEEN at the end of the class.
	 */
	public static int ic_meeting_sent = R.drawable.ic_meeting_sent;
	public static int ic_meeting_seen = R.drawable.ic_meeting_seen;
	public static int ic_external_link = R.drawable.ic_external_link;
	public static int ic_error = R.drawable.ic_error;
	public static int ic_back = R.drawable.ic_back;
	public static int fieldBackgroundError = R.drawable.field_background_error;
	public static int fieldBackground = R.drawable.field_background;
	public static int errorIcon = R.drawable.error_icon;
	public static int emailFieldErrorBackground = R.drawable.email_field_error_background;
	public static int emailFieldBackground = R.drawable.email_field_background;
	public static int defaultIcon = R.drawable.default_icon;
	public static int connectionBackIcon = R.drawable.connection_back_icon;
	public static int calendarAdded = R.drawable.calendar_added;
	public static int calendarAdd = R.drawable.calendar_add;
	public static int badgeFieldErrorBackground = R.drawable.badge_field_error_background;
	public static int badgeFieldBackground = R.drawable.badge_field_background;
	public static int NOTIFICATION_ICON = R.drawable.notification_icon;
	public static int MEETING_UNSEEN = R.drawable.meeting_unseen;
	public static int MEETING_SEEN = R.drawable.meeting_seen;
	public static int EDIT_TEXT_ERROR_BACKGROUND = R.drawable.edit_text_error_background;
	public static int EDIT_TEXT_DEFAULT_BACKGROUND = R.drawable.edit_text_default_background;
	/**
	 * BADGE_BACKGROUND is badge_background, a different resource from badgeFieldBackground.
	 */
	public static int BADGE_BACKGROUND = R.drawable.badge_background;
}
