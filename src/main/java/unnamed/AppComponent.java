package unnamed;

/**
 * Injector of EducationLibraryApplication: the singleton component implements it, and the
 * application reads its binding from the component itself.
 */
public interface AppComponent {
}
