/*
 * Gives the app's code one class to read string resource ids from, each a static int field copied
 * from the generated R.string class when StringRes is first initialised. The class is abstract and
 * has only static members, so callers read fields such as StringRes.dialogDescription directly and
 * never create an instance. The fields are not final, so they are not compile-time constants and
 * each read goes to the field at run time.
 */
package app.res;

import com.zenredor.R;

// String resource ids, handed on from R.
public abstract class StringRes
{
	/**
	 * Content descriptions for the parts of a card: its container, icon, name, location, booth,
	 * type, hybrid tags, badge, headline, buttons and summary.
	 */
	public static int cardContainerDescription = R.string.cardContainerDescription;
	public static int profileIconDescription = R.string.profileIconDescription;
	public static int thingNameDescription = R.string.thingNameDescription;
	public static int thingLocationDescription = R.string.thingLocationDescription;
	public static int thingBoothDescription = R.string.thingBoothDescription;
	public static int thingTypeDescription = R.string.thingTypeDescription;
	public static int hybridTagInPersonDescription = R.string.hybridTagInPersonDescription;
	public static int hybridTagVirtualDescription = R.string.hybridTagVirtualDescription;
	public static int featuredBadgeDescription = R.string.featuredBadgeDescription;
	public static int thingHeadlineDescription = R.string.thingHeadlineDescription;
	public static int requestMeetingButtonDescription = R.string.requestMeetingButtonDescription;
	public static int sendMessageButtonDescription = R.string.sendMessageButtonDescription;
	public static int thingSummaryTitleDescription = R.string.thingSummaryTitleDescription;
	public static int thingSummaryDescription = R.string.thingSummaryDescription;
	public static int swipeRightButtonDescription = R.string.swipeRightButtonDescription;
	public static int swipeLeftButtonDescription = R.string.swipeLeftButtonDescription;
	public static int text_string = R.string.text_string;
	public static int banner_ad_description = R.string.banner_ad_description;
	public static int relationContentDescription = R.string.relationContentDescription;
	public static int meetingItemDescription = R.string.meetingItemDescription;
	public static int sessionContentDescription = R.string.sessionContentDescription;
	/**
	 * Resource ids for the filter list, state row and state label tags, and for the schedule
	 * filter sheet and event picker screen.
	 */
	public static int filters_list_tag = R.string.filters_list_tag;
	public static int state_row_tag = R.string.state_row_tag;
	public static int state_label_tag = R.string.state_label_tag;
	public static int scheduleFilterSheet = R.string.scheduleFilterSheet;
	public static int event_picker_screen = R.string.event_picker_screen;
	public static int no_containers_image = R.string.no_containers_image;
	public static int no_containers_title = R.string.no_containers_title;
	public static int no_containers_call_to_action = R.string.no_containers_call_to_action;
	public static int event_picker_title = R.string.event_picker_title;
	public static int event_picker_description = R.string.event_picker_description;
	/**
	 * Descriptions for the password toggle and for a dialog's parts: the dialog itself, its title,
	 * its message and both of its buttons.
	 */
	public static int passwordToggleDescription = R.string.passwordToggleDescription;
	public static int dialogDescription = R.string.dialogDescription;
	public static int titleDescription = R.string.titleDescription;
	public static int messageDescription = R.string.messageDescription;
	public static int positiveButtonDescription = R.string.positiveButtonDescription;
	public static int negativeButtonDescription = R.string.negativeButtonDescription;
	public static int defaultTitle = R.string.defaultTitle;
	public static int footerText = R.string.footerText;
	/**
	 * The only field whose name differs from its resource: APP_NAME holds R.string.app_name.
	 */
	public static int APP_NAME = R.string.app_name;
}
