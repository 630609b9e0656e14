// Stand-in for in.workarounds.bundler.annotations.Required of the Bundler library, which no registry serves.
package in.workarounds.bundler.annotations;

/**
 * With false, an @Arg field may be left out when the screen is started.
 */
public @interface Required {
    boolean value() default true;
}
