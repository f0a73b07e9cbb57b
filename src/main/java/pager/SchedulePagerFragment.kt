package pager

/** The agenda sits in the home screen's pager; this is that fragment (it turns paging off and on). */
typealias SchedulePagerFragment = home.HomeFragment
