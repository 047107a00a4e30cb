package unnamed;

public final class BackEventDispatcher extends ToggleableCallback {

    public final BackEventInput input;

    public BackEventDispatcher(BackCallbackHelper target) {
        BackEventInput backEventInput = new BackEventInput(new TaggedAction(target, (byte) 26));
        // The input is attached to this dispatcher before it is stored in the field.
        backEventInput.attach(this);
        this.input = backEventInput;
    }

    /**
     * Toggling has no effect on this dispatcher.
     */
    @Override
    public final void onToggled(boolean enabled) {
    }
}
