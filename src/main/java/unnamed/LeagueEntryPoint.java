package unnamed;

/**
 * Injector of LeagueFragment: the component built for it implements this type, and LeagueFragment checks
 * the cast before it takes its bindings.
 */
public interface LeagueEntryPoint {
}
