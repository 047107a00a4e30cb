/*
 * Renders and acts on values handed to a bound function reference, and kind chooses one of four
 * branches. The focus timer screen is redrawn from a FocusState, the payment screen from a
 * PaymentUiState, a Razorpay checkout is opened from UPI checkout parameters, or a timer's elapsed
 * value is stored and refreshed. Each branch casts both the incoming value and the bound receiver
 * to the types it expects, so the kind given to the constructor must match the receiver. Every
 * branch returns Unit, and any throwable, including JSON exceptions from building checkout
 * options, is rethrown unchanged through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.focus.FocusFragment;
import com.quabenia.educationlibrary.presentation.payment.PaymentActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.razorpay.Checkout;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.NoWhenBranchMatchedException;
import com.quabenia.educationlibrary.databinding.FocusDoneBinding;
import com.quabenia.educationlibrary.databinding.FocusPanelBinding;

/** Function reference bound to a receiver; {@code kind} selects which receiver it updates. */
public final class FocusPaymentActionHandler extends FunctionReference implements Function2 {
  /**
   * 0 drives a FocusFragment, 1 a PaymentHolder and 2 a PaymentActivity; any other value treats
   * the receiver as a TimerState.
   */
  public final byte kind;

  public FocusPaymentActionHandler(Object receiver, Class owner, String name, String signature, byte kind) {
    // Arity 2 matches Function2's invoke(value, continuation); no branch uses the continuation
    // argument.
    super(2, receiver, owner, name, signature, 0);
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object value, Object continuation) {
    try {
      switch (kind) {
        case 0: {
          FocusState state = (FocusState) value;
          FocusFragment fragment = (FocusFragment) this.receiver;
          FocusBinding binding = (FocusBinding) fragment.getBinding();
          FocusDoneBinding doneViews = binding.controls;
          ChipGroup chips = binding.chipGroup;
          FocusPanelBinding panel = binding.panel;
          FocusPhase phase = state.phase;
          int minutes = state.minutes;
          int remaining = state.remainingSeconds;
          boolean active = phase == FocusPhase.RUNNING;
          boolean done = phase == FocusPhase.DONE;
          Activity host = fragment.getActivity();
          // The screen is kept on only while RUNNING, and every other phase clears the flag; a
          // fragment with no activity, or an activity with no window, skips this step.
          if (host != null) {
            Window window = host.getWindow();
            if (window != null) {
              if (active) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
              else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
          }
          String title = state.label;
          // A null label falls back to the generic focus title.
          if (title == null) {
            title = fragment.getString(R.string.focus_general);
          }
          binding.titleText.setText(title);
          // Duration chips show only in the IDLE phase.
          chips.setVisibility(phase == FocusPhase.IDLE ? View.VISIBLE : View.GONE);
          // Chips are built only on a render where the group is empty. The checked chip is chosen
          // from the minutes at that moment, and each chip's listener carries its own option
          // value.
          if (chips.getChildCount() == 0) {
            for (Object option : FocusState.minuteOptions) {
              int opt = ((Number) option).intValue();
              ViewGroup group = ((FocusBinding) fragment.getBinding()).chipGroup;
              Chip chip = new Chip(fragment.requireContext());
              chip.setText(fragment.getString(R.string.focus_minutes_option, opt));
              chip.setCheckable(true);
              chip.setChecked(opt == minutes);
              chip.setOnClickListener(new FocusChipListener(fragment, opt, (byte) 0));
              group.addView(chip);
            }
          }
          // The running panel and the done panel never show together: DONE shows only the done
          // layout.
          panel.runningLayout.setVisibility(done ? View.GONE : View.VISIBLE);
          doneViews.doneLayout.setVisibility(done ? View.VISIBLE : View.GONE);
          // The seconds left as a clock, e.g. 1500 gives "25:00".
          panel.timeText.setText(NumberFormats.formatDuration(remaining * 1000L));
          // Percent elapsed, using integer math. For example, 25 minutes gives total 1500, and remaining
          // 1200 gives (1500 - 1200) * 100 / 1500 = 20. A total of 0 is guarded to avoid dividing
          // by zero.
          int total = minutes * 60;
          panel.progress.setProgressCompat(
              total == 0 ? 0 : (total - remaining) * 100 / total, false);
          // PAUSED gets its own hint, and every other phase shows the general hint.
          panel.hintText.setText(fragment.getString(phase == FocusPhase.PAUSED ? R.string.focus_paused : R.string.focus_hint));
          TextView primary = panel.primaryButton;
          int ordinal = phase.ordinal();
          // Ordinal 1 shows the pause label, ordinal 2 shows resume, and any other ordinal shows
          // start.
          primary.setText(ordinal != 1 ? ordinal != 2 ? R.string.focus_start : R.string.focus_resume
              : R.string.focus_pause);
          // The secondary button appears only in RUNNING or PAUSED.
          panel.secondaryButton
              .setVisibility(((phase == FocusPhase.RUNNING) || (phase == FocusPhase.PAUSED)) ? View.VISIBLE : View.GONE);
          // With doneMinutes 25 the formatted minutes string is shown; with 0 or less the short
          // message appears.
          doneViews.doneCountText.setText(state.doneMinutes > 0
              ? fragment.getString(R.string.focus_done_minutes, Integer.valueOf(state.doneMinutes))
              : fragment.getString(R.string.focus_done_short));
          return Unit.INSTANCE;
        }
        case 1: {
          PaymentUiState state = (PaymentUiState) value;
          PaymentHolder holder = (PaymentHolder) this.receiver;
          PaymentBinding binding = holder.binding;
          boolean hasKey = state.hasKey;
          PaymentStatus status = state.status;
          PaymentDetails details = state.details;
          // The course title is only overwritten when details are present, so null details leave
          // the view's current text.
          if (details != null) {
            binding.courseTitle.setText(details.courseTitle);
          }
          LottieAnimationView animation = binding.animation;
          binding.amount.setText(holder.context().getString(R.string.payment_amount, state.amount));
          // Paying is offered only from idle, cancelled or failed, and only if a key is available;
          // for example, Failed with no key hides the button.
          boolean interactive = (status instanceof IdleStatus) || (status instanceof CancelledStatus) || (status instanceof FailedStatus);
          binding.payButton.setVisibility(interactive && hasKey ? View.VISIBLE : View.GONE);
          // The simulate button is hidden in every state.
          binding.simulateButton.setVisibility(View.GONE);
          binding.continueButton
              .setVisibility((status instanceof SuccessStatus) || (status instanceof PendingStatus) ? View.VISIBLE : View.GONE);
          String message;
          // Each status maps to one message. Failed includes its reason, and Idle shows nothing
          // when a key is present or the missing-key notice otherwise. A status outside these
          // cases throws NoWhenBranchMatchedException.
          if (status.equals(InitiatingStatus.INSTANCE) || status.equals(ProcessingStatus.INSTANCE)) {
            message = holder.context().getString(R.string.payment_processing);
          } else if (status.equals(ConfirmingStatus.INSTANCE)) {
            message = holder.context().getString(R.string.payment_confirming);
          } else if (status.equals(SuccessStatus.INSTANCE)) {
            message = holder.context().getString(R.string.payment_success);
          } else if (status.equals(PendingStatus.INSTANCE)) {
            message = holder.context().getString(R.string.payment_pending);
          } else if (status.equals(CancelledStatus.INSTANCE)) {
            message = holder.context().getString(R.string.payment_cancelled);
          } else if (status instanceof FailedStatus) {
            message = holder.context().getString(R.string.payment_failed, ((FailedStatus) status).reason);
          } else if (status.equals(IdleStatus.INSTANCE)) {
            message = hasKey ? "" : holder.context().getString(R.string.payment_key_missing);
          } else {
            throw new NoWhenBranchMatchedException();
          }
          binding.message.setText(message);
          int anim;
          // Idle and Initiating share the start animation, the in-flight states share another, and
          // Cancelled and Failed share the failure animation.
          if (status.equals(InitiatingStatus.INSTANCE) || status.equals(IdleStatus.INSTANCE)) {
            anim = R.raw.initiating_payment;
          } else if (status.equals(ProcessingStatus.INSTANCE) || status.equals(ConfirmingStatus.INSTANCE) || status.equals(PendingStatus.INSTANCE)) {
            anim = R.raw.doing_payment;
          } else if (status.equals(SuccessStatus.INSTANCE)) {
            anim = R.raw.payment_successful_animation;
          } else if (status.equals(CancelledStatus.INSTANCE) || status instanceof FailedStatus) {
            anim = R.raw.payment_failed;
          } else {
            throw new NoWhenBranchMatchedException();
          }
          // The animation is reloaded and played only when the resource changes, so repeated
          // renders in the same state do not restart it.
          if (anim != holder.currentAnimation) {
            holder.currentAnimation = anim;
            animation.setAnimation(anim);
            animation.playAnimation();
          }
          return Unit.INSTANCE;
        }
        case 2: {
          UpiCheckoutParams checkoutParams = (UpiCheckoutParams) value;
          PaymentActivity activity = (PaymentActivity) this.receiver;
          // Checkout needs the student and course details from the view model's current state;
          // while they are null, nothing opens.
          PaymentDetails details = ((PaymentUiState) activity.getViewModel().uiState.getValue()).details;
          if (details != null) {
            Checkout checkout = new Checkout();
            checkout.setKeyID(checkoutParams.keyId);
            String blockName = activity.getString(R.string.payment_upi_block);
            JSONObject params = new JSONObject();
            String orderId = checkoutParams.orderId;
            // order_id is added only when the parameters carry one.
            if (orderId != null) {
              params.put("order_id", orderId);
            }
            params.put("name", "Sample Classes");
            params.put("description", details.courseTitle);
            params.put("currency", "INR");
            params.put("amount", checkoutParams.amount);
            // The phone number is sent with a +91 prefix, together with the student's name.
            params.put("prefill", new JSONObject().put("contact", "+91" + details.phone).put("name", details.studentName));
            params.put("notes", new JSONObject().put("course_id", details.courseId).put("student_id", details.studentId));
            params.put("theme", new JSONObject().put("color", "#0055DF"));
            // Retries are enabled with a limit of 3.
            params.put("retry", new JSONObject().put("enabled", true).put("max_count", 3));
            // A custom UPI block offers only the intent flow. It is listed first in the sequence,
            // the UPI collect flow is hidden, and the default blocks still appear.
            JSONObject instrument = new JSONObject().put("method", "upi")
                .put("flows", new JSONArray().put("intent"));
            JSONArray flows = new JSONArray().put(new JSONObject().put("method", "upi").put("flows", new JSONArray().put("collect")));
            JSONObject config = new JSONObject().put("name", blockName).put("instruments", new JSONArray().put(instrument));
            JSONObject display = new JSONObject().put("blocks", new JSONObject().put("upi", config)).put("sequence", new JSONArray().put("block.upi")).put("hide", flows).put("preferences", new JSONObject().put("show_default_blocks", true));
            JSONObject ui = new JSONObject().put("display", display);
            params.put("config", ui);
            // Opens Razorpay's checkout on the activity with the assembled options.
            checkout.open(activity, params);
          }
          return Unit.INSTANCE;
        }
        default: {
          // The new elapsed value is stored before update() is called.
          Long elapsed = (Long) value;
          TimerState timer = (TimerState) this.receiver;
          timer.elapsed = elapsed;
          timer.update();
          return Unit.INSTANCE;
        }
      }
    } catch (Throwable thrown) {
      // rethrow throws the original throwable itself, so callers see the real exception type
      // rather than a wrapper; the throw keyword here only satisfies the compiler.
      throw rethrow(thrown);
    }
  }

  /** Rethrows checked exceptions (such as JSONException) without declaring them. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so it never fails at runtime and lets checked exceptions pass
    // without a throws clause.
    throw (T) thrown;
  }
}
