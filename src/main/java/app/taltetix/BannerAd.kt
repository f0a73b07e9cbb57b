package app.taltetix

/** A banner row of the session-mode agenda list: one of the event's banner ads. */
typealias BannerAd = at.intros.api.models.BannerAdInfo
