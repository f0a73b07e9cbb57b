package mustmeet

import app.container.model.ContainerEntity

/** Hosted-buyer events in the basic must-meet mode show only meeting lists. */
val ContainerEntity.isMustMeetBasic: Boolean
    get() = hostedBuyerMode == "must_meet_basic"

/** Hosted-buyer events in the extended must-meet mode open on the meeting list. */
val ContainerEntity.isMustMeetExtended: Boolean
    get() = hostedBuyerMode == "must_meet_extended"
