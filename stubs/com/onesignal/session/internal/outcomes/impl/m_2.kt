// Stand-in for OneSignal's outcome table provider (obfuscated m_2 in
// com.onesignal.session.internal.outcomes.impl), handed to the outcomes database by app/outcomes
// (an unused copy); OneSignal is not on the class path. The holder only creates it.
package com.onesignal.session.internal.outcomes.impl

class m_2
