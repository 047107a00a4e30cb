package unnamed

/**
 * The key by which the focus-state collectors tell one state from the next (ContinuationLambda
 * case 7, the presence job, and case 8, the focus service): both act on a change of phase, so
 * the ticking of the same phase does not reach them.
 */
class StateSelector(private val caseIndex: Int) : (FocusState) -> Any? {
    override fun invoke(state: FocusState): Any? = state.phase
}
