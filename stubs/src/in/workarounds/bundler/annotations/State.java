// Stand-in for in.workarounds.bundler.annotations.State of the Bundler library, which no registry serves.
package in.workarounds.bundler.annotations;

/**
 * Marks a field saved and restored with the instance state by the *Bundler class.
 */
public @interface State {
}
