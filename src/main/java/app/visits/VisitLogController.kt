package app.visits

import javax.inject.Inject
import javax.inject.Singleton

/** The app's visit log controller, held by MyApp for the session. */
@Singleton
class VisitLogController @Inject constructor()
