package unnamed;

/**
 * Injector of PdfViewerFragment: the component built for it implements this type, and PdfViewerFragment checks
 * the cast before it takes its bindings.
 */
public interface FragmentComponent {
}
