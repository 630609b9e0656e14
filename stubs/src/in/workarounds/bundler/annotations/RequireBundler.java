// Stand-in for in.workarounds.bundler.annotations.RequireBundler of the Bundler library, which no registry serves.
package in.workarounds.bundler.annotations;

/**
 * Marks a class whose *Bundler class is checked in (no annotation processor runs).
 */
public @interface RequireBundler {
}
