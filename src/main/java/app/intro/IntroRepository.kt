package app.intro

/** The intro contacts loaded for other users' profiles. */
interface IntroRepository {
    /** Forgets what was loaded. */
    fun clear()
}
