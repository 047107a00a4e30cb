// Stands in for a library class, not identified, that a ProfileInstallerSupport constructor takes
// and does not keep. None of its members is used there. MessageDispatchTask reads it as Media3's
// player component listener: taskGroup is the player it belongs to.
package unnamed;

public final class HostComponent {
    public TaskGroup taskGroup;
}
