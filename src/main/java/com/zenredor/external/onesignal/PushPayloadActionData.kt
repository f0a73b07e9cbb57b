package com.zenredor.external.onesignal

/**
 * The action data of a push notification, as stored under "PUSH_NOTIFICATION" for the main screen.
 */
class PushPayloadActionData
