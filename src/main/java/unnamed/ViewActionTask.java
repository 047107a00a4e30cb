/*
 * Runnable that applies one step to an operation on a host, chosen by opcode. Opcode 0 attaches
 * it. Opcode 1 applies the operation's final state to its fragment's view while the operation is
 * still pending. Any other value removes it from both the pending and active collections.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.SpecialEffectsController.Operation;

import java.util.Objects;

/**
 * Runs one of three actions on a view item, chosen by {@code opcode}.
 */
public final class ViewActionTask implements Runnable {
	public final byte opcode;

	public final ViewActionHost host;
	
	public final Operation item;
	
	public ViewActionTask(ViewActionHost actionHost,
			Operation viewItem, byte opCode) {

		opcode = opCode;
		host = actionHost;
		item = viewItem;
	}

	@Override
	public void run() {
		byte op = opcode;
		Operation operation = item;
		ViewActionHost actionHost = host;

		switch (op) {
			case 0:
				actionHost.attach(operation);
				break;
			case 1:
				if (actionHost.pending.contains(operation)) {
					View view = operation.getFragment().getView();
					// Throws if the fragment has no view at this point.
					Objects.requireNonNull(view);
					operation.getFinalState().applyState(view);
				}
				break;
			default:
				actionHost.pending.remove(operation);
				actionHost.active.remove(operation);
		}

	}
}
