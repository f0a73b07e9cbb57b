package feedback

import android.content.Context
import app.ui.util.tintBackgroundWithNullableColor as uiTintBackground
import app.ui.binding.ProfileHeaderBinding
import app.ui.binding.RatingButtonsBinding
import at.intros.api.models.EventProgramItem
import at.intros.api.models.meeting.Meeting
import translations.Translation

/*
 * The names the rating cards and dialogs read, joined to the members that hold them: the server's
 * translation keys, the card's views, the rating buttons by their labels.
 */

/** The meeting rating dialog as the rating controller builds it: theme colours, preset rating, texts. */
fun MeetingFeedbackDialog(
    context: Context,
    initYear: Int,
    initMonth: Int,
    initDay: Int,
    initHour: Int,
    meeting: Meeting,
    feedbackIndex: Int,
    currentUserId: String?,
    title: String,
    description: String,
    goodText: String,
    didntHappenText: String,
    badText: String,
    dialogTitleText: String,
    dialogDescriptionText: String,
    sendRating: MeetingRatingSender,
    loadFeedbackItems: (Collection<Int>) -> Unit
) = MeetingFeedbackDialog(
    context, initYear, initMonth, initDay, initHour, meeting, feedbackIndex, currentUserId.orEmpty(),
    title, description, goodText, didntHappenText, badText, dialogTitleText, dialogDescriptionText,
    sendRating, loadFeedbackItems
)

internal fun Meeting.getMeetingId() = meetingId

internal val EventProgramItem.isAttending get() = isAttending()
internal val EventProgramItem.isMandatory get() = isMandatoryFlag()

// The card shows the rating already given (and its thanks) in the details part, the three icons in the body.
internal val ProfileHeaderBinding.existingFeedbackContainer get() = detailsLayout
internal val ProfileHeaderBinding.feedbackNotLeft get() = bodyLayout

// The rating buttons by the labels they carry.
internal val RatingButtonsBinding.goodButton get() = e
internal val RatingButtonsBinding.didntHappenButton get() = d
internal val RatingButtonsBinding.badButton get() = b

// Session rating card.
internal fun Translation.noteText() = ratingButtonsSessionTitle
internal fun Translation.cardTitle() = ratingButtonsSessionTitle
internal fun Translation.cardName() = existingFeedbackTitle
internal fun Translation.cardSubtitle() = existingFeedbackDescription
internal fun Translation.sessionNameTemplate() = ratingButtonsDialogSessionText
internal fun Translation.goodLabel() = ratingButtonsGood
internal fun Translation.badLabel() = ratingButtonsBad
internal fun Translation.didntHappenLabel() = ratingButtonsMeetingDidntHappen
// The rating popups ask (nothing is saved before Submit); the thanks belong to the card once rated.
internal fun Translation.dialogTitle() = existingFeedbackTitle
internal fun Translation.dialogDescription() = ratingButtonsSessionTitle
internal fun Translation.submitLabel() = utilSubmit
internal fun Translation.skipLabel() = skip

// Meeting rating card and dialogs.
internal fun Translation.cancelText() = utilCancel
internal fun Translation.feedbackDialogDescriptionText() = skip
internal fun Translation.feedbackDialogTitleText() = utilSubmit
internal fun Translation.feedbackSubtitleText() = existingExtendedFeedbackTitle
internal fun Translation.feedbackTimeText() = existingFeedbackDescription
internal fun Translation.feedbackTitleText() = ratingButtonsMeetingTitle
internal fun Translation.meetingWithUserText() = ratingButtonsMeetingSubtitle
internal fun Translation.ratingBadText() = ratingButtonsBad
internal fun Translation.ratingDialogAlternateDescriptionText() = ratingButtonsMeetingTitle
internal fun Translation.ratingDialogDescriptionText() = ratingButtonsMeetingTitle
internal fun Translation.ratingDialogTitleText() = existingFeedbackTitle
internal fun Translation.ratingDidntHappenText() = ratingButtonsMeetingDidntHappen
internal fun Translation.ratingGoodText() = ratingButtonsGood

// The meeting rating card: the given rating in the list part; the rating buttons go once a rating is given.
internal val app.ui.binding.ExpandedCardBinding.existingFeedbackContainer get() = listContainer
internal val app.ui.binding.ExpandedCardBinding.buttonsAndTitleContainer get() = headerInclude.root

/** Tints the background with the override colour when given, else the default, at the alpha. */
internal fun android.view.View.tintBackgroundWithNullableColor(defaultColor: Int, overrideColor: Int?, alpha: Float) =
    uiTintBackground(overrideColor ?: defaultColor, null, alpha)

/**
 * The meeting rating sender of MeetingFeedbackDialog: meeting id, rating, the chosen reasons' ids
 * and the reasons.
 */
typealias MeetingRatingSender = (String, Int, List<Int>, List<at.intros.api.models.ExtendedFeedbackItem>) -> Unit

