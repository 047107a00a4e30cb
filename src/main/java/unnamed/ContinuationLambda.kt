@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.content.Intent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quabenia.educationlibrary.R
import com.quabenia.educationlibrary.data.remote.dto.PlanStartDto
import com.quabenia.educationlibrary.data.remote.dto.PlansDto
import com.quabenia.educationlibrary.data.remote.dto.UserDto
import com.quabenia.educationlibrary.presentation.auth.AuthActivity
import com.quabenia.educationlibrary.presentation.focus.session.FocusService
import com.quabenia.educationlibrary.presentation.main.MainActivity
import com.quabenia.educationlibrary.presentation.splash.SplashActivity
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * One suspend lambda type serving eight bodies, chosen by caseIndex; captured holds the receiver
 * that body casts to.
 */
class ContinuationLambda(
    val caseIndex: Byte,
    completion: Continuation<Any?>?,
    val captured: Any?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * False on the first pass; set just before the suspending call so that a resume takes the
     * other branch and reads the call's outcome from result.
     */
    var invoked = false

    override fun invoke(
        o: Any?,
        o1: Any?,
    ): Any? {
        val result = Result.success(Unit)
        // Each call runs a fresh copy made by create, started with Unit. Cases 2 to 5 take an Int
        // first argument; the others take a CoroutineScope.
        return when (caseIndex.toInt()) {
            0, 1, 6 -> {
                (create(o as CoroutineScope, o1 as Continuation<*>) as ContinuationLambda).invokeSuspend(result)
            }

            2, 3, 4, 5 -> {
                (create((o as Number).toInt(), o1 as Continuation<*>) as ContinuationLambda).invokeSuspend(result)
            }

            else -> {
                (create(o as CoroutineScope, o1 as Continuation<*>) as ContinuationLambda).invokeSuspend(result)
            }
        }
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        return when (caseIndex.toInt()) {
            // captured is cast to the type its case expects, so a mismatched receiver fails here
            // with ClassCastException rather than inside the body.
            0 -> ContinuationLambda(0, next, captured as FocusPresence)
            1 -> ContinuationLambda(1, next, captured as FocusService)
            2 -> ContinuationLambda(2, next, captured as GroupRepository)
            3 -> ContinuationLambda(3, next, captured as LibraryRepository)
            4 -> ContinuationLambda(4, next, captured as DateEventRepository)
            5 -> ContinuationLambda(5, next, captured as LoaderRepository)
            6 -> ContinuationLambda(6, next, captured as SplashActivity)
            else -> ContinuationLambda(7, next, captured as SyncTask)
        }
    }

    /**
     * Each case runs in up to two passes. The first starts the call. If that returns
     * COROUTINE_SUSPENDED, the resumed pass re-enters with invoked true and getOrThrow rethrows
     * any failure.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex.toInt()) {
            0 -> {
                val jr = captured as FocusPresence
                if (invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val vd = jr.session.state.distinctUntilChangedBy(StateSelector(7))
                    val k = SuspendCollector(jr, 3)
                    // Set before the call, because the call may resume this lambda before
                    // returning.
                    invoked = true
                    val ji = Ref.ObjectRef<Any?>()
                    if (callSuspending { vd.collect(LatestStateCollector(ji, k)) } === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            1 -> {
                val service = captured as FocusService
                if (invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val vd = service.session.state.distinctUntilChangedBy(StateSelector(8))
                    val nr = PhaseStateCollector(service)
                    invoked = true
                    if (callSuspending { vd.collect(nr) } === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            2 -> {
                val user = if (!invoked) {
                    result.getOrThrow()
                    val d = (captured as GroupRepository).userRepository
                    invoked = true
                    val o = callSuspending { d.userApi.load() }
                    if (o === suspended) return suspended
                    o
                } else {
                    result.getOrThrow()
                }
                // The loaded value must be a UserDto, or this cast throws.
                return (user as UserDto).dailyGoalMinutes
            }

            3 -> {
                val e = ((captured as LibraryRepository).leagueAnonymous)
                return if (!invoked) {
                    result.getOrThrow()
                    invoked = true
                    // The value is returned as is, including COROUTINE_SUSPENDED, which tells the
                    // caller to wait for the resume.
                    callSuspending { e.getOrLoad() }
                } else {
                    result.getOrThrow()
                }
            }

            4 -> {
                // The map is keyed by courseId; when two entries share one, toMap keeps the later
                // one.
                val plans = if (!invoked) {
                    result.getOrThrow()
                    val d = (captured as DateEventRepository).plans
                    invoked = true
                    val o = callSuspending { d.getOrLoad() }
                    if (o === suspended) return suspended
                    o
                } else {
                    result.getOrThrow()
                }
                // Entries whose start date is missing or unparsable are skipped.
                return (plans as PlansDto).items.mapNotNull { dto: PlanStartDto ->
                    dto.startedOn?.runCatching { LocalDate.parse(this) }?.getOrNull()
                        ?.let { dto.courseId to it }
                }.toMap()
            }

            5 -> {
                val d = (captured as LoaderRepository).loader
                return if (!invoked) {
                    result.getOrThrow()
                    invoked = true
                    callSuspending { d.getOrLoad() }
                } else {
                    result.getOrThrow()
                }
            }

            6 -> {
                val activity = captured as SplashActivity
                val xz = if (!invoked) {
                    result.getOrThrow()
                    val value = activity.viewModelDelegate.value
                    invoked = true
                    val o = callSuspending { coroutineScope { SuspendTaskRunner(4, null, value).invoke(this) } }
                    if (o === suspended) return suspended
                    o
                } else {
                    result.getOrThrow()
                }
                val path = xz as Enum<*>
                // Cleared before branching, so every outcome, including the dialog and the
                // fallback, leaves it false.
                activity.fromSavedState = false
                // Ordinal 0 opens MainActivity, 1 opens AuthActivity and 2 shows the update
                // dialog. Any other value falls through to NoWhenBranchMatchedException.
                when (path.ordinal) {
                    0 -> {
                        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return
                        // to the splash.
                        activity.startActivity(
                            Intent(
                                activity,
                                MainActivity::class.java
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        )
                        activity.finish()
                        return Unit
                    }

                    1 -> {
                        activity.startActivity(
                            Intent(
                                activity,
                                AuthActivity::class.java
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        )
                        activity.finish()
                        return Unit
                    }

                    2 -> {
                        val vn = MaterialAlertDialogBuilder(activity, 0)
                        vn.setTitle(R.string.update_title)
                        vn.setMessage(R.string.update_message)
                        vn.setCancelable(false)
                        vn.setPositiveButton(
                            R.string.update_close,
                            DialogActionListener(activity, 3)
                        ).show()
                        return Unit
                    }
                }
                throw NoWhenBranchMatchedException()
            }

            else -> {
                val ac = captured as SyncTask
                if (!invoked) {
                    result.getOrThrow()
                    invoked = true
                    // SyncTask.run is started once; a resume only rethrows its failure.
                    if (callSuspending { ac.run() } === suspended) {
                        return suspended
                    }
                } else {
                    result.getOrThrow()
                }
                return Unit
            }
        }
    }

    // Runs a suspending call that resumes this lambda when it completes.
    private fun callSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)
}
