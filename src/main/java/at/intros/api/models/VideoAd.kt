package at.intros.api.models

/** The agenda's banner rows show the event's banner ads under this name. */
typealias VideoAd = BannerAdInfo
