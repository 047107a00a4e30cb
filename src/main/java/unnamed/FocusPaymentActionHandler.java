package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.focus.FocusFragment;
import com.quabenia.educationlibrary.presentation.payment.PaymentActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.razorpay.Checkout;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import com.quabenia.educationlibrary.databinding.FocusDoneBinding;
import com.quabenia.educationlibrary.databinding.FocusPanelBinding;

/** Function reference bound to a receiver; {@code kind} selects which receiver it updates. */
public final class FocusPaymentActionHandler extends FunctionReference implements Function2 {
  /**
   * Selects the branch in invoke: 0 renders a FocusFragment, 1 renders a PaymentHolder, 2 opens
   * checkout from a PaymentActivity, and any other value updates a TimerState.
   */
  public final byte kind;

  public FocusPaymentActionHandler(Object receiver, Class owner, String name, String signature, byte kind) {
    super(2, receiver, owner, name, signature, 0);
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object a, Object b) {
    // Wrapped so checked exceptions such as JSONException from the JSON puts can leave a method
    // that declares none.
    try {
      byte kind = this.kind;
      Object self = this.receiver;
      switch (kind) {
        case 0: {
          FocusState s = (FocusState) a;
          Continuation c = (Continuation) b;
          FocusFragment frag = (FocusFragment) self;
          FocusBinding bind = (FocusBinding) frag.getBinding();
          FocusDoneBinding ctrl = bind.controls;
          ChipGroup chips = bind.chipGroup;
          FocusPanelBinding panel = bind.panel;
          FocusPhase phase = s.phase;
          int minutes = s.minutes;
          int rem = s.remainingSeconds;
          boolean active = phase == FocusPhase.RUNNING;
          boolean done = phase == FocusPhase.DONE;
          Activity host = frag.getActivity();
          if (host != null) {
            Window w = host.getWindow();
            if (w != null) {
              // The screen is kept on only while the timer runs. Any other phase clears the flag
              // so the device can sleep when paused or done.
              if (active) w.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
              else w.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
          }
          String title = s.label;
          // A null label falls back to the general focus title.
          if (title == null) {
            title = frag.getString(R.string.focus_general);
          }
          bind.titleText.setText(title);
          // 0 and 8 are View.VISIBLE and View.GONE. Duration chips show only in the IDLE phase.
          chips.setVisibility(phase == FocusPhase.IDLE ? 0 : 8);
          // Chips are built only once, on the first render. Later states never rebuild them, so
          // the initial checked chip reflects the minutes at that moment.
          if (chips.getChildCount() == 0) {
            for (Object option : FocusState.minuteOptions) {
              int opt = ((Number) option).intValue();
              ViewGroup group = ((FocusBinding) frag.getBinding()).chipGroup;
              Chip chip = new Chip(frag.requireContext());
              chip.setText(frag.getString(R.string.focus_minutes_option, opt));
              chip.setCheckable(true);
              chip.setChecked(opt == minutes);
              chip.setOnClickListener(new FocusChipListener(frag, opt, (byte) 0));
              group.addView(chip);
            }
          }
          ((LinearLayout) panel.runningLayout).setVisibility(done ? 8 : 0);
          ((LinearLayout) ctrl.doneLayout).setVisibility(done ? 0 : 8);
          // The seconds left as a clock, e.g. 1500 gives "25:00".
          ((TextView) panel.timeText).setText(NumberFormats.formatDuration(rem * 1000L));
          // Percent elapsed, using integer math. For example, 25 minutes gives total 1500, and rem
          // 1200 gives (1500 - 1200) * 100 / 1500 = 20. A total of 0 is guarded to avoid dividing
          // by zero.
          int total = minutes * 60;
          ((CircularProgressIndicator) panel.progress).setProgressCompat(
              total == 0 ? 0 : (total - rem) * 100 / total, false);
          panel.hintText.setText(frag.getString(phase == FocusPhase.PAUSED ? R.string.focus_paused : R.string.focus_hint));
          TextView primary = (MaterialButton) panel.primaryButton;
          // This relies on FocusPhase declaration order: ordinal 1 shows pause, 2 shows resume,
          // and anything else shows start. Reordering the enum changes the labels.
          int ordinal = phase.ordinal();
          primary.setText(ordinal != 1 ? ordinal != 2 ? R.string.focus_start : R.string.focus_resume
              : R.string.focus_pause);
          ((MaterialButton) panel.secondaryButton)
              .setVisibility(((phase == FocusPhase.RUNNING) || (phase == FocusPhase.PAUSED)) ? 0 : 8);
          ((TextView) ctrl.doneCountText).setText(s.doneMinutes > 0
              ? frag.getString(R.string.focus_done_minutes, Integer.valueOf(s.doneMinutes))
              : frag.getString(R.string.focus_done_short));
          return Unit.INSTANCE;
        }
        case 1: {
          PaymentUiState state = (PaymentUiState) a;
          Continuation c1 = (Continuation) b;
          PaymentHolder h = (PaymentHolder) self;
          PaymentBinding b1 = h.binding;
          // The pay button appears only when a key is present and the status allows retry (idle,
          // cancelled or failed). The secondary button is always hidden.
          boolean hasKey = state.hasKey;
          PaymentStatus status = state.status;
          PaymentDetails details = state.details;
          if (details != null) {
            b1.courseTitle.setText(details.courseTitle);
          }
          LottieAnimationView animation = (LottieAnimationView) b1.animation;
          b1.amount.setText(h.context().getString(R.string.payment_amount, state.amount));
          boolean interactive = (status instanceof IdleStatus) || (status instanceof CancelledStatus) || (status instanceof FailedStatus);
          ((MaterialButton) b1.payButton).setVisibility(interactive && hasKey ? 0 : 8);
          ((MaterialButton) b1.simulateButton).setVisibility(8);
          ((MaterialButton) b1.continueButton)
              .setVisibility((status instanceof SuccessStatus) || (status instanceof PendingStatus) ? 0 : 8);
          String status1;
          // Singleton statuses are matched with equals. FailedStatus is matched by type because it
          // carries a reason. An unmatched status aborts via noWhenBranchMatched.
          if (status.equals(InitiatingStatus.INSTANCE) || status.equals(ProcessingStatus.INSTANCE)) {
            status1 = h.context().getString(R.string.payment_processing);
          } else if (status.equals(ConfirmingStatus.INSTANCE)) {
            status1 = h.context().getString(R.string.payment_confirming);
          } else if (status.equals(SuccessStatus.INSTANCE)) {
            status1 = h.context().getString(R.string.payment_success);
          } else if (status.equals(PendingStatus.INSTANCE)) {
            status1 = h.context().getString(R.string.payment_pending);
          } else if (status.equals(CancelledStatus.INSTANCE)) {
            status1 = h.context().getString(R.string.payment_cancelled);
          } else if (status instanceof FailedStatus) {
            status1 = h.context().getString(R.string.payment_failed, ((FailedStatus) status).reason);
          } else if (status.equals(IdleStatus.INSTANCE)) {
            // An idle status with a key shows no text. Without a key it explains why paying is
            // unavailable.
            status1 = hasKey ? "" : h.context().getString(R.string.payment_key_missing);
          } else {
            throw new NoWhenBranchMatchedException();
          }
          b1.message.setText(status1);
          int anim;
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
          // The animation is reloaded only when the resource changes, so repeated states with the
          // same animation do not restart playback.
          if (anim != h.currentAnimation) {
            h.currentAnimation = anim;
            animation.setAnimation(anim);
            animation.playAnimation();
          }
          return Unit.INSTANCE;
        }
        case 2: {
          UpiCheckoutParams d = (UpiCheckoutParams) a;
          Continuation c2 = (Continuation) b;
          PaymentActivity act = (PaymentActivity) self;
          // Uses the current details snapshot. If there are no details yet, nothing is opened.
          PaymentDetails dr = ((PaymentUiState) act.getViewModel().uiState.getValue()).details;
          if (dr != null) {
            Checkout checkout = new Checkout();
            checkout.setKeyID(d.keyId);
            String blockName = act.getString(R.string.payment_upi_block);
            JSONObject params = new JSONObject();
            String orderId = d.orderId;
            // order_id is sent only when an order exists.
            if (orderId != null) {
              params.put("order_id", orderId);
            }
            params.put("name", "Sample Classes");
            params.put("description", dr.courseTitle);
            params.put("currency", "INR");
            params.put("amount", d.amount);
            // The phone is sent with a +91 prefix.
            params.put("prefill", new JSONObject().put("contact", "+91" + dr.phone).put("name", dr.studentName));
            params.put("notes", new JSONObject().put("course_id", dr.courseId).put("student_id", dr.studentId));
            params.put("theme", new JSONObject().put("color", "#0055DF"));
            params.put("retry", new JSONObject().put("enabled", true).put("max_count", 3));
            // A custom UPI block offering only the intent flow. It is listed first in the sequence
            // and hides the UPI collect flow, while default blocks stay visible.
            JSONObject instrument = new JSONObject().put("method", "upi")
                .put("flows", new JSONArray().put("intent"));
            JSONArray flows = new JSONArray().put(new JSONObject().put("method", "upi").put("flows", new JSONArray().put("collect")));
            JSONObject config = new JSONObject().put("name", blockName).put("instruments", new JSONArray().put(instrument));
            JSONObject disp = new JSONObject().put("blocks", new JSONObject().put("upi", config)).put("sequence", new JSONArray().put("block.upi")).put("hide", flows).put("preferences", new JSONObject().put("show_default_blocks", true));
            JSONObject ui = new JSONObject().put("display", disp);
            params.put("config", ui);
            checkout.open(act, params);
          }
          return Unit.INSTANCE;
        }
        default: {
          // Any kind other than 0 to 2 treats the first argument as a Long elapsed value.
          Long elapsed = (Long) a;
          Continuation c = (Continuation) b;
          TimerState s1 = (TimerState) self;
          s1.elapsed = elapsed;
          s1.update();
          return Unit.INSTANCE;
        }
      }
    } catch (Throwable thrown) {
      // Rethrows the original throwable unchanged. The returned type lets this be written as a
      // throw.
      throw rethrow(thrown);
    }
  }

  /** Rethrows checked exceptions (such as JSONException) without declaring them. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because T is inferred as RuntimeException at the call site, the compiler does not require
    // checked exceptions to be declared.
    throw (T) thrown;
  }
}
