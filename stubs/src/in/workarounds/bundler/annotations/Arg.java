// Stand-in for in.workarounds.bundler.annotations.Arg of the Bundler library, which no registry serves.
package in.workarounds.bundler.annotations;

/**
 * Marks a field read from the intent extras or fragment arguments by the *Bundler class.
 */
public @interface Arg {
}
